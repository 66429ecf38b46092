/*
 * Shows each JIfenSettingBean's config_text in one inflated row and nothing else. The holder looks
 * up its single text view once, when LBaseAdapter creates the row, and later binds only replace
 * the text.
 */
package goods.daolema.cn.daolema.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import goods.daolema.cn.daolema.Bean.JIfenSettingBean;
import goods.daolema.cn.daolema.R;

import zalbefen.dev.view.adapters.LBaseAdapter;

/**
 * Points transfer options of the company points screen, one row per setting.
 */
public class JIfenSettingAdapter extends LBaseAdapter<JIfenSettingBean, JIfenSettingAdapter.MViewHolder> {
    public JIfenSettingAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(MViewHolder holder, JIfenSettingBean data, int position) {
        holder.config_text.setText(data.getConfig_text());
    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        return new MViewHolder(View.inflate(getContext(), R.layout.jifen_setting_item, null));
    }

    class MViewHolder extends ViewHolder {
        private final TextView config_text = get(R.id.config_text);

        public MViewHolder(View convertView) {
            super(convertView);
        }
    }
}
