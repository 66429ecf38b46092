/*
 * Lists goods entries with name, weight, volume and count. Each row has edit and delete actions
 * that are forwarded to the one registered ItemNotifyListener. A flag given at construction hides
 * the action area and the divider on every row. Click handlers are attached once per holder and
 * look up the item when the click happens, so they stay correct after the holder is rebound to
 * another position.
 */
package goods.daolema.cn.daolema.Activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import goods.daolema.cn.daolema.Bean.GoodsInfolist;
import goods.daolema.cn.daolema.R;

import zalbefen.dev.view.adapters.LBaseAdapter;

public class ChooseGoodsAdapter extends LBaseAdapter<GoodsInfolist, ChooseGoodsAdapter.MViewHolder> {
    private ItemNotifyListener itemNotifyListener;
    /**
     * Fixed at construction. When it is true, every bound row hides rl_goods and line.
     */
    private boolean isOk;
    private TextView item_name;

    public ChooseGoodsAdapter(Context context, boolean isOk) {
        super(context);
        this.isOk = isOk;
    }

    @Override
    public void bindViewHolder(MViewHolder holder, GoodsInfolist data, int position) {
        // These views are hidden but never made visible again. Because the flag cannot change
        // after construction, every row is still treated the same way.
        if (isOk) {
            holder.rl_goods.setVisibility(View.GONE);
            holder.line.setVisibility(View.GONE);
        }
        holder.name.setText(data.getGoods_name());
        // Each amount is joined to its unit suffix by string concatenation, with no number
        // formatting.
        holder.weight.setText(data.getGoods_weight() + "吨");
        holder.size.setText(data.getGoods_volume() + "㎥");
        holder.number.setText(data.getGoods_qty() + "件");

    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        return new MViewHolder(View.inflate(getContext(), R.layout.choose_goods_item, null));
    }

    class MViewHolder extends ViewHolder {
       private final TextView goods_delete;
        private TextView name, weight, size, number;
        private final View line;
        private final RelativeLayout rl_goods;
        private final TextView goods_edit;

        public MViewHolder(View convertView) {
            super(convertView);
            name = (TextView) get(R.id.item_name);
            weight = (TextView) get(R.id.weight);
            size = (TextView) get(R.id.size);
            number = (TextView) get(R.id.number);
            line = (View) get(R.id.line);
            rl_goods = (RelativeLayout) get(R.id.rl_goods);
            goods_edit = (TextView) get(R.id.goods_edit);
            goods_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks made before a listener is registered are ignored.
                    if(itemNotifyListener !=null){
                        itemNotifyListener.onEdit(getItem(getCurrentPosition()));
                    }
                }
            });
            goods_delete = (TextView) get(R.id.goods_delete);
            goods_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(itemNotifyListener !=null){
                        itemNotifyListener.onDelete(getItem(getCurrentPosition()));
                    }
                }
            });
        }
    }

    public void setOnItemNotifyListener(ItemNotifyListener notifyListener) {
        this.itemNotifyListener = notifyListener;
    }

    public interface ItemNotifyListener {

        void onDelete( GoodsInfolist info);

        void onEdit(GoodsInfolist info);

    }
}
