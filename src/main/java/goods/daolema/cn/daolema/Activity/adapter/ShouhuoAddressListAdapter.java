/*
 * Lists receiving addresses with edit and delete callbacks, using the same row layout as the
 * sender list. Two constructor settings shape every row: isDataEcho true shows the action bar and
 * divider, and type "3" hides the edit button. bindViewHolder then writes contact, phone and full
 * address, coloured red for the default entry and black for the others. Each holder's constructor
 * wires both buttons to the adapter's listener.
 */
package goods.daolema.cn.daolema.Activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import goods.daolema.cn.daolema.Bean.ShouhuoAddress;
import goods.daolema.cn.daolema.R;

import zalbefen.dev.view.adapters.LBaseAdapter;

public class ShouhuoAddressListAdapter extends LBaseAdapter<ShouhuoAddress, ShouhuoAddressListAdapter.MViewHolder> {
    /**
     * When true, bindViewHolder makes rl_sendaddress and line visible; when false it leaves their
     * visibility as the layout sets it.
     */
    private boolean isDataEcho;
    private ItemNotifyListener itemNotifyListener;
    /**
     * Compared through "3".equals, so a null type simply leaves the edit button as it is.
     */
    private String type;

    public ShouhuoAddressListAdapter(Context context, boolean isDataEcho, String type) {
        super(context);
        this.isDataEcho = isDataEcho;
        this.type = type;
    }

    @Override
    public MViewHolder createViewHolder(ViewGroup viewGroup, int position) {
        return new MViewHolder(View.inflate(getContext(), R.layout.sendgoods_item, null));
    }

    @Override
    public void bindViewHolder(MViewHolder holder, ShouhuoAddress data, int position) {
        if (isDataEcho) {
            holder.rl_sendaddress.setVisibility(View.VISIBLE);
            holder.line.setVisibility(View.VISIBLE);
        }
        if ("3".equals(type)) {
            holder.edit_btn.setVisibility(View.GONE);
        }
        // Same rule as the sender list: "1" gives red text and "0" black, and getIs_defaults must
        // be non-null. The address line is the area full name immediately followed by the address
        // info.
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

    public interface ItemNotifyListener {

        /**
         * Called with the bean of the row whose delete button was tapped, and only once a listener
         * has been set.
         */
        void onDelete(ShouhuoAddress data);

        void onEdit(ShouhuoAddress data);
    }

    class MViewHolder extends LBaseAdapter.ViewHolder {
        private TextView tv_name = get(R.id.tv_name);
        private TextView tv_phone = get(R.id.tv_phone);
        private TextView address = get(R.id.address);
        private TextView edit_btn;
        private final View line;
        private final RelativeLayout rl_sendaddress;
        private TextView address_delete;

        public MViewHolder(View itemView) {
            super(itemView);
            line = get(R.id.line);
            edit_btn = get(R.id.edit_btn);
            rl_sendaddress = get(R.id.rl_sendaddress);
            address_delete = get(R.id.address_delete);
            // Listeners are attached once per holder. The bean is fetched at click time because
            // the holder exists before any row is bound, and a missing listener makes the tap do
            // nothing.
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
