/*
 * Renders grid cells of account grades with a single selected cell highlighted. The adapter keeps
 * one selected position, which setSelection changes before redrawing. bindViewHolder compares each
 * cell's position with it to choose blue with white text or gray with black text.
 */
package goods.daolema.cn.daolema.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import goods.daolema.cn.daolema.Bean.GridViewBean;
import goods.daolema.cn.daolema.R;

import zalbefen.dev.view.adapters.LBaseAdapter;

public class MyGridViewAdapter extends LBaseAdapter<GridViewBean,MyGridViewAdapter.MViewHolder> {
    /**
     * -1 matches no position because positions start at 0, so no cell is highlighted until
     * setSelection is called.
     */
    private int currentSelection=-1;
    public MyGridViewAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(MViewHolder holder, GridViewBean data, int position) {
        holder.tv_content.setText(data.getAccount_grade());
        // Both branches set the background and the text color, so a recycled cell never keeps the
        // other state. For example, after setSelection(2) only position 2 is blue.
        if (currentSelection == position) {
            holder.tv_content.setBackgroundResource(R.drawable.btn_shape_blue_five);
            holder.tv_content.setTextColor(getContext().getResources().getColor(R.color.white_text));
        } else {
            holder.tv_content.setBackgroundResource(R.drawable.btn_shape_gray);
            holder.tv_content.setTextColor(getContext().getResources().getColor(R.color.black_text));
        }
    }
    public void setSelection(int pos) {
        currentSelection = pos;
        // Redraws every cell so the previous selection loses its highlight.
        notifyDataSetChanged();
    }
    class MViewHolder extends ViewHolder{
        private final TextView tv_content = (TextView) get(R.id.tv_content);
        public MViewHolder(View convertView) {
            super(convertView);
        }
    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        return new MViewHolder(View.inflate(getContext(), R.layout.graidview_item, null));
    }
}
