/*
 * Lists sender addresses with edit and delete actions. bindViewHolder writes contact name, phone
 * and full address, in red for the default address and black otherwise. When the adapter was built
 * with isOk true, it also hides the action bar and divider. Each holder wires its edit and delete
 * buttons once, in its constructor, to the adapter-wide listener, which receives the clicked row's
 * bean when the tap happens.
 */
package goods.daolema.cn.daolema.Activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import goods.daolema.cn.daolema.Bean.SendAddress;
import goods.daolema.cn.daolema.R;

import zalbefen.dev.view.adapters.LBaseAdapter;

public class SendGoodsAddressAdapter extends LBaseAdapter<SendAddress, SendGoodsAddressAdapter.MViewHolder> {

    private ItemNotifyListener itemNotifyListener;
    /**
     * Fixed at construction; true hides rl_sendaddress and line for every row.
     */
    private boolean isOk;

    public SendGoodsAddressAdapter(Context context, boolean isOk) {
        super(context);
        this.isOk = isOk;
    }

    @Override
    public MViewHolder createViewHolder(ViewGroup viewGroup, int position) {
        return new MViewHolder(View.inflate(getContext(), R.layout.sendgoods_item, null));
    }

    @Override
    public void bindViewHolder(MViewHolder holder, SendAddress data, int position) {
        if (isOk) {
            holder.rl_sendaddress.setVisibility(View.GONE);
            holder.line.setVisibility(View.GONE);
        }
        // Only "1" (default, red) and "0" (black) set the texts, and getIs_defaults must not be
        // null because equals is called on it. The two address parts are joined with no separator,
        // so area "Area" plus info "No.5" shows as "AreaNo.5".
        if (data.getIs_defaults().equals("1")) {
            holder.tv_name.setText(data.getConnect_person());
            holder.tv_name.setTextColor(Color.RED);
            holder.tv_phone.setText(data.getConnect_phone());
            holder.tv_phone.setTextColor(Color.RED);
            holder.address.setText(data.getArea_full_name() + data.getAddress_info());
            holder.address.setTextColor(Color.RED);
        } else if (data.getIs_defaults().equals("0")) {
            holder.tv_name.setText(data.getConnect_person());
            holder.tv_name.setTextColor(Color.BLACK);
            holder.tv_phone.setText(data.getConnect_phone());
            holder.tv_phone.setTextColor(Color.BLACK);
            holder.address.setText(data.getArea_full_name() + data.getAddress_info());
            holder.address.setTextColor(Color.BLACK);
        }

    }


    public void setOnItemNotifyListener(ItemNotifyListener notifyListener) {
        this.itemNotifyListener = notifyListener;
    }

    /**
     * Callbacks for the row buttons; each receives the bean of the row whose button was tapped.
     */
    public interface ItemNotifyListener {
        /**
         * 删除数据
         *
         * @param data 待删除的实体类
         */
        void onDelete(SendAddress data);

        void onEdit(SendAddress data);
    }

    class MViewHolder extends LBaseAdapter.ViewHolder {
        private TextView tv_name = get(R.id.tv_name);
        private TextView tv_phone = get(R.id.tv_phone);
        private TextView address = get(R.id.address);
        private final View line;
        private final RelativeLayout rl_sendaddress;
        private TextView edit_btn;
        private TextView address_delete;

        public MViewHolder(View itemView) {
            super(itemView);
            line = get(R.id.line);
            rl_sendaddress = get(R.id.rl_sendaddress);

            edit_btn = get(R.id.edit_btn);
            address_delete = get(R.id.address_delete);
            // The item is looked up when the click happens rather than captured here, because the
            // holder is created before any row is bound to it. The listener field is also read at
            // click time, so a listener set after holders exist still gets clicks, and with none
            // set the tap is ignored.
            edit_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemNotifyListener != null) {
                        itemNotifyListener.onEdit(getItem(getCurrentPosition()));
                    }
                }
            });
            address_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemNotifyListener != null) {
                        itemNotifyListener.onDelete(getItem(getCurrentPosition()));
                    }
                }
            });

        }
    }
}
