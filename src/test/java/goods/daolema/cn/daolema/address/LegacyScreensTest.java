/*
 * Starts the older sending and receiving address screens directly, with the extras each one reads,
 * after a saved login and the app's start. The first test walks the sending screens in turn: a
 * picking list that returns the tapped row, an edit form, a new form filled through the area
 * picker, a managing list that deletes after a confirm dialog, and the consigner info screen. The
 * second test checks that the receiving new form refuses a bad phone and stays open before saving,
 * and that the receiving edit form shows the stored area and keeps it. Every save is checked by
 * reading the row back from the server's shipper_addresses table.
 */
package goods.daolema.cn.daolema.address;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import android.content.Intent;
import com.google.gson.Gson;

import goods.daolema.cn.daolema.Activity.AreaSelectorDialog;
import goods.daolema.cn.daolema.Activity.EditSendAddressActivtity;
import goods.daolema.cn.daolema.Activity.EditShouHuoAddressActivity;
import goods.daolema.cn.daolema.Activity.MySendGoodsAddressActivity;
import goods.daolema.cn.daolema.Activity.NewSendGoodsAddress;
import goods.daolema.cn.daolema.Activity.NewShouHuoAddressActivity;
import goods.daolema.cn.daolema.Activity.PersonsInfoActivity;
import goods.daolema.cn.daolema.Bean.SendAddress;
import goods.daolema.cn.daolema.Bean.ShouhuoAddress;
import goods.daolema.cn.daolema.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The older address screens nothing in the app starts, started with the extras they read. */
public class LegacyScreensTest extends AddressBase {

    /**
     * Builds the "bean" extra the edit screens read: the stored row for the id is turned into JSON
     * and then into the bean class, so the screen opens with the store's own values. The cast
     * needs the bean class to be Serializable.
     */
    private static Intent withBean(Class<?> screen, Class<?> bean, String id) {
        Gson gson = new Gson();
        return new Intent(app(), screen).putExtra("bean", (java.io.Serializable) gson.fromJson(gson.toJson(address(id)), bean));
    }

    @Test
    public void sendingAddressListPicksEditsAndAddsWithItsOwnForms() throws Exception {
        savedLogin();
        startApp();
        // With isOk set, the list is expected to answer a row tap with a result, which the
        // assertion below reads.
        MySendGoodsAddressActivity list = start(MySendGoodsAddressActivity.class,
                new Intent(app(), MySendGoodsAddressActivity.class).putExtra("isOk", true));
        final ListView rows = list.findViewById(android.R.id.list);
        // The store starts with one sending address, so the wait is for exactly one row.
        waitFor(() -> rows(rows) == 1);
        rows.performItemClick(row(rows, 0), 0, 0);
        // The result intent carries the tapped SendAddress under "item"; row 0 is address 1.
        assertEquals("1", ((SendAddress) Shadows.shadowOf(list).getResultIntent().getSerializableExtra("item")).getId());

        EditSendAddressActivtity edit = start(EditSendAddressActivtity.class, withBean(EditSendAddressActivtity.class, SendAddress.class, "1"));
        type(edit, R.id.et_unit, "到了么郑州总仓");
        tap(edit, R.id.header_right_text1);
        // The save finishes the screen only after the server has answered, so the wait comes
        // before the store is read.
        waitFor(edit::isFinishing);
        assertEquals("到了么郑州总仓", address("1").get("address_name"));
        // Only the unit was typed, so the area the bean brought in is saved unchanged.
        assertEquals("河南省 郑州市 金水区", address("1").get("area_full_name"));

        NewSendGoodsAddress n = start(NewSendGoodsAddress.class, null);
        type(n, R.id.et_name, "钱七");
        type(n, R.id.et_phone, "15800000003");
        type(n, R.id.et_address, "人民大道200号");
        type(n, R.id.et_unit, "上海仓");
        // The picker's pages go province, city, district, and each page lists the children of the
        // previous pick, so they are chosen in that order.
        AreaSelectorDialog d = (AreaSelectorDialog) click(n, R.id.address_max);
        pickArea(d, "1", "上海市");
        pickArea(d, "2", "市辖区");
        pickArea(d, "3", "黄浦区");
        tap(d, R.id.btnOk);
        deliver(n, d);
        tap(n, R.id.header_right_text1);
        waitFor(n::isFinishing);
        Map<String, Object> row = server.store().find("shipper_addresses", "connect_person", "钱七");
        // Type "2" is the same code as the manager's sending tab, so this form stores a sending
        // address.
        assertEquals("2", row.get("address_type"));
        assertEquals("上海市 市辖区 黄浦区", row.get("area_full_name"));

        // Without isOk the list manages rows rather than picking, and it now shows address 1 plus
        // the one just added.
        MySendGoodsAddressActivity manage = start(MySendGoodsAddressActivity.class, null);
        final ListView all = manage.findViewById(android.R.id.list);
        waitFor(() -> rows(all) == 2);
        // Row 1 is the address added above; the confirm dialog's positive button does the delete.
        row(all, 1).findViewById(R.id.address_delete).performClick();
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> rows(all) == 1);
        assertNull(server.store().find("shipper_addresses", "connect_person", "钱七"));

        PersonsInfoActivity p = start(PersonsInfoActivity.class, null);
        assertEquals("发货人信息", ((TextView) p.findViewById(R.id.header_text)).getText().toString());
    }

    @Test
    public void receivingFormsStayOpenOnBadInputAndSave() throws Exception {
        savedLogin();
        startApp();
        NewShouHuoAddressActivity n = start(NewShouHuoAddressActivity.class, null);
        type(n, R.id.et_name, "孙八");
        // Four digits are not a valid phone, so the save is refused with a toast and the form is
        // left open.
        type(n, R.id.et_phone, "1234");
        tap(n, R.id.header_right_text1);
        assertEquals("手机号不能为空或不合法，请重试！", ShadowToast.getTextOfLatestToast());
        assertTrue(!n.isFinishing());
        type(n, R.id.et_phone, "18600000004");
        type(n, R.id.et_address, "府前路1号");
        type(n, R.id.et_unit, "广州仓");
        AreaSelectorDialog d = (AreaSelectorDialog) click(n, R.id.address_max);
        pickArea(d, "1", "广东省");
        pickArea(d, "2", "广州市");
        pickArea(d, "3", "越秀区");
        tap(d, R.id.btnOk);
        deliver(n, d);
        tap(n, R.id.header_right_text1);
        waitFor(n::isFinishing);
        assertEquals("广东省 广州市 越秀区", server.store().find("shipper_addresses", "connect_person", "孙八").get("area_full_name"));

        // Address 2 is the receiving address in the starting store.
        EditShouHuoAddressActivity e = start(EditShouHuoAddressActivity.class, withBean(EditShouHuoAddressActivity.class, ShouhuoAddress.class, "2"));
        assertEquals("北京市 市辖区 海淀区", ((TextView) e.findViewById(R.id.address)).getText().toString());
        type(e, R.id.et_name, "李四四");
        type(e, R.id.et_unit, "北京办");
        tap(e, R.id.header_right_text1);
        waitFor(e::isFinishing);
        assertEquals("李四四", address("2").get("connect_person"));
        // Only the name and unit were typed, so the area id carried in by the bean is kept.
        assertEquals("110108", address("2").get("area_id"));
    }
}
