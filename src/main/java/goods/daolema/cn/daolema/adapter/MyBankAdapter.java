/*
 * Shows a user's saved payout accounts in a list, one row per TixianBean. createViewHolder
 * inflates bank_item, and MViewHolder looks up the row's four views once when it is created.
 * bindViewHolder then picks the label, icon and background from the bank_type code and writes the
 * account number. A row's style depends on both bank_type and is_default.
 */
package goods.daolema.cn.daolema.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import goods.daolema.cn.daolema.Bean.TixianBean;
import goods.daolema.cn.daolema.R;

import zalbefen.dev.view.adapters.LBaseAdapter;

public class MyBankAdapter extends LBaseAdapter<TixianBean, MyBankAdapter.MViewHolder> {
    public MyBankAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(MViewHolder holder,TixianBean data, int position) {
        // Putting the constant first avoids a NullPointerException when bank_type is null. Type
        // "1" rows get an orange background when is_default is "1" and a blue rounded one
        // otherwise, while type "3" rows are always plain blue.
        if ("1".equals(data.getBank_type())) {
            holder.bank_type.setText("支付宝");
            holder.img1.setImageResource(R.mipmap.zhi);
            if(TextUtils.equals("1",data.getIs_default())){
                holder.rl_bg.setBackgroundResource(R.drawable.btn_shape_orange);
            }else{
                holder.rl_bg.setBackgroundResource(R.drawable.btn_shape_blue_circle_five);
            }
        } else if("3".equals(data.getBank_type())) {
            holder.bank_type.setText("银行卡");
            holder.img1.setImageResource(R.mipmap.zhi);
            holder.rl_bg.setBackgroundResource(R.drawable.btn_shape_blue);
        }
        // The number is written for every bank_type, so a recycled row always shows the current
        // bean's number.
        holder.bank_number.setText(data.getBank_number());
    }

    /**
     * Field initializers run only after super(convertView) returns, so each get(...) looks up its
     * child in the row view passed to the constructor.
     */
    class MViewHolder extends ViewHolder{
        private final ImageView img1 = (ImageView) get(R.id.img1);
        private final TextView bank_type = (TextView) get(R.id.bank_type);
        private final TextView bank_number = (TextView) get(R.id.bank_number);
        private final RelativeLayout rl_bg= (RelativeLayout) get(R.id.rl_bg);
        public MViewHolder(View convertView) {
            super(convertView);
        }
    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        return new MViewHolder(View.inflate(getContext(), R.layout.bank_item, null));
    }
}
