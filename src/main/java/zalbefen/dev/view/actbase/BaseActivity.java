/*
 * Subclasses call super.onCreate, which reads the class's @InjectLayout to set the content view
 * and then fills its @InjectSrv fields with service proxies. A single ProgressDialog is made
 * lazily and reused, and onDestroy dismisses it.
 */
package zalbefen.dev.view.actbase;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import zalbefen.dev.view.annotation.InjectLayout;
import zalbefen.dev.view.annotation.processor.InjectSrvProcessor;

/** Base screen: shows the @InjectLayout layout, injects the @InjectSrv services and owns a loading dialog. */
public class BaseActivity extends AppCompatActivity {

    private ProgressDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InjectLayout layout = getClass().getAnnotation(InjectLayout.class);
        if (layout != null) {
            // Without the annotation no content is set, and the subclass must call setContentView
            // itself.
            setContentView(layout.value());
        }
        InjectSrvProcessor.process(this);
    }

    /** The root view of the content set by setContentView. */
    public View getBaseView() {
        return ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
    }

    public void showLoadingDialog(String msg, boolean cancelable, boolean cancelOnTouchOutside) {
        // A finishing activity shows no dialog, because its window is going away.
        if (isFinishing()) return;
        if (loading == null) {
            loading = new ProgressDialog(this);
        }
        loading.setMessage(msg);
        loading.setCancelable(cancelable);
        loading.setCanceledOnTouchOutside(cancelOnTouchOutside);
        // Calling again while the dialog is showing only updates its message and cancel rules.
        if (!loading.isShowing()) loading.show();
    }

    public void closeLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the window goes; otherwise it would stay attached to a
        // destroyed activity.
        closeLoading();
        super.onDestroy();
    }
}
