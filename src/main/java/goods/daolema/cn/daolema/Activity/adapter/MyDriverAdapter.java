/*
 * Shows the user's drivers with name, phone, plate, work state, creation date and a default
 * checkbox. ButterKnife fills the annotated view fields. Clicks on edit, delete and the checkbox
 * are forwarded with the row's item to the ItemNotifyListener, and ignored when none is set. The
 * default row's checkbox is made unclickable, so checkSelector can come only from non-default
 * rows.
 */
package goods.daolema.cn.daolema.Activity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalbefen.utils.StringUtils;

import goods.daolema.cn.daolema.Bean.MineDriver;
import goods.daolema.cn.daolema.R;

import zalbefen.dev.view.adapters.LBaseAdapter;

public class MyDriverAdapter extends LBaseAdapter<MineDriver, MyDriverAdapter.MViewHolder> {

    private ItemNotifyListener itemNotifyListener;

    public MyDriverAdapter(Context context) {
        super(context);
    }


    @Override
    public MViewHolder createViewHolder(ViewGroup parent, int position) {
        return new MViewHolder(View.inflate(getContext(), R.layout.driver_item, null));
    }

    @Override
    public void bindViewHolder(MViewHolder holder, MineDriver data, int position) {

            holder.Name.setText(data.getDriver_name());
            holder.Phone.setText(data.getDriver_phone());
            // Any work state other than "1", including an empty one, keeps this first label.
            String workState = "下班中";
            if (!StringUtils.isEmpty(data.getWork_state()) && data.getWork_state().equals("1")) {
                workState = "上班中";
            }
            // Plate and state share one text view: the plate, two spaces, then the label chosen
            // above.
            holder.carnum.setText("车牌号：" + data.getVehicle_num() + "  司机状态:" + workState);
            holder.date.setText(data.getCreate_date());
            // TextUtils.equals accepts a null flag, which falls to the else branch.
            if (TextUtils.equals("1", data.getIs_defaults())) {
                holder.checkNormal.setChecked(true);
                // An unclickable checked box cannot be unchecked by a tap. The else branch
                // restores clickability because holders are reused across rows.
                holder.checkNormal.setClickable(false);
            } else {
                holder.checkNormal.setChecked(false);
                holder.checkNormal.setClickable(true);
            }
    }

    public void setOnItemNotifyListener(ItemNotifyListener notifyListener) {
        this.itemNotifyListener = notifyListener;
    }

    class MViewHolder extends ViewHolder {

        /**
         * These fields must not be private, because the binding class assigns them directly.
         */
        @BindView(R.id.Name)
        TextView Name;
        @BindView(R.id.Phone)
        TextView Phone;
        @BindView(R.id.carnum)
        TextView carnum;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.checkNormal)
        CheckBox checkNormal;
        @BindView(R.id.editdriver)
        TextView editdriver;
        @BindView(R.id.deleteAdriver)
        TextView deleteAdriver;

        public MViewHolder(View convertView) {
            super(convertView);
           // Must run before the listeners below, since it fills the fields they are set on.
           ButterKnife.bind(this,convertView);
            editdriver.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemNotifyListener != null) {
                        itemNotifyListener.onEdit(getItem(getCurrentPosition()));
                    }
                }
            });
            deleteAdriver.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemNotifyListener != null) {
                        itemNotifyListener.onDelete(getItem(getCurrentPosition()));
                    }
                }
            });
            // A tap toggles the box itself before this handler runs. The shown state matches
            // getIs_defaults again only when the row is next bound.
            checkNormal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemNotifyListener != null) {
                        itemNotifyListener.checkSelector(getItem(getCurrentPosition()));
                    }
                }
            });
        }
    }


    public interface ItemNotifyListener {
        void onEdit(MineDriver info);

        void onDelete(MineDriver info);

        void checkSelector(MineDriver info);
    }
}
