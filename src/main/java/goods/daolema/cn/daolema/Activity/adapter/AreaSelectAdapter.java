/*
 * Renders a list of areas as text buttons and highlights at most one of them. A row is highlighted
 * when its position equals the stored selection. setSelection changes that index and rebinds every
 * row, and getSelection reads it back.
 */
package goods.daolema.cn.daolema.Activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import goods.daolema.cn.daolema.Bean.PublicArea;
import goods.daolema.cn.daolema.R;

import zalbefen.dev.view.adapters.LBaseAdapter;

public class AreaSelectAdapter extends LBaseAdapter<PublicArea, AreaSelectAdapter.MViewHolder> {

    /**
     * Index of the highlighted row. -1 matches no position, so nothing is highlighted until
     * setSelection is called, and a value past the end also highlights nothing.
     */
    private  int currentSelection = -1;

    public AreaSelectAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(MViewHolder holder, PublicArea data, int position) {
        holder.tv_content.setText(data.getArea_name());
        // Both branches set the background and the text colour, so a recycled row that was
        // highlighted is reset when it is bound at another position.
        if (currentSelection==position){
            holder.tv_content.setBackgroundResource(R.drawable.btn_shape_select);
            holder.tv_content.setTextColor(getContext().getResources().getColor(R.color.white_text));
        }else {
            holder.tv_content.setBackgroundResource(R.drawable.btn_shape_noselect);
            holder.tv_content.setTextColor(getContext().getResources().getColor(R.color.black_text));
        }
    }

    public void setSelection(int pos){
        currentSelection = pos;
        // Rebinds all rows, not only the new one, so the old highlight is removed: after selecting
        // 2 and then 5, both rows are bound again.
        notifyDataSetChanged();
    }

    public int getSelection(){
        return currentSelection;
    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        return new MViewHolder(View.inflate(getContext(), R.layout.area_select_item, null));
    }

    class MViewHolder extends ViewHolder {

        private final TextView tv_content;

        public MViewHolder(View convertView) {
            super(convertView);
            tv_content = get(R.id.tv_content);

        }
    }
}
