/*
 * Shows saved upload entries: each row gets a user picture loaded over the network, plus name,
 * content, comment count and date text from a SaveUploadingListTwoBean. createViewHolder inflates
 * the row layout and the holder's constructor binds its annotated fields through ButterKnife.
 * bindViewHolder then fills those fields, so binding must finish before the first bind call.
 */
package goods.daolema.cn.daolema.Activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import goods.daolema.cn.daolema.Bean.SaveUploadingListTwoBean;
import goods.daolema.cn.daolema.R;

import zalbefen.dev.view.adapters.LBaseAdapter;
import zalbefen.dev.view.common.imageview.RoundedImageView;

public class SaveUploadingListAdapter extends LBaseAdapter<SaveUploadingListTwoBean,SaveUploadingListAdapter.MViewHolder> {
    public SaveUploadingListAdapter(Context context) {
        super(context);
    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup viewGroup, int position) {
        return new MViewHolder(View.inflate(getContext(), R.layout.save_uploading_item, null));
    }

    @Override
    public void bindViewHolder(MViewHolder holder, SaveUploadingListTwoBean data, int position)
    {
        // The image address is a fixed host prefix joined to getReal_pic. While loading, the jz
        // placeholder shows; on failure the img resource shows. dontAnimate skips the fade, so
        // recycled rows switch images at once.
        Glide.with(getContext())
                .load("http://203.0.113.10/" + data.getReal_pic())
                .dontAnimate()
                .dontTransform()
                .error(R.mipmap.img)
                .placeholder(R.mipmap.jz)
                .centerCrop()
                .into(holder.uploadUserImg);
        holder.uploadingUsername.setText(data.getReply_driver_name());
        holder.uploadingContent.setText(data.getReport_content());
        holder.uploadingCommentCount.setText(data.getCounts());
        holder.uploadingDate.setText(data.getCreate_date());



    }

    class MViewHolder extends ViewHolder{
        @BindView(R.id.upload_user_img)
        RoundedImageView uploadUserImg;
        @BindView(R.id.uploading_username)
        TextView uploadingUsername;
        @BindView(R.id.uploading_content)
        TextView uploadingContent;
        @BindView(R.id.upload_img_save)
        GridView uploadImgSave;
        @BindView(R.id.uploading_date)
        TextView uploadingDate;
        @BindView(R.id.uploading_comment_count)
        TextView uploadingCommentCount;
        public MViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the companion binding class; without this call
            // every field stays null and bindViewHolder fails on its first access.
            ButterKnife.bind(this,itemView);
        }
    }
}
