/*
 * Opens an order's route map from the order tab and checks what it shows. The test switches to the
 * tab and waits until the visible page of the order fragment has a first row. It then clicks that
 * row's view labelled with the map caption, found anywhere in the row's view tree, and follows the
 * started CheckMap. The map must fill in an estimated distance in a fixed format and non-empty
 * start and end texts.
 */
package goods.daolema.cn.daolema.address;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import goods.daolema.cn.daolema.Activity.CheckMap;
import goods.daolema.cn.daolema.R;

import static org.junit.Assert.assertTrue;

/** An order's route on the map, from the order tab's "查看地图" button. */
public class RouteMapTest extends AddressBase {

    @Test
    public void routeMapShowsBothEndsAndTheDrivingDistance() throws Exception {
        savedLogin();
        final Activity main = startApp();
        main.findViewById(R.id.ll_me).performClick();
        // The order pages attach and load after the tab click, so firstRow returns null until a
        // row exists; the wait depends on that null.
        waitFor(() -> firstRow(main) != null);
        // The button is matched by its label rather than an id, searching every view of the row;
        // only a TextView with exactly that text is clicked.
        for (View v : views(firstRow(main))) {
            if (v instanceof TextView && "查看地图".equals(((TextView) v).getText().toString())) v.performClick();
        }
        CheckMap map = (CheckMap) follow(main);
        final TextView km = map.findViewById(R.id.line_km);
        // The distance is written once the route result comes back, so the test waits for the
        // prefix before matching the full text.
        waitFor(() -> km.getText().toString().startsWith("预计里程："));
        // The number may contain digits, dots and commas only, and must be followed by the unit
        // text.
        assertTrue(km.getText().toString().matches("预计里程：[0-9.,]+公里"));
        assertTrue(((TextView) map.findViewById(R.id.start)).getText().length() > 0);
        assertTrue(((TextView) map.findViewById(R.id.end)).getText().length() > 0);
    }

    /** The first order row of the order tab's shown page. */
    private static View firstRow(Activity main) {
        // Only the OrderFragment is searched, and among its child pages only one that has a view
        // and is marked visible to the user. This picks the page currently shown rather than a
        // preloaded neighbour.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (!(f instanceof goods.daolema.cn.daolema.Fragment.OrderFragment)) continue;
            for (Fragment page : f.getChildFragmentManager().getFragments()) {
                if (page.getView() == null || !page.getUserVisibleHint()) continue;
                ListView list = page.getView().findViewById(android.R.id.list);
                if (list != null && rows(list) > 0) return row(list, 0);
            }
        }
        return null;
    }

    /**
     * Flattens a view tree depth-first, parent before its children and including v itself. A leaf
     * yields a one-element list.
     */
    private static java.util.List<View> views(View v) {
        java.util.List<View> out = new java.util.ArrayList<>();
        out.add(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) out.addAll(views(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return out;
    }
}
