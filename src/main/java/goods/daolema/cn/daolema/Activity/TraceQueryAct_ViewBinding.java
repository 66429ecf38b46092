/*
 * Binds six views from a source view into fields of a TraceQueryAct and clears them again. The
 * constructor looks up each view by id and casts it to the field's declared type, so a missing or
 * mistyped view fails at bind time rather than later. unbind nulls every field and then the stored
 * target, which makes the binding usable exactly once.
 */
package goods.daolema.cn.daolema.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;

import goods.daolema.cn.daolema.R;

/**
 * The type parameter lets a subclass binding reuse this one for a TraceQueryAct subtype while
 * keeping its fields typed.
 */
public class TraceQueryAct_ViewBinding<T extends TraceQueryAct> implements Unbinder {
  protected T target;

  @UiThread
  public TraceQueryAct_ViewBinding(T target, View source) {
    this.target = target;

    target.headerLeftImage = Utils.findRequiredViewAsType(source, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    target.trackQueryMapView = Utils.findRequiredViewAsType(source, R.id.track_query_mapView, "field 'trackQueryMapView'", MapView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws, so callers must unbind only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerLeftImage = null;
    target.headerText = null;
    target.search = null;
    target.headerRightText = null;
    target.headerRightText1 = null;
    target.trackQueryMapView = null;

    // Clearing the target last is what arms the already-cleared check above.
    this.target = null;
  }
}
