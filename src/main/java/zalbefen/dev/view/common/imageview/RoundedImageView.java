/*
 * Each draw clips the canvas to an oval that fills the view's current size, lets ImageView draw
 * the image inside it, and then restores the canvas. Parts of the image outside the oval are not
 * drawn.
 */
package zalbefen.dev.view.common.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/** ImageView drawn inside an oval (a circle when square), as for avatars. */
public class RoundedImageView extends ImageView {

    private final Path clip = new Path();

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        // The path is rebuilt on every draw, so it follows size changes: a 100 by 60 view gives an
        // ellipse, and an 80 by 80 view a circle.
        clip.addOval(new RectF(0, 0, getWidth(), getHeight()), Path.Direction.CW);
        // Saving first lets restore remove the clip, so later drawing is not cut by it.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
