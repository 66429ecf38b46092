/*
 * Lists bill entries with date, type text, amount and status. The amount is coloured red when it
 * is positive and dark green otherwise.
 */
package goods.daolema.cn.daolema.Activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import goods.daolema.cn.daolema.Bean.MyBillBean;
import goods.daolema.cn.daolema.R;

import zalbefen.dev.view.adapters.LBaseAdapter;

public class MyWalletAdapter extends LBaseAdapter<MyBillBean, MyWalletAdapter.MViewHolder> {

  public MyWalletAdapter(Context context) {
    super(context);
  }

  @Override
  public void bindViewHolder(MViewHolder holder, MyBillBean data, int position) {
    // getMoney must return numeric text, because Double.parseDouble throws for null or non-numeric
    // values. The parsed number only picks the colour; the text shown is the original string.
    double money = Double.parseDouble(data.getMoney());
    holder.date.setText(data.getCreate_date());
    holder.content.setText(data.getDeal_type_text());


    // Zero does not count as positive: "0" and "-12.5" are shown green, and "3" is shown red.
    if (money > 0) {
      holder.money.setText(data.getMoney());
      holder.money.setTextColor(Color.RED);
    } else {
      holder.money.setText(data.getMoney());
      holder.money.setTextColor(Color.parseColor("#006600"));
    }

    holder.jiaoyi_status.setText(data.getDeal_status_text());
  }


  @Override
  protected MViewHolder createViewHolder(ViewGroup parent, int position) {
    return new MViewHolder(View.inflate(getContext(), R.layout.wallet_item, null));
  }

  class MViewHolder extends ViewHolder {

    private final TextView content;
    private final TextView date;
    private final TextView money;
    private final TextView jiaoyi_status;

    public MViewHolder(View convertView) {
      super(convertView);
      content = ((TextView) get(R.id.item_content));
      date = (TextView) get(R.id.item_date);
      money = (TextView) get(R.id.item_money);
      jiaoyi_status = (TextView) get(R.id.jiaoyi_status);
    }
  }
}
