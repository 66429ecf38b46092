/*
 * List adapter that shows each CommonGoods name in one text cell and highlights a single chosen
 * position. setSelection stores the position and asks for a redraw. bindViewHolder then gives the
 * matching row a blue background with white text and every other row a gray background with black
 * text.
 */
package goods.daolema.cn.daolema.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import goods.daolema.cn.daolema.Bean.CommonGoods;
import goods.daolema.cn.daolema.R;

import zalbefen.dev.view.adapters.LBaseAdapter;

public class CommonGoodsAdapter extends LBaseAdapter<CommonGoods, CommonGoodsAdapter.MViewHolder>
{
    public CommonGoodsAdapter(Context context) {
        super(context);
    }

    /**
     * Both branches set the background and the text color, so a reused holder never keeps the
     * colors of the row it showed before.
     */
    @Override
    public void bindViewHolder(MViewHolder holder, CommonGoods data, int position) {
        holder.tv_content.setText(data.getName());


        if (currentSelection == position) {
            holder.tv_content.setBackgroundResource(R.drawable.btn_shape_blue_five);
            holder.tv_content.setTextColor(getContext().getResources().getColor(R.color.white_text));
        } else {
            holder.tv_content.setBackgroundResource(R.drawable.btn_shape_gray);
            holder.tv_content.setTextColor(getContext().getResources().getColor(R.color.black_text));
        }
    }


    /**
     * The value -1 matches no position, so no row is highlighted until setSelection is called.
     */
    private int currentSelection = -1;
    public void setSelection(int pos)
    {
        currentSelection=pos;
        notifyDataSetChanged();
    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup group, int viewType) {
        // The row is inflated with no parent, so the root layout params of graidview_item are not
        // applied from a parent.
        return new MViewHolder(View.inflate(getContext(), R.layout.graidview_item, null));
    }

    class MViewHolder extends ViewHolder
    {
        private final TextView tv_content;
        public MViewHolder(View convertView) {
            super(convertView);
            tv_content = (TextView) get(R.id.tv_content);
        }
    }
}
