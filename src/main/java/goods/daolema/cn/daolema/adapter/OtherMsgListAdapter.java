/*
 * Shows article messages: each row gets a date, an article title and an image loaded by Glide.
 * MViewHolder's fields come from ButterKnife through OtherMsgListAdapter$MViewHolder_ViewBinding.
 * bindViewHolder fills them from a MsgListBean.
 */
package goods.daolema.cn.daolema.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import goods.daolema.cn.daolema.Bean.MsgListBean;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.ScaledTarget;

import zalbefen.dev.view.adapters.LBaseAdapter;
import zalbefen.dev.view.common.imageview.RoundedImageView;

public class OtherMsgListAdapter extends LBaseAdapter<MsgListBean,OtherMsgListAdapter.MViewHolder>{

    public OtherMsgListAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(MViewHolder holder, MsgListBean data, int position) {
        holder.otherTime.setText(data.getCreate_date());
        holder.otherTitle.setText(data.getArticle_name());
        // Each bind creates a new ScaledTarget around the row's image view, and Glide hands the
        // decoded bitmap to that target rather than to the view directly.
        ScaledTarget t = new ScaledTarget(holder.otherImg);
        // The bean's image path is appended to a fixed server prefix. asBitmap matches the bitmap
        // target, jz shows while the image loads, and bigimg shows if the load fails.
        Glide.with(getContext()).load("http://203.0.113.10/"+data.getArticle_img()).asBitmap().dontTransform().dontAnimate().fitCenter().error(R.mipmap.bigimg).placeholder(R.mipmap.jz).into(t);
    }

    class MViewHolder extends ViewHolder{
        @BindView(R.id.other_title)
        TextView otherTitle;
        @BindView(R.id.other_time)
        TextView otherTime;
        @BindView(R.id.other_img)
        RoundedImageView otherImg;

        public MViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this,convertView);
        }
    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        return new MViewHolder(View.inflate(getContext(), R.layout.others_msg_item, null));
    }
}
