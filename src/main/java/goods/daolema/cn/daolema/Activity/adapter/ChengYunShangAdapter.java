/*
 * Shows each MyInfos entry as a single text row holding its company name. LBaseAdapter handles
 * holder reuse; this class only supplies the layout and the binding.
 */
package goods.daolema.cn.daolema.Activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import goods.daolema.cn.daolema.Bean.MyInfos;
import goods.daolema.cn.daolema.R;

import zalbefen.dev.view.adapters.LBaseAdapter;

public class ChengYunShangAdapter extends LBaseAdapter<MyInfos, ChengYunShangAdapter.MViewHolder> {
    public ChengYunShangAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(MViewHolder holder, MyInfos data, int position) {
        holder.chengyunshang_item.setText(data.getCompany_name());
    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        // With a null parent, the layout params on the item's XML root are not applied to the
        // inflated row.
        return new MViewHolder(View.inflate(getContext(), R.layout.chengyunshangitem, null));
    }

    class MViewHolder extends ViewHolder {
        private TextView chengyunshang_item;

        public MViewHolder(View convertView) {
            super(convertView);
            chengyunshang_item = (TextView) get(R.id.chengyunshang_item);
        }
    }
}
