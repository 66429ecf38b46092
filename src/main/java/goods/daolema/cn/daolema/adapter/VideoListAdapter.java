/*
 * Binds each VideoListBean to an inflated row: Glide loads the cover into the image view, and the
 * name, date and count fill three text views. The cover address is a fixed host followed by the
 * bean's video_img path. Glide then fetches it through the HTTP loader that App registers.
 */
package goods.daolema.cn.daolema.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import goods.daolema.cn.daolema.Bean.VideoListBean;
import goods.daolema.cn.daolema.R;

import zalbefen.dev.view.adapters.LBaseAdapter;

/**
 * Video rows: cover picture from the file host, name, publish date and play count.
 */
public class VideoListAdapter extends LBaseAdapter<VideoListBean, VideoListAdapter.MViewHolder> {
    public VideoListAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(MViewHolder holder, VideoListBean data, int position) {
        // While loading, the row shows the jz placeholder, and on a failed load the img picture;
        // the picture is cropped to fill the view. A reused row starts a fresh load into the same
        // view.
        Glide.with(getContext()).load("http://203.0.113.1/" + data.getVideo_img()).dontTransform().dontAnimate()
                .placeholder(R.mipmap.jz).error(R.mipmap.img).centerCrop().into(holder.video_img);
        holder.video_name.setText(data.getVideo_name());
        // The date gets the suffix 发布 ("published"). The count is wrapped as 共N次播放, so 25 shows as
        // 共25次播放 ("played 25 times in all").
        holder.publish_date.setText(data.getPublish_date() + "发布");
        holder.view_count.setText("共" + data.getView_count() + "次播放");
    }

    @Override
    protected MViewHolder createViewHolder(ViewGroup parent, int position) {
        return new MViewHolder(View.inflate(getContext(), R.layout.video_list_item, null));
    }

    class MViewHolder extends ViewHolder {
        private final ImageView video_img = get(R.id.video_img);
        private final TextView video_name = get(R.id.video_name);
        private final TextView publish_date = get(R.id.publish_date);
        private final TextView view_count = get(R.id.view_count);

        public MViewHolder(View convertView) {
            super(convertView);
        }
    }
}
