/*
 * Lists notification messages with a read marker, content, date and route. ButterKnife fills
 * MViewHolder through ThreeMsgListAdapter$MViewHolder_ViewBinding. bindViewHolder builds the title
 * as HTML from is_read and the content, then fills the other fields.
 */
package goods.daolema.cn.daolema.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import goods.daolema.cn.daolema.Bean.ThreeMsgListBean;
import goods.daolema.cn.daolema.R;

import zalbefen.dev.view.adapters.LBaseAdapter;

public class ThreeMsgListAdapter extends LBaseAdapter<ThreeMsgListBean,ThreeMsgListAdapter.MViewHolder> {

    public ThreeMsgListAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(MViewHolder holder, ThreeMsgListBean data, int position) {
        // is_read "0" prefixes a red unread tag and "1" a grey read tag; both then append the
        // message content.
        if(!TextUtils.isEmpty(data.getIs_read())){
            if("0".equals(data.getIs_read())){
                // The content goes into the markup unescaped, so Html.fromHtml also parses any
                // tags the content contains.
                String unRead = String.format("<font color='#ff0000'>%s</font>%s","[未读]  ", data.getContent());
                holder.threeTitle.setText(Html.fromHtml(unRead));
            }else if("1".equals(data.getIs_read())){
                String read = String.format("<font color='#c0c0c0'>%s</font>%s","[已读]  ", data.getContent());
                holder.threeTitle.setText(Html.fromHtml(read));
            }
        }
        // The time and route are set on every bind, whatever is_read holds.
        holder.threeTime.setText(data.getCreate_date());
        holder.threeStart.setText(data.getConsigner_area_name());
        holder.threeEnd.setText(data.getConsignee_area_name());
    }

    class MViewHolder extends ViewHolder{
        @BindView(R.id.three_title)
        TextView threeTitle;
        @BindView(R.id.three_time)
        TextView threeTime;
        @BindView(R.id.three_start)
        TextView threeStart;
        @BindView(R.id.three_end)
        TextView threeEnd;

        public MViewHolder(View convertView) {
            super(convertView);
            // bind must run here, because bindViewHolder reads these fields and they stay null
            // until it does.
            ButterKnife.bind(this,convertView);
        }
    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        return new MViewHolder(View.inflate(getContext(),R.layout.three_msg_item,null));
    }
}
