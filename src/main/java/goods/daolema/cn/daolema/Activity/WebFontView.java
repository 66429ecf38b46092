/*
 * TextView that renders with an icon font loaded from the app's assets. Every constructor applies
 * it, and the typeface is cached in a static field so the asset is read once per process.
 */
package goods.daolema.cn.daolema.Activity;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class WebFontView extends TextView {

  /**
   * Shared by all instances and never released; it stays null until the first view is built.
   */
  private static Typeface iconfont;

  public WebFontView(Context context) {
    super(context);
    initFontTypeface();
  }

  public WebFontView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initFontTypeface();
  }

  public WebFontView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initFontTypeface();
  }

  private void initFontTypeface(){
    if(iconfont == null){
      //给TextView设定自定义字体
      iconfont = Typeface.createFromAsset(getContext().getAssets(),"web_font/fontawesome-webfont.ttf");
    }
    setTypeface(iconfont);
  }

}
