/*
 * Covers the Me tab, the own profile and the menu codes that decide which tiles show. Codes
 * granted to user 1 are inserted into the server's user_models table, and the tiles are expected
 * to follow them. Another test registers a new shipper and expects a ten-tile menu for its own
 * system user. MenuBean.accept is also checked directly: an empty code shows even with null, and
 * any other code shows only when the granted list holds it as a whole entry.
 */
package goods.daolema.cn.daolema.me;

import android.app.Activity;
import android.widget.CheckBox;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;
import goods.daolema.cn.daolema.Activity.MainActivity;
import goods.daolema.cn.daolema.Activity.MyInfoActivity;
import goods.daolema.cn.daolema.Activity.RegisterActivity;
import goods.daolema.cn.daolema.Activity.TestActivity;
import goods.daolema.cn.daolema.Bean.MenuBean;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.SPUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 1 and 2: the Me tab and the own profile; the menu codes rule. */
public class MeTest extends MeTestBase {

    @Test
    public void meTabShowsNameLevelAndTheTilesTheServerGrants() throws Exception {
        // Grants two menu codes to user 1 in user_models; the five tiles expected below depend on
        // them.
        for (String code : new String[]{"hw_freight_shipper_4self_main", "hw_freight_comment_main"}) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("user_id", "1");
            row.put("code", code);
            server.store().insert("user_models", row);
        }
        Activity main = openMe();
        waitFor(() -> !text(main, R.id.me_name).isEmpty());
        assertEquals("张三\n(普通货主)", text(main, R.id.me_name));
        assertEquals(Arrays.asList("货主认证", "我的司机", "我的评价", "签收订单", "我的反馈"), tiles(main));
        // Also checks that opening Me sent the device's push registration id to the shipper
        // record.
        waitFor(() -> JPushInterface.getRegistrationID(main).equals(shipper().get("registration_id")));
        Activity test = meTile(main, "货主认证");
        assertEquals(TestActivity.class, test.getClass());
        // Removes the grant rows this test added.
        server.store().table("user_models").clear();
    }

    @Test
    public void ownProfileShowsTheServersRecord() throws Exception {
        // The company name is set only on the server, so seeing it on screen shows the profile is
        // read from the server record.
        shipper().put("company_name", "南京货运");
        Activity info = click(openMe(), R.id.my_info);
        assertEquals(MyInfoActivity.class, info.getClass());
        waitFor(() -> texts(info.getWindow().getDecorView()).contains("13800000000"));
        assertTrue(texts(info.getWindow().getDecorView()).containsAll(Arrays.asList("张三", "男士", "南京货运")));
    }

    @Test
    public void newlyRegisteredShipperGetsTheMenuOfItsOwnUser() throws Exception {
        grantAll();
        Activity reg = start(RegisterActivity.class, null);
        type(reg, R.id.regis_phone, "13811112222");
        reg.findViewById(R.id.regis_btn_huoqu).performClick();
        // validCode becomes non-null once the code request is answered; the code typed next is the
        // one the server issued for that phone.
        waitFor(() -> ReflectionHelpers.getField(reg, "validCode") != null);
        type(reg, R.id.regis_ma, server.store().code("13811112222"));
        type(reg, R.id.regis_psw, "abcdef");
        type(reg, R.id.regis_psw_again, "abcdef");
        ((CheckBox) reg.findViewById(R.id.chenk)).setChecked(true);
        reg.findViewById(R.id.regis_btn).performClick();
        waitFor(() -> Shadows.shadowOf(reg).peekNextStartedActivity() != null);
        // The new shipper row's sys_user_id must be what the app saved as SYSTEM_ID.
        Object user = server.store().find("shippers", "tell_phone", "13811112222").get("sys_user_id");
        assertEquals(user, SPUtils.getString(app(), "SYSTEM_ID"));
        Activity main = start(MainActivity.class, null);
        main.findViewById(R.id.ll_more).performClick();
        waitFor(() -> grid(main) != null && grid(main).getAdapter() != null && grid(main).getAdapter().getCount() == 10);
    }

    @Test
    public void menuEntryShowsWhenItsCodeIsEmptyOrGranted() {
        // accept takes the granted codes as one comma-separated string: an empty code accepts even
        // null, while a code needs an exact entry (a space after the comma is allowed), so a
        // longer code, a prefix or an empty list does not match.
        MenuBean always = new MenuBean(TestActivity.class, "我的司机", 0, "");
        MenuBean coded = new MenuBean(TestActivity.class, "我的消息", 0, "hw_freight_msg_my_main");
        assertTrue(always.accept(null));
        assertTrue(coded.accept("hw_freight_comment_main, hw_freight_msg_my_main"));
        assertFalse(coded.accept("hw_freight_msg_my_main_all,hw_freight_msg"));
        assertFalse(coded.accept(""));
    }
}
