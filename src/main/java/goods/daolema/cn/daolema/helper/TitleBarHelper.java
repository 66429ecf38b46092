/*
 * Binds the shared header's title text and its left and right containers from a given root view,
 * and lets callers set the title, show or hide either side and attach click handlers. The static
 * buildTitle overloads pass an activity's decor view or a fragment's root view to createTitleBar.
 * That method sets the title, hides the right side, and shows the left side only when goback is
 * true, in which case tapping it finishes the activity.
 */
package goods.daolema.cn.daolema.helper;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import goods.daolema.cn.daolema.R;

public class TitleBarHelper {


    private TextView titleText;
    private LinearLayout left;
    private LinearLayout right;

    /**
     * Each id must exist under v; a missing one leaves its field null, and the matching setter
     * would then throw.
     */
    public TitleBarHelper(View v) {
        titleText = (TextView) v.findViewById(R.id.header_text);
        left = (LinearLayout) v.findViewById(R.id.header_left_image);
        right = (LinearLayout) v.findViewById(R.id.header_right_text1);
    }
    public void setOnLeftAction(View.OnClickListener leftAction) {
        left.setOnClickListener(leftAction);
    }

    public void setOnRightAction(View.OnClickListener rightAction) {
        right.setOnClickListener(rightAction);
    }

    public void setLeftVisibility(boolean isShow) {
        left.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setRightVisibility(boolean isShow) {
        right.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }


    /**
     * The icon and text views are looked up inside the right container, not in the whole root
     * view.
     */
    public void setRightIcon(int res){
        ImageView img = (ImageView) right.findViewById(R.id.search);
        img.setImageResource(res);
    }

    public void setRightText(String text) {
        TextView right_text = (TextView) right.findViewById(R.id.header_right_text);
        right_text.setText(text);
    }

    public static void buildTitle(final Activity activity, String title, boolean goback) {
        View view = activity.getWindow().getDecorView();
         createTitleBar(activity, view, title, goback);
    }
    private static void createTitleBar(final Activity activity, View view, String title, boolean goback) {
        TitleBarHelper titleBarHelper = new TitleBarHelper(view);
        titleBarHelper.setTitle(title);
        titleBarHelper.setLeftVisibility(goback);
        titleBarHelper.setRightVisibility(false);
        // With goback false, the left side is hidden and its listener is also cleared to null.
        titleBarHelper.setOnLeftAction(!goback ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }



    public static void buildTitle(Fragment fragment, String title, boolean goback) {
        // getView() is null until the fragment's view exists, so call this only after it is
        // created.
        View view = fragment.getView();
        Activity activity = fragment.getActivity();
        createTitleBar(activity, view, title, goback);
    }


}
