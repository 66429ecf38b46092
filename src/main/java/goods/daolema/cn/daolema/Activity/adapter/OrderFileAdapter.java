/*
 * Lists order receipts, each with its creation time and an image that Glide fetches from a fixed
 * server base plus the file path. Rows without a path show no image.
 */
package goods.daolema.cn.daolema.Activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import goods.daolema.cn.daolema.Bean.OrderFileBean;
import goods.daolema.cn.daolema.R;

import zalbefen.dev.view.adapters.LBaseAdapter;

public class OrderFileAdapter extends LBaseAdapter<OrderFileBean, OrderFileAdapter.MViewHolder> {

  public OrderFileAdapter(Context context) {
    super(context);
  }

  @Override
  public void bindViewHolder(MViewHolder holder, OrderFileBean data, int position) {
    holder.createDate.setText("回单时间: " + data.getCreate_date());
    // A null path is treated like an empty one, so both go to the clearing branch.
    String s = data.getOrder_file() == null ? "" : data.getOrder_file();
    // When there is no file, no load starts, so a recycled row's previous image is cleared.
    if (!s.equals("")) {
      // The path is appended to the base unchanged. asBitmap decodes a still image, and
      // DiskCacheStrategy.ALL keeps both the download and the resized result on disk.
      Glide.with(getContext())
          .load("http://203.0.113.10/" + s)
          .asBitmap()
          .fitCenter()
          .diskCacheStrategy(DiskCacheStrategy.ALL)
          .dontAnimate()
          .error(R.mipmap.img)
          .into(holder.imageView);
    } else {
      // Cancels any load still running for this recycled view, so an image requested for an
      // earlier row cannot arrive after the view is cleared.
      Glide.clear(holder.imageView);
      holder.imageView.setImageDrawable(null);
    }

  }


  @Override
  protected MViewHolder createViewHolder(ViewGroup parent, int position) {
    return new MViewHolder(View.inflate(getContext(), R.layout.order_file_item, null));
  }

  class MViewHolder extends ViewHolder {
    ImageView imageView;
    TextView createDate;

    public MViewHolder(View convertView) {
      super(convertView);
      imageView = (ImageView) get(R.id.image_view);
      createDate = (TextView) get(R.id.create_date);
    }
  }
}
