/*
 * Binds DragMapSelectAtivity's annotated fields to views found in the source view, and routes
 * clicks on the header back button, the save area, the marker and the search button to
 * target.onClick. Each clickable view is kept in a field so unbind can detach its listener. unbind
 * clears every bound field, drops the target, and throws if the bindings were already cleared. The
 * search button is kept here only for its listener; the activity finds it itself.
 */
package goods.daolema.cn.daolema.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;

import goods.daolema.cn.daolema.R;

public class DragMapSelectAtivity_ViewBinding<T extends DragMapSelectAtivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove its click listener. The same applies to the three fields below.
   */
  private View view2131559076;

  private View view2131559077;

  private View view2131558546;

  private View view2131558548;

  @UiThread
  public DragMapSelectAtivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no such id, and the message names the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.header_left_image, "field 'headerLeftImage' and method 'onClick'");
    target.headerLeftImage = Utils.castView(view, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    view2131559076 = view;
    // DebouncingOnClickListener passes on only the first of taps that arrive in quick succession,
    // so a fast double tap does not finish or save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.visiableAddress = Utils.findRequiredViewAsType(source, R.id.visiable_address, "field 'visiableAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_right_text1, "field 'headerRightText1' and method 'onClick'");
    target.headerRightText1 = Utils.castView(view, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    view2131559077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dragMapView = Utils.findRequiredViewAsType(source, R.id.drag_mapView, "field 'dragMapView'", TextureMapView.class);
    view = Utils.findRequiredView(source, R.id.mapDW, "field 'mapDW' and method 'onClick'");
    target.mapDW = Utils.castView(view, R.id.mapDW, "field 'mapDW'", ImageView.class);
    view2131558546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the click handler is bound for the search button, so no target field is set.
    view = Utils.findRequiredView(source, R.id.map_search_btn, "method 'onClick'");
    view2131558548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because target was set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerLeftImage = null;
    target.headerText = null;
    target.headerRightText = null;
    target.visiableAddress = null;
    target.headerRightText1 = null;
    target.dragMapView = null;
    target.mapDW = null;

    // Listeners are detached before the references are dropped, so the views no longer hold
    // handlers that call back into the activity.
    view2131559076.setOnClickListener(null);
    view2131559076 = null;
    view2131559077.setOnClickListener(null);
    view2131559077 = null;
    view2131558546.setOnClickListener(null);
    view2131558546 = null;
    view2131558548.setOnClickListener(null);
    view2131558548 = null;

    this.target = null;
  }
}
