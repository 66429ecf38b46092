/*
 * Binds each TixianBean to a row showing the account kind, its number and a radio button. Which
 * radio is on comes from checked, which all rows share. checkItem stores a bean and notifies
 * observers, so every visible row is re-bound and only the matching one stays on.
 */
package goods.daolema.cn.daolema.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import goods.daolema.cn.daolema.Bean.TixianBean;
import goods.daolema.cn.daolema.R;

import zalbefen.dev.view.adapters.LBaseAdapter;

/**
 * Payout accounts to withdraw to. The account picked with checkItem is marked; until one is
 * picked, the default account (is_default "1") is.
 */
public class TixianAdapter extends LBaseAdapter<TixianBean, TixianAdapter.MViewHolder> {
    /**
     * Null until checkItem is called; rows then match against it by id, not by reference.
     */
    private TixianBean checked;

    public TixianAdapter(Context context) {
        super(context);
    }

    public void checkItem(TixianBean bean) {
        checked = bean;
        notifyDataSetChanged();
    }

    @Override
    public void bindViewHolder(MViewHolder holder, TixianBean data, int position) {
        // A bank_type of "1" shows as Alipay (支付宝); any other value, null included, shows as bank
        // card (银行卡).
        holder.bank_type.setText("1".equals(data.getBank_type()) ? "支付宝" : "银行卡");
        holder.bank_number.setText(data.getBank_number());
        // Example: with no pick, a row with is_default "1" is on. After checkItem on a bean with
        // id "7", only rows whose id is "7" are on, whatever their default flag. TextUtils.equals
        // also treats two null ids as equal.
        holder.rb_check.setChecked(checked == null ? "1".equals(data.getIs_default()) : TextUtils.equals(checked.getId(), data.getId()));
    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        return new MViewHolder(View.inflate(getContext(), R.layout.tixian_item, null));
    }

    class MViewHolder extends ViewHolder {
        private final TextView bank_type = get(R.id.bank_type);
        private final TextView bank_number = get(R.id.bank_number);
        private final RadioButton rb_check = get(R.id.rb_check);

        public MViewHolder(View convertView) {
            super(convertView);
        }
    }
}
