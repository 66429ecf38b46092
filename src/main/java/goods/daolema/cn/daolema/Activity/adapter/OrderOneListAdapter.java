/*
 * Binds order list rows: for each OrderOneBean the adapter copies nine text values into the row's
 * TextViews and shows the delete view only when the order carries a driver id. The base adapter
 * calls createViewHolder to inflate a row and bindViewHolder to fill it. A listener for delete
 * actions can be stored with setOnItemNotifyListener.
 */
package goods.daolema.cn.daolema.Activity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import goods.daolema.cn.daolema.Bean.OrderOneBean;
import goods.daolema.cn.daolema.R;

import zalbefen.dev.view.adapters.LBaseAdapter;

public class OrderOneListAdapter extends LBaseAdapter<OrderOneBean, OrderOneListAdapter.MViewHolder> {

    private ItemNotifyListener itemNotifyListener;

    public OrderOneListAdapter(Context context) {
        super(context);
    }

    /**
     * Callback contract for row actions; onDelete receives the bean of the row concerned.
     */
    public interface ItemNotifyListener {
        /**
         * 删除数据
         *
         * @param data 待删除的实体类
         */
        void onDelete(OrderOneBean data);
    }

    @Override
    public MViewHolder createViewHolder(ViewGroup viewGroup, int position) {
        // Inflating with a null parent means the layout's root LayoutParams are not applied; the
        // holder's fields search this view for their children.
        return new MViewHolder(View.inflate(getContext(), R.layout.order_one_item, null));
    }

    @Override
    public void bindViewHolder(MViewHolder holder, OrderOneBean data, int position) {
        holder.order_number.setText(data.getOrder_no());
        holder.date.setText(data.getCreate_date());
        holder.start.setText(data.getConsigner_area_name());
        holder.end.setText(data.getConsignee_area_name());
        holder.data.setText(data.getGoods_name());
        holder.price.setText(data.getOrder_money());
        holder.weight.setText(data.getGoods_weight());
        holder.size.setText(data.getGoods_volume());
        holder.number.setText(data.getGoods_qty());
        // TextUtils.isEmpty treats both null and "" as no driver. Both branches set visibility, so
        // a recycled holder never keeps the previous row's state, and INVISIBLE keeps the view's
        // space so rows line up whether or not it shows.
        if (TextUtils.isEmpty(data.getDriver_id())) {
            holder.order_delete.setVisibility(View.INVISIBLE);
        } else {
            holder.order_delete.setVisibility(View.VISIBLE);
        }

    }

    public void setOnItemNotifyListener(ItemNotifyListener notifyListener) {
        this.itemNotifyListener = notifyListener;
    }

    /**
     * Field initializers run after super(itemView) returns, so each get call below already has the
     * item view to search.
     */
    class MViewHolder extends LBaseAdapter.ViewHolder {
        private TextView order_number = get(R.id.order_number);
        private TextView date = get(R.id.date);
        private TextView start = get(R.id.start);
        private TextView end = get(R.id.end);
        private TextView data = get(R.id.data);
        private TextView price = get(R.id.price);
        private TextView weight = get(R.id.weight);
        private TextView size = get(R.id.size);
        private TextView number = get(R.id.number);
        private TextView order_release;
        private TextView order_delete = get(R.id.order_delete);


        public MViewHolder(View itemView) {
            super(itemView);


        }
    }
}
