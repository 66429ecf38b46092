/*
 * Adapter that fills an order row from an OrderOneBean and builds a set of action buttons for each
 * row, chosen by its order status string. bindViewHolder writes the text fields and then calls
 * state4setButton, which clears the row's FlowLayout and adds buttons through commonXml in a fixed
 * order. Most buttons open an activity and pass the order id as the "orderId" extra. The confirm
 * trade, confirm and cancel buttons instead call the OnButtonLogic given to the constructor, and
 * confirm and cancel first ask in an AlertDialog.
 */
package goods.daolema.cn.daolema.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalbefen.utils.ImageUtils;

import goods.daolema.cn.daolema.Activity.CheckMap;
import goods.daolema.cn.daolema.Activity.OrderFileListAct;
import goods.daolema.cn.daolema.Activity.Pingjia;
import goods.daolema.cn.daolema.Activity.TraceQueryAct;
import goods.daolema.cn.daolema.Activity.WuliuDetailActivity;
import goods.daolema.cn.daolema.Activity.adapter.OnButtonLogic;
import goods.daolema.cn.daolema.Bean.OrderOneBean;
import goods.daolema.cn.daolema.R;

import zalbefen.dev.view.adapters.LBaseAdapter;
import zalbefen.dev.view.common.fulllist.FlowLayout;

public class CommonShipperAdapter extends LBaseAdapter<OrderOneBean, CommonShipperAdapter.MViewHolder> {

    /**
     * This is null when the one-argument constructor is used. Every use is null-checked, so the
     * confirm trade, confirm and cancel actions then do nothing.
     */
    private OnButtonLogic mButtonLogic;

    public CommonShipperAdapter(Context context) {
        super(context);
    }

    public CommonShipperAdapter(Context context, OnButtonLogic buttonLogic) {
        this(context);
        mButtonLogic = buttonLogic;
    }

    /**
     * Fills the text fields first and then rebuilds the buttons, because the set of buttons
     * depends on the status of this row.
     */
    @Override
    public void bindViewHolder(MViewHolder holder, OrderOneBean data, int position) {
        holder.order_number.setText(data.getOrder_no());
        holder.date.setText(data.getOrder_status_text());
        holder.start.setText(data.getConsigner_area_name());
        holder.end.setText(data.getConsignee_area_name());
        holder.data.setText(data.getGoods_name());
        // Shows the paid amount and the total amount side by side. For example, pay_money 300 and
        // total_money 1000 give "300元 / 1000元".
        holder.price.setText(data.getPay_money() + "元 / " + data.getTotal_money() + "元");
        // The units are appended as literal text: weight in 吨, volume in ㎥, and the count wrapped
        // as 共…件, so a count of 12 shows "共12件".
        holder.weight.setText(data.getGoods_weight_actual() + "吨");
        holder.size.setText(data.getGoods_volume_actual() + "㎥");
        holder.number.setText("共" + data.getGoods_qty_actual() + "件");
        holder.pay_menthod_text.setText(data.getPay_menthod_text());
        holder.money_menthod_text.setText(data.getMoney_menthod_text());
        holder.pay_style_text.setText(data.getPay_style_text());
        holder.pay_flag_text.setText(data.getPay_flag_text());


        state4setButton(holder.flowLayout, data.getOrder_status(), data);

    }

    /**
     * Builds buttons by status in this order: confirm trade, tracking, trace, map, confirm,
     * cancel, rating, receipt. For example, "2" gives map and cancel; "3" gives map, confirm and
     * cancel; "5" gives confirm trade, tracking, trace, map and cancel; "6" gives tracking, trace
     * and map; "7" gives tracking, trace, map, rating and receipt. A null or unknown status gives
     * only map, because each check calls equals on the literal.
     */
    private void state4setButton(FlowLayout v, String order_status, final OrderOneBean data) {
        // Holders are reused across rows. Without this, the buttons of the previous row would stay
        // and the new buttons would be appended after them.
        v.removeAllViews();
        // One LayoutParams object is shared by every button of this row. commonXml sets its
        // rightMargin again on each call.
        FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        //确认交易
        if ("5".equals(order_status)) {
            // Added only for status "5". The listener hands the whole OrderOneBean to
            // onConfirm_trade.
            TextView wuliugenzong = commonXml(lp, v, "确认交易");
            wuliugenzong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mButtonLogic != null)
                        mButtonLogic.onConfirm_trade(data);
                }
            });
        }


        //物流跟踪
        if ("4".equals(order_status) || "5".equals(order_status) || "6".equals(order_status) || "8".equals(order_status) || "7".equals(order_status)) {
            // Added for statuses "4" to "8". FLAG_ACTIVITY_NEW_TASK lets startActivity work when
            // the adapter's context is not an Activity.
            TextView wuliugenzong = commonXml(lp, v, "物流跟踪");
            wuliugenzong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), WuliuDetailActivity.class);
                    intent.putExtra("orderId", data.getId());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                }
            });
        }
        //订单轨迹


        if ("5".equals(order_status) || "6".equals(order_status)  || "8".equals(order_status) || "7".equals(order_status)) {
            // Same statuses as tracking, except "4".
            TextView traceQuery = commonXml(lp, v, "订单轨迹");
            traceQuery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), TraceQueryAct.class);
                    intent.putExtra("orderId", data.getId());
                    getContext().startActivity(intent);
                }
            });
        }


        //查看地图
        TextView checkMap = commonXml(lp, v, "查看地图");
        // Added with no status check, so every row has at least this button.
        checkMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), CheckMap.class);
                intent.putExtra("orderId", data.getId());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            }
        });


        //确认订单
        if ("3".equals(order_status)) {
            // Added only for status "3". The positive dialog button passes only the order id to
            // onConfirm, while the negative button just closes the dialog.
            TextView confirm = commonXml(lp, v, "确认");
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("提示");
                    builder.setMessage("是否确认");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (mButtonLogic != null)
                                mButtonLogic.onConfirm(data.getId());
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();

                }
            });
        }
        //取消订单
        if ("2".equals(order_status) || "3".equals(order_status) || "4".equals(order_status) || "5".equals(order_status)) {
            // Added for statuses "2" to "5". On the positive dialog button the whole OrderOneBean
            // goes to onCancle.
            TextView cancle = commonXml(lp, v, "取消订单");
            cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("提示");
                    builder.setMessage("是否取消");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (mButtonLogic != null)
                                mButtonLogic.onCancle(data);
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }
            });
        }

        //评价
        if ("7".equals(order_status)) {
            // Added only for status "7". It opens Pingjia for this order.
            TextView wuliugenzong = commonXml(lp, v, "评价");
            wuliugenzong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), Pingjia.class);
                    intent.putExtra("orderId", data.getId());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                }
            });
        }

        //回单查看
        if ("7".equals(order_status) || "8".equals(order_status)) {
            // Added for statuses "7" and "8". It opens OrderFileListAct with the order id.
            TextView w2 = commonXml(lp, v, "回单查看");
            w2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), OrderFileListAct.class);
                    intent.putExtra("orderId", data.getId());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                }
            });
        }


    }

    /**
     * Inflates single_textview, whose root must be a TextView or the cast fails. It then gives the
     * view a width of 80dp and adds it to the FlowLayout with the shared params. The padding
     * values are raw pixels, not dp.
     */
    public TextView commonXml(FlowLayout.LayoutParams lp, FlowLayout v, String text) {
        lp.rightMargin = ImageUtils.dip2px(getContext(), 10);
        TextView textView = (TextView) View.inflate(getContext(), R.layout.single_textview, null);
        textView.setWidth(ImageUtils.dip2px(getContext(), 80));
        textView.setPadding(10, 8, 10, 8);
        textView.setText(text);
        v.addView(textView, lp);
        return textView;

    }


    @Override
    protected MViewHolder createViewHolder(ViewGroup group, int viewType) {
        // Each row uses order_one_item, which must contain every id that the holder looks up.
        return new MViewHolder(View.inflate(getContext(), R.layout.order_one_item, null));
    }

    class MViewHolder extends ViewHolder {
        /**
         * Field initializers run right after super(convertView) returns, so each get call happens
         * after the superclass constructor has received the row view.
         */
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
        /**
         * The four pay fields read ids without the _text suffix, which differs from the field
         * names.
         */
        private TextView pay_menthod_text = (TextView) get(R.id.pay_menthod);
        private TextView pay_style_text = (TextView) get(R.id.pay_style);
        private TextView money_menthod_text = (TextView) get(R.id.money_menthod);
        private TextView pay_flag_text = (TextView) get(R.id.pay_flag);

        public MViewHolder(View convertView) {
            super(convertView);

        }
    }


}
