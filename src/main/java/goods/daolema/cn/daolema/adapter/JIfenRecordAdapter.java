/*
 * Adapter that shows one Jifen_record per row: the application type, the change from one score to
 * another, the create date and the state text. The check date row appears only when the record has
 * a check date. The holder gets its views through ButterKnife when it is constructed.
 */
package goods.daolema.cn.daolema.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import goods.daolema.cn.daolema.Bean.Jifen_record;
import goods.daolema.cn.daolema.R;

import zalbefen.dev.view.adapters.LBaseAdapter;

public class JIfenRecordAdapter extends LBaseAdapter<Jifen_record, JIfenRecordAdapter.MViewHolder> {
    public JIfenRecordAdapter(Context context) {
        super(context);
    }

    /**
     * Every field is set on each bind because holders are reused for other records.
     */
    @Override
    public void bindViewHolder(MViewHolder holder, Jifen_record data, int position) {
        holder.jifen2jifenTitle.setText(data.getApply_type_text());
        // The two scores are joined with an arrow. For example, apply_score_from 100 and
        // apply_score_to 150 show "100 -> 150".
        holder.jifen2jifen.setText(data.getApply_score_from() + " -> " + data.getApply_score_to());
        holder.createTime.setText(data.getCreate_date());
        holder.shenheState.setText(data.getApply_state_text());

        // An empty or null check date hides the whole check-time row. Both branches set
        // visibility, so a reused holder does not keep the previous record's setting.
        if (TextUtils.isEmpty(data.getCheck_date())) {
            holder.rlShenheTime.setVisibility(View.GONE);
        } else {
            holder.rlShenheTime.setVisibility(View.VISIBLE);
            holder.shenheTime.setText(data.getCheck_date());

        }


    }

    /**
     * Rows are inflated from jifen2record_item with no parent.
     */
    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int viewType) {
        return new MViewHolder(View.inflate(getContext(), R.layout.jifen2record_item, null));
    }

    class MViewHolder extends LBaseAdapter.ViewHolder {
        @BindView(R.id.jifen2jifen_title)
        TextView jifen2jifenTitle;
        @BindView(R.id.jifen2jifen)
        TextView jifen2jifen;
        @BindView(R.id.create_time)
        TextView createTime;
        @BindView(R.id.shenhe_time)
        TextView shenheTime;
        @BindView(R.id.rl_shenhe_time)
        RelativeLayout rlShenheTime;
        @BindView(R.id.shenhe_state)
        TextView shenheState;

        public MViewHolder(View convertView) {
            super(convertView);
            // The bind runs after super(convertView) so the annotated fields are filled before
            // bindViewHolder uses them.
            ButterKnife.bind(this, convertView);
        }
    }
}
