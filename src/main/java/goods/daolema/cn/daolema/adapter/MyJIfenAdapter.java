/*
 * Lists point changes: each JIfenBean row shows the change name, the amount and the creation date.
 * MViewHolder gets its views from ButterKnife.bind, which fills the @BindView fields through
 * MyJIfenAdapter$MViewHolder_ViewBinding. bindViewHolder then writes the bean's text into those
 * fields.
 */
package goods.daolema.cn.daolema.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import goods.daolema.cn.daolema.Bean.JIfenBean;
import goods.daolema.cn.daolema.R;

import zalbefen.dev.view.adapters.LBaseAdapter;

public class MyJIfenAdapter extends LBaseAdapter<JIfenBean, MyJIfenAdapter.MViewHolder> {
    public MyJIfenAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(MViewHolder holder, JIfenBean data, int position) {
        // An empty or null score clears the count from the previous row this view showed.
        if(!TextUtils.isEmpty(data.getChange_score())){
            holder.jifenCount.setText(data.getChange_score());
        }else{
            holder.jifenCount.setText("");
        }
        // The date and name are set on every bind, so recycled rows always show the current bean's
        // values.
        holder.jifenDate.setText(data.getCreate_date());
        holder.jifenType.setText(data.getChange_name());
    }

    class MViewHolder extends ViewHolder{
        @BindView(R.id.jifen_type)
        TextView jifenType;
        @BindView(R.id.jifen_count)
        TextView jifenCount;
        @BindView(R.id.jifen_date)
        TextView jifenDate;
        public MViewHolder(View convertView) {
            super(convertView);
            // This call must stay in the constructor, because bindViewHolder reads these fields
            // and they stay null until bind runs.
            ButterKnife.bind(this,convertView);
        }
    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        // Each holder gets a freshly inflated ji_fen_item row, and the holder constructor binds
        // its fields.
        return new MViewHolder(View.inflate(getContext(), R.layout.ji_fen_item, null));
    }
}
