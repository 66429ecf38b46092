/*
 * Lists message types with a title and an icon chosen by row position rather than by the data.
 * Rows with an empty id are left as they are, with no title or icon set. Glide loads the icons
 * from app resources into each row's image view.
 */
package goods.daolema.cn.daolema.Activity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import goods.daolema.cn.daolema.Bean.MsgTypeListBean;
import goods.daolema.cn.daolema.R;

import zalbefen.dev.view.adapters.LBaseAdapter;

public class MsgListAdapter extends LBaseAdapter<MsgTypeListBean, MsgListAdapter.MViewHolder> {

  public MsgListAdapter(Context context) {
    super(context);
  }

  @Override
  public void bindViewHolder(MViewHolder holder, MsgTypeListBean data, int position) {
    // The id only decides whether the row is bound; its value is not otherwise used.
    String id = data.getId();
    if (!TextUtils.isEmpty(id)) { // 消息类型id不为空

      holder.tv_title.setText(data.getType_name());

      // Only positions 0 to 3 get their own icon; later rows show the default image.
      if (position == 0) {
        // For the first four rows, the placeholder shows while loading and the error image
        // replaces a failed load. dontAnimate skips the fade, so a rebound row switches icons at
        // once.
        Glide.with(getContext()).load(R.mipmap.newicon1)
            .dontTransform()
            .dontAnimate()
            .error(R.mipmap.img)
            .placeholder(R.mipmap.jz)
            .centerCrop()
            .into(holder.img);

      }

      if (position == 1) {
        Glide.with(getContext()).load(R.mipmap.newicon2)
            .dontTransform()
            .dontAnimate()
            .error(R.mipmap.img)
            .placeholder(R.mipmap.jz)
            .centerCrop()
            .into(holder.img);
      }

      if (position == 2) {
        Glide.with(getContext()).load(R.mipmap.newicon3)
            .dontTransform()
            .dontAnimate()
            .error(R.mipmap.img)
            .placeholder(R.mipmap.jz)
            .centerCrop()
            .into(holder.img);
      }

      if (position == 3) {
        Glide.with(getContext()).load(R.mipmap.newicon4)
            .dontTransform()
            .dontAnimate()
            .error(R.mipmap.img)
            .placeholder(R.mipmap.jz)
            .centerCrop()
            .into(holder.img);
      }

      // Every row past index 3 loads the same default image, which is also the error fallback
      // above. This branch sets no placeholder or error image.
      if (position > 3) {
        Glide.with(getContext()).load(R.mipmap.img)
            .dontTransform()
            .dontAnimate()
            .centerCrop()
            .into(holder.img);
      }

    }
  }

  @Override
  protected MViewHolder createViewHolder(ViewGroup parent, int position) {
    return new MViewHolder(View.inflate(getContext(), R.layout.msg_item, null));
  }

  /**
   * Both views are found once per inflated row and reused on every rebind.
   */
  class MViewHolder extends ViewHolder {

    private final TextView tv_title;
    private final ImageView img;

    public MViewHolder(View convertView) {
      super(convertView);
      img = get(R.id.img);
      tv_title = get(R.id.tv_title);
    }
  }
}
