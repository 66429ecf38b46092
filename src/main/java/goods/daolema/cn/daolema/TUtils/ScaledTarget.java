/*
 * Glide target that sizes its ImageView to the full screen width, with a height that keeps the
 * shown image's aspect ratio. The same sizing runs for the placeholder, the error drawable and the
 * loaded bitmap.
 */
package goods.daolema.cn.daolema.TUtils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zalbefen.utils.ScreenUtils;

/**
 * 说明：自动调节ImageView高度
 */
public class ScaledTarget extends SimpleTarget<Bitmap> {

    private ImageView img;

    public ScaledTarget(ImageView img) {
        this.img = img;
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        img.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // A placeholder is dereferenced here, so the Glide request must set one.
        final int imgWidth = placeholder.getIntrinsicWidth();
        final int imgHeight = placeholder.getIntrinsicHeight();
        final int sw = ScreenUtils.getScreenWidth(img.getContext());
        //sw是图片加载完毕后要展示的宽度，pinH是sw对应的高度
        final int pinH = (int) (sw / ((double) imgWidth / (double) imgHeight));
        ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
        // The params object is changed in place and is null unless the view has a parent. The new
        // size applies on the next layout pass.
        layoutParams.width = sw;
        layoutParams.height = pinH;
        img.setImageDrawable(placeholder);
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        img.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // An error drawable is required for the same reason as the placeholder.
        final int imgWidth = errorDrawable.getIntrinsicWidth();
        final int imgHeight = errorDrawable.getIntrinsicHeight();
        final int sw = ScreenUtils.getScreenWidth(img.getContext());
        //sw是图片加载完毕后要展示的宽度，pinH是sw对应的高度
        final int pinH = (int) (sw / ((double) imgWidth / (double) imgHeight));
        ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
        layoutParams.width = sw;
        layoutParams.height = pinH;
        img.setImageDrawable(errorDrawable);
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        img.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The bitmap's pixel size gives the final ratio, which replaces the placeholder's sizing.
        final int imgWidth = resource.getWidth();
        final int imgHeight = resource.getHeight();
        final int sw = ScreenUtils.getScreenWidth(img.getContext());
        //sw是图片加载完毕后要展示的宽度，pinH是sw对应的高度
        final int pinH = (int) (sw / ((double) imgWidth / (double) imgHeight));
        ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
        layoutParams.width = sw;
        layoutParams.height = pinH;
        img.setImageBitmap(resource);
    }

}
