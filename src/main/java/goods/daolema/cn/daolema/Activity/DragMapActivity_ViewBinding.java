/*
 * Connects DragMapActivity's @BindView fields to the views in a given layout and sends clicks on
 * the back, save and pin views to its onClick. Each required view is looked up by id and cast to
 * its field's type, failing if the view is absent or has the wrong type. The three clickable views
 * are kept in fields so unbind can detach their listeners. unbind then clears the activity's
 * fields and works only once.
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

public class DragMapActivity_ViewBinding<T extends DragMapActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can remove the click listener.
   */
  private View view2131559076;

  private View view2131559077;

  private View view2131558546;

  @UiThread
  public DragMapActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.header_left_image, "field 'headerLeftImage' and method 'onClick'");
    target.headerLeftImage = Utils.castView(view, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    view2131559076 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // cannot run onClick twice.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerLeftImage = null;
    target.headerText = null;
    target.headerRightText = null;
    target.visiableAddress = null;
    target.headerRightText1 = null;
    target.dragMapView = null;
    target.mapDW = null;

    // Removing the listeners stops the views from keeping a reference to the activity through
    // target.
    view2131559076.setOnClickListener(null);
    view2131559076 = null;
    view2131559077.setOnClickListener(null);
    view2131559077 = null;
    view2131558546.setOnClickListener(null);
    view2131558546 = null;

    this.target = null;
  }
}
