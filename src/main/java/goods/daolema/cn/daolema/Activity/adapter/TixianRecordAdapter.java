/*
 * Shows withdrawal records: the amount, request, review and finish times, serial number and status
 * text come from each TixianRecordBean. The review and finish rows are shown only when their dates
 * are non-empty. The holder fetches its eight views once, so bindViewHolder only sets text and
 * visibility.
 */
package goods.daolema.cn.daolema.Activity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import goods.daolema.cn.daolema.Bean.TixianRecordBean;
import goods.daolema.cn.daolema.R;

import zalbefen.dev.view.adapters.LBaseAdapter;

public class TixianRecordAdapter extends LBaseAdapter<TixianRecordBean, TixianRecordAdapter.MVIewHolder> {
    public TixianRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(MVIewHolder holder, TixianRecordBean data, int position) {
        holder.money.setText(data.getCash_money());
        holder.tixian_time.setText(data.getCreate_date());
        holder.shenhe_time.setText(data.getCheck_date());
        holder.finish_time.setText(data.getFinish_date());
        holder.serial_number.setText(data.getCash_num());
        holder.status.setText(data.getCash_state_text());
        // TextUtils.isEmpty counts both null and "" as missing, so a record with no review date
        // hides the whole review row rather than showing an empty time. Setting VISIBLE in the
        // other branch undoes a GONE left over in a recycled holder.
        String check_date = data.getCheck_date();
        if (TextUtils.isEmpty(check_date)) {
            holder.shenhe_rl.setVisibility(View.GONE);
        } else {
            holder.shenhe_rl.setVisibility(View.VISIBLE);
        }
        // The same rule applies to the finish date; for example, a record that was reviewed but
        // not finished shows the review row and hides the finish row.
        if (TextUtils.isEmpty(data.getFinish_date())) {
            holder.finish_rl.setVisibility(View.GONE);
        } else {
            holder.finish_rl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected MVIewHolder createViewHolder(ViewGroup viewGroup, int position) {
        return new MVIewHolder(View.inflate(getContext(), R.layout.record_item, null));
    }

    /**
     * Each cast must match the view type in the layout; a mismatch throws ClassCastException when
     * the first row is created.
     */
    class MVIewHolder extends LBaseAdapter.ViewHolder {
        private final TextView money;
        private final TextView tixian_time;
        private final TextView finish_time;
        private final TextView serial_number;
        private final TextView shenhe_time;
        private final TextView status;
        private final RelativeLayout shenhe_rl;
        private final RelativeLayout finish_rl;

        public MVIewHolder(View itemView) {
            super(itemView);
            money = (TextView) get(R.id.money);
            tixian_time = (TextView) get(R.id.tixian_time);
            finish_time = (TextView) get(R.id.finish_time);
            serial_number = (TextView) get(R.id.serial_number);
            shenhe_time = (TextView) get(R.id.shenhe_time);
            status = (TextView) get(R.id.status);
            shenhe_rl = (RelativeLayout) get(R.id.shenhe_rl);
            finish_rl = (RelativeLayout) get(R.id.finish_rl);
        }
    }
}
