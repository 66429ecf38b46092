/*
 * Drives the saved-address screen (ShouSendGoodsActivity) end to end in two modes. In pick mode, a
 * logged-in user opens it from the main screen's start-address button. The test waits for the
 * single saved row, taps it and passes the screen's result back to the main screen, whose
 * start-address text must then hold that address. In manage mode, the screen is opened from the
 * signing-orders tile with no signing address stored. It must show a toast and start the
 * new-address form, whose verification-code row is visible.
 */
package goods.daolema.cn.daolema.address;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import goods.daolema.cn.daolema.Activity.MainActivity;
import goods.daolema.cn.daolema.Activity.QianshouActivity;
import goods.daolema.cn.daolema.Activity.ShouSendGoodsActivity;
import goods.daolema.cn.daolema.Activity.NewAddressActivity;
import goods.daolema.cn.daolema.R;

import static org.junit.Assert.assertEquals;

/** The saved-address list per type: pick mode returns the chosen address, manage mode sends an empty list to a new one. */
public class PickModeTest extends AddressBase {

    @Test
    public void pickModeReturnsTheChosenAddressToTheQuote() throws Exception {
        savedLogin();
        MainActivity main = (MainActivity) startApp();
        ShouSendGoodsActivity s = (ShouSendGoodsActivity) click(main, R.id.btnStartAddress_netgrid);
        assertEquals("发货地址", ((TextView) s.findViewById(R.id.header_text)).getText().toString());
        final ListView list = s.findViewById(android.R.id.list);
        // The list fills only after its reply arrives, so the tap waits for exactly one row;
        // tapping earlier would find no row 0.
        waitFor(() -> rows(list) == 1);
        list.performItemClick(row(list, 0), 0, 0);
        deliver(main, s);
        assertEquals("农业路8号河南博物院", ((TextView) main.findViewById(R.id.txtStartAddress)).getText().toString());
    }

    @Test
    public void manageModeWithNoSigningAddressOpensANewOne() throws Exception {
        QianshouActivity q = (QianshouActivity) meTile("签收订单");
        ShouSendGoodsActivity s = (ShouSendGoodsActivity) click(q, R.id.header_right_text1);
        assertEquals("签收地址", ((TextView) s.findViewById(R.id.header_text)).getText().toString());
        // With an empty list the screen starts the new-address form by itself, so the test waits
        // for that pending activity before it reads the toast and follows it.
        waitFor(() -> Shadows.shadowOf(s).peekNextStartedActivity() != null);
        assertEquals("请先添加常用地址", ShadowToast.getTextOfLatestToast());
        NewAddressActivity n = (NewAddressActivity) follow(s);
        assertEquals("新建签收地址", ((TextView) n.findViewById(R.id.header_text)).getText().toString());
        assertEquals(View.VISIBLE, n.findViewById(R.id.ll_yanzhengma).getVisibility());
    }
}
