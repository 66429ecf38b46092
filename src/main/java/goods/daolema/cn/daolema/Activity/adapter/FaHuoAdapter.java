/*
 * Binds FaHuoListBean orders into rows showing order number, date, start and end area, goods name,
 * money, weight, volume and count. Each row has three action views, edit, delete and fabu. Their
 * clicks go to the ItemNotifyListener set through setOnItemNotifyListener, together with the row's
 * current item. With no listener set, the clicks do nothing.
 */
package goods.daolema.cn.daolema.Activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import goods.daolema.cn.daolema.Bean.FaHuoListBean;
import goods.daolema.cn.daolema.R;

import zalbefen.dev.view.adapters.LBaseAdapter;

public class FaHuoAdapter extends LBaseAdapter<FaHuoListBean, FaHuoAdapter.MViewHolder> {

    /**
     * Null until setOnItemNotifyListener is called. Each click handler checks it before calling
     * back.
     */
    private ItemNotifyListener itemNotifyListener;

    public FaHuoAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(MViewHolder holder, FaHuoListBean data, int position) {
        holder.order_number.setText(data.getOrder_no());
        holder.date.setText(data.getCreate_date());
        holder.start.setText(data.getConsigner_area_name());
        holder.end.setText(data.getConsignee_area_name());
        holder.data.setText(data.getGoods_name());
        // Shows the paid amount, then the total, each with the same suffix. For example, pay 200
        // and total 500 give "200元 / 500元".
        holder.price.setText(data.getPay_money()+"元"+" / "+data.getTotal_money()+"元");
        // Weight, volume and count come from the _actual getters.
        holder.weight.setText(data.getGoods_weight_actual()+"吨");
        holder.size.setText(data.getGoods_volume_actual()+"㎥");
        // The count gets both a prefix and a suffix.
        holder.number.setText("共"+data.getGoods_qty_actual()+"件");
    }

    public void setOnItemNotifyListener(ItemNotifyListener notifyListener){
        this.itemNotifyListener = notifyListener;
    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        return new MViewHolder(View.inflate(getContext(), R.layout.fahuo_item, null));
    }

    /**
     * Holds the twelve views looked up once per inflated row. The three action views get their
     * listeners here rather than in bindViewHolder.
     */
    class MViewHolder extends ViewHolder {
        private final TextView order_number;
        private final TextView date;
        private final TextView start;
        private final TextView end;
        private final TextView data;
        private final TextView price;
        private final TextView weight;
        private final TextView size;
        private final TextView number;
        private final TextView edit;
        private final TextView delete;
        private final TextView fabu;
        public MViewHolder(View convertView) {
            super(convertView);
            order_number = (TextView) get(R.id.order_number);
            date = (TextView) get(R.id.date);
            start = get(R.id.start);
            end = get(R.id.end);
            data = get(R.id.data);
            price = get(R.id.price);
            weight = get(R.id.weight);
            size = get(R.id.size);
            number = get(R.id.number);
            edit = get(R.id.edit);
            delete = get(R.id.delete);
            fabu = get(R.id.fabu);

            // getItem(getCurrentPosition()) runs when the click happens, so a holder that has been
            // rebound reports the item of its new row.
            edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemNotifyListener != null) {
                        itemNotifyListener.onEdit(getItem(getCurrentPosition()));
                    }
                }
            });
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemNotifyListener != null) {
                        itemNotifyListener.onDelete(getItem(getCurrentPosition()));
                    }
                }
            });
            fabu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemNotifyListener != null) {
                        itemNotifyListener.onFaBu(getItem(getCurrentPosition()));
                    }
                }
            });
        }
    }
    /**
     * One callback per action view, each receiving the whole bean of the clicked row.
     */
    public interface ItemNotifyListener {
        void onEdit(FaHuoListBean info);
        void onDelete(FaHuoListBean info);
        void onFaBu(FaHuoListBean info);
    }
}
