/*
 * Checks both map pickers from the home quote with no login. The first test fixes the start
 * location through a system property, searches with a keyword that matches nothing and then one
 * that matches, picks the single result, saves the map pick, and checks the start address text and
 * the consigner latitude stored in the quote's order bean. The second saves the point under the
 * marker as the end address and checks the consignee longitude. Both wait for the home screen's
 * first location fix first, and the bean's fields are read by reflection.
 */
package goods.daolema.cn.daolema.address;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import goods.daolema.cn.daolema.Activity.DragMapActivity;
import goods.daolema.cn.daolema.Activity.MainActivity;
import goods.daolema.cn.daolema.Activity.SelectAddresssListAct;
import goods.daolema.cn.daolema.TUtils.SPUtils;
import goods.daolema.cn.daolema.Activity.DragMapSelectAtivity;
import goods.daolema.cn.daolema.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 6 and 7: picking a point on the map, with keyword search (DragMapSelectAtivity) and without (DragMapActivity). */
public class MapTest extends AddressBase {

    /** The app's start without a login, once the home screen has its first location fix. */
    private static MainActivity home() throws Exception {
        MainActivity main = (MainActivity) startApp();
        // A latitude of 0 in the preferences means no fix has been stored yet, so the wait lasts
        // until one arrives.
        waitFor(() -> SPUtils.getDouble(app(), "LATITUDE") != 0);
        return main;
    }

    @Test
    public void searchNearbyPicksAPlaceForTheQuote() throws Exception {
        // The property is set only around the app's start and cleared in finally, so it does not
        // leak into later tests even when the start throws.
        System.setProperty("baidu.location", "39.9929,116.3124");
        MainActivity main;
        try {
            main = home();
        } finally {
            System.clearProperty("baidu.location");
        }
        DragMapSelectAtivity m = (DragMapSelectAtivity) click(main, R.id.btnStartAddress_netgrid);
        final TextView shown = m.findViewById(R.id.visiable_address);
        waitFor(() -> shown.getText().length() > 0);
        // A keyword with no matches gives only the no-results toast and opens no list.
        type(m, R.id.map_search, "不存在的地方");
        tap(m, R.id.map_search_btn);
        waitFor(() -> "没有找到检索结果".equals(ShadowToast.getTextOfLatestToast()));
        type(m, R.id.map_search, "中关村");
        // A keyword that matches opens the results list instead.
        SelectAddresssListAct l = (SelectAddresssListAct) click(m, R.id.map_search_btn);
        final ListView list = l.findViewById(android.R.id.list);
        waitFor(() -> rows(list) == 1);
        assertTrue(texts(row(list, 0)).contains("中关村"));
        list.performItemClick(row(list, 0), 0, 0);
        deliver(m, l);
        // Once the pick is handed back, the map's shown address is replaced by the chosen place's
        // name, joined from its street and place text.
        waitFor(() -> shown.getText().toString().equals("中关村大街中关村"));
        String picked = mapPick(m);
        deliver(main, m);
        assertEquals(picked, ((TextView) main.findViewById(R.id.txtStartAddress)).getText().toString());
        // The saved latitude must match the chosen place to within 0.0001.
        assertEquals(39.9894, Double.parseDouble(faHuo(main, "getConsigner_latitude")), 0.0001);
    }

    @Test
    public void mapWithoutSearchNamesThePointUnderTheMarker() throws Exception {
        MainActivity main = home();
        DragMapActivity m = (DragMapActivity) click(main, R.id.btnEndAddress_location);
        String picked = mapPick(m);
        assertEquals("中原西路233号人民政府", picked);
        deliver(main, m);
        assertEquals(picked, ((TextView) main.findViewById(R.id.txtEndAddress)).getText().toString());
        assertEquals(113.6317, Double.parseDouble(faHuo(main, "getConsignee_longitude")), 0.0001);
    }

    /** A field of the quote's order bean, read through its getter. */
    private static String faHuo(MainActivity main, String getter) throws Exception {
        // Fragment 0 is taken to be the home quote; setAccessible lets the test read its order
        // bean field whatever the field's access.
        Object home = main.getSupportFragmentManager().getFragments().get(0);
        java.lang.reflect.Field f = home.getClass().getDeclaredField("faHuoParamBean");
        f.setAccessible(true);
        Object bean = f.get(home);
        return (String) bean.getClass().getMethod(getter).invoke(bean);
    }
}
