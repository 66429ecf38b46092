/*
 * Checks that the order search form passes only what was typed to the full order list. After login
 * the order tab is opened and its search icon clicked, and the SearchActivity that opens is
 * followed. Two fields are filled and search is tapped. The started intent must target AllOrder,
 * carry the two values under their field names, omit an untouched field, and set flag 1. The form
 * must also be finishing.
 */
package goods.daolema.cn.daolema.address;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import org.junit.Test;
import org.robolectric.Shadows;

import goods.daolema.cn.daolema.Activity.AllOrder;
import goods.daolema.cn.daolema.Activity.SearchActivity;
import android.content.Intent;
import goods.daolema.cn.daolema.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The order search form, from the order tab's search icon, hands its fields to the order list. */
public class SearchTest extends AddressBase {

    /**
     * Returns the order fragment's view, or null while the fragment is not yet added, so the
     * caller can wait on it after switching tabs.
     */
    private static View orderTab(Activity main) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof goods.daolema.cn.daolema.Fragment.OrderFragment) return f.getView();
        }
        return null;
    }

    @Test
    public void searchFormOpensTheOrderListWithItsFields() throws Exception {
        savedLogin();
        final Activity main = startApp();
        main.findViewById(R.id.ll_me).performClick();
        waitFor(() -> orderTab(main) != null);
        orderTab(main).findViewById(R.id.search).performClick();
        SearchActivity s = (SearchActivity) follow(main);
        type(s, R.id.order_no, "DD001");
        type(s, R.id.start_address, "郑州");
        tap(s, R.id.search_tv);
        // getNextStartedActivity removes the intent from the queue, so it is read once and kept
        // for all the checks below.
        Intent list = Shadows.shadowOf(s).getNextStartedActivity();
        assertEquals(AllOrder.class.getName(), list.getComponent().getClassName());
        assertEquals("DD001", list.getStringExtra("order_no"));
        assertEquals("郑州", list.getStringExtra("start_address"));
        // A field left empty is not sent as an extra at all, so reading it gives null rather than
        // an empty string.
        assertNull(list.getStringExtra("goods_name"));
        assertEquals(1, list.getIntExtra("flag", 0));
        assertTrue(s.isFinishing());
    }
}
