/*
 * Subclasses get their @InjectSrv fields filled in onCreate, before any view exists, and their
 * view inflated in onCreateView from @InjectLayout. The loading methods do nothing unless the host
 * activity is a BaseActivity, which owns the single dialog.
 */
package zalbefen.dev.view.actbase;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.processor.InjectSrvProcessor;

/** Base fragment: inflates the @InjectLayout layout, injects the @InjectSrv services, loading dialog of its activity. */
public abstract class BaseFragment extends Fragment {

    /**
     * Declared for subclasses; nothing in this class calls it.
     */
    public abstract void lazyinitData();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InjectSrvProcessor.process(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        InjectLayout layout = getClass().getAnnotation(InjectLayout.class);
        // Without the annotation the fragment has no view. Passing false keeps the inflater from
        // adding the view to the container, because the fragment manager does that.
        return layout == null ? null : inflater.inflate(layout.value(), container, false);
    }

    public void showLoadingDialog(String msg, boolean cancelable, boolean cancelOnTouchOutside) {
        // Before attach and after detach getActivity is null, so the check fails and nothing
        // shows.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingDialog(msg, cancelable, cancelOnTouchOutside);
        }
    }

    public void closeLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).closeLoading();
        }
    }
}
