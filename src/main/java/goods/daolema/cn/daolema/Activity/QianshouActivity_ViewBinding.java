/*
 * Connects QianshouActivity's annotated fields and click handler to the inflated layout, and later
 * disconnects them. The constructor looks up each required view by id from source and casts it to
 * the field's type. It wires the two clickable header views to target.onClick through a debouncing
 * listener. It also keeps those two views so unbind can detach their listeners. unbind clears
 * every field and reference and can run only once.
 */
package goods.daolema.cn.daolema.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import goods.daolema.cn.daolema.R;

import zalbefen.dev.view.common.refreshview.ExSwipeRefreshLayout;

public class QianshouActivity_ViewBinding<T extends QianshouActivity> implements Unbinder {
    protected T target;

    private View headerLeftImageView;

    private View headerRightText1View;

    @UiThread
    public QianshouActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string names both the field and the method, so a lookup failure reports
        // what needed this view.
        view = Utils.findRequiredView(source, R.id.header_left_image, "field 'headerLeftImage' and method 'onClick'");
        target.headerLeftImage = Utils.castView(view, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
        headerLeftImageView = view;
        // The debouncing listener forwards to target.onClick, where the view id selects finish or
        // opening the sign-for screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Plain field bindings with no listener use the single findRequiredViewAsType call.
        target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
        target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.header_right_text1, "field 'headerRightText1' and method 'onClick'");
        target.headerRightText1 = Utils.castView(view, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
        headerRightText1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", ListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", ExSwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind, or one after the target is cleared, fails here instead of touching null
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.headerLeftImage = null;
        target.headerText = null;
        target.headerRightText = null;
        target.headerRightText1 = null;
        target.list = null;
        target.refreshLayout = null;

        // Listeners are removed from the stored views so they no longer reference the activity.
        headerLeftImageView.setOnClickListener(null);
        headerLeftImageView = null;
        headerRightText1View.setOnClickListener(null);
        headerRightText1View = null;

        this.target = null;
    }
}
