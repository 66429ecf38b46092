/*
 * Lists orders awaiting receipt. Each row shows the order number, status text, route, goods name,
 * price, weight, volume and count, plus a row of buttons. bindViewHolder fills the texts, then
 * state4setButton rebuilds the FlowLayout, using commonXml to inflate and add a button. Tapping
 * that button starts CheckMap with the order id.
 */
package goods.daolema.cn.daolema.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalbefen.utils.ImageUtils;

import goods.daolema.cn.daolema.Activity.CheckMap;
import goods.daolema.cn.daolema.Activity.adapter.OnButtonLogic;
import goods.daolema.cn.daolema.Bean.OrderOneBean;
import goods.daolema.cn.daolema.R;

import zalbefen.dev.view.adapters.LBaseAdapter;
import zalbefen.dev.view.common.fulllist.FlowLayout;

public class QianshouAdapter extends LBaseAdapter<OrderOneBean, QianshouAdapter.MViewHolder> {
    private OnButtonLogic mButtonLogic;


    public QianshouAdapter(Context context) {
        super(context);

    }

    /**
     * Runs the one-argument constructor first, then keeps the given OnButtonLogic in mButtonLogic.
     */
    public QianshouAdapter(Context context, OnButtonLogic buttonLogic) {
        this(context);
        mButtonLogic = buttonLogic;
    }

    @Override
    public void bindViewHolder(MViewHolder holder, OrderOneBean data, int position) {
        holder.order_number.setText(data.getOrder_no());
        holder.date.setText(data.getOrder_status_text());
        holder.start.setText(data.getConsigner_area_name());
        holder.end.setText(data.getConsignee_area_name());
        holder.data.setText(data.getGoods_name());
        // Units are appended as plain strings: a pay money of "120" shows as "120元", and a
        // quantity of 5 shows as "共5件".
        holder.price.setText(data.getPay_money() + "元");
        holder.weight.setText(data.getGoods_weight_actual() + "吨");
        holder.size.setText(data.getGoods_volume_actual() + "㎥");
        holder.number.setText("共" + data.getGoods_qty_actual() + "件");
        state4setButton(holder.flowLayout, data.getOrder_status(), data);//设置按钮
    }

    // Adds the QR-code button that opens CheckMap for this order
    private void state4setButton(FlowLayout v, String order_status, final OrderOneBean data) {
        // A recycled row still holds its previous buttons, so clearing first keeps one button per
        // row instead of adding another on every bind.
        v.removeAllViews();
        FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
        String tag = "二维码";
        TextView checkMap = this.commonXml(lp, v, tag);
        // The listener captures data as final, so it opens the order this row showed when it was
        // bound.
        checkMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), CheckMap.class);
                intent.putExtra("orderId", data.getId());
                // This flag lets startActivity succeed when getContext() is not an Activity
                // context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            }
        });

    }

    /**
     * Inflates single_textview and makes it 80dp wide, with padding given in raw pixels. It gives
     * lp a 10dp right margin, appends the view to v, and returns it so the caller can attach a
     * listener.
     */
    public TextView commonXml(FlowLayout.LayoutParams lp, FlowLayout v, String text) {
        // lp is changed in place, so a caller that reuses it for several buttons gives each one
        // the same margin.
        lp.rightMargin = ImageUtils.dip2px(getContext(), 10);
        TextView textView = (TextView) View.inflate(getContext(), R.layout.single_textview, null);
        textView.setWidth(ImageUtils.dip2px(getContext(), 80));
        textView.setPadding(10, 8, 10, 8);
        textView.setText(text);
        v.addView(textView, lp);
        return textView;
    }

    class MViewHolder extends ViewHolder {
        private TextView order_number = (TextView) get(R.id.order_number);
        private TextView date = (TextView) get(R.id.date);
        private TextView start = (TextView) get(R.id.start);
        private TextView end = (TextView) get(R.id.end);
        private TextView data = (TextView) get(R.id.data);
        private TextView price = (TextView) get(R.id.price);
        private TextView weight = (TextView) get(R.id.weight);
        private TextView size = (TextView) get(R.id.size);
        private TextView number = (TextView) get(R.id.number);
        private final FlowLayout flowLayout = (FlowLayout) get(R.id.flowLayout);

        public MViewHolder(View convertView) {
            super(convertView);
        }
    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        return new MViewHolder(View.inflate(getContext(), R.layout.order_one_item, null));
    }


}
