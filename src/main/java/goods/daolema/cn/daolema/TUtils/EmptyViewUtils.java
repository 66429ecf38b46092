/*
 * Drives an empty-state block inside an Activity or Fragment layout by finding emptyImg, emptyText
 * and emptyView under a root view and toggling, retexting or re-imaging them. The root view must
 * already hold those ids when the object is built, or later calls fail.
 */
package goods.daolema.cn.daolema.TUtils;

import android.app.Activity;
import android.support.annotation.DrawableRes;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import goods.daolema.cn.daolema.R;

/**
 * Description: 关于提示无数据的时候，若没有特殊需求可以用它来代替
 */

public class EmptyViewUtils {
    private View rootView;
    private LinearLayout emptyView;

    /**
     * If the layout lacks these ids, the fields stay null and show, hide and the setters throw.
     */
    private void initViews() {
        this.emptyImg = (ImageView) rootView.findViewById(R.id.emptyImg);
        this.emptyText = (TextView) rootView.findViewById(R.id.emptyText);
        this.emptyView = (LinearLayout) rootView.findViewById(R.id.emptyView);
    }

    public View getRootView() {
        return rootView;
    }

    public EmptyViewUtils(Activity act) {
        // The decor view covers the whole window, so the ids are searched anywhere in the
        // Activity's content.
        this.rootView = act.getWindow().getDecorView();
        initViews();
    }

    public EmptyViewUtils(Fragment fragment) {
        // Fragment.getView returns null before onCreateView has produced a view, so build this
        // only after that point.
        this.rootView = fragment.getView();
        initViews();
    }

    private ImageView emptyImg;
    private TextView emptyText;


    public void show(){
        emptyView.setVisibility(View.VISIBLE);
    }


    public void hide(){
        emptyView.setVisibility(View.GONE);
    }

    public void setEmptyText(String text){
        emptyText.setText(text);
    }

    public void setEmptyImg(@DrawableRes int res){
        emptyImg.setImageResource(res);
    }
}
