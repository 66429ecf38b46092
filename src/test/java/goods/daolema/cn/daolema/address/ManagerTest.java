/*
 * Opens the saved-address manager from the Me tab's tile and checks its two tabs, type "2" for
 * sending and type "1" for receiving, each starting with one stored row. It then edits the sending
 * row through the edit button's form, changing only the floor, and deletes the receiving row after
 * confirming the dialog. Each step is checked against the server's shipper_addresses table.
 */
package goods.daolema.cn.daolema.address;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import goods.daolema.cn.daolema.Activity.NewAddressActivity;
import goods.daolema.cn.daolema.Fragment.AddressListAct;
import goods.daolema.cn.daolema.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The saved-address manager from the Me tab's "常用地址" tile: both types listed, edit, delete. */
public class ManagerTest extends AddressBase {

    @Test
    public void managerListsEachTypeEditsAndDeletes() throws Exception {
        AddressListAct a = (AddressListAct) meTile("常用地址");
        final ListView sending = tabList(a, "2");
        final ListView receiving = tabList(a, "1");
        // Both tabs load their lists separately, so the wait covers the two of them.
        waitFor(() -> rows(sending) == 1 && rows(receiving) == 1);
        assertTrue(texts(row(sending, 0)).contains("河南省 郑州市 金水区农业路8号河南博物院"));
        assertTrue(texts(row(receiving, 0)).contains("李四"));

        // edit: the area and company stay as they were, the floor changes
        row(sending, 0).findViewById(R.id.edit_btn).performClick();
        // follow gives the form that the row's edit button started from the manager.
        NewAddressActivity edit = (NewAddressActivity) follow(a);
        assertEquals("编辑发货地址", ((TextView) edit.findViewById(R.id.header_text)).getText().toString());
        type(edit, R.id.floor_info, "3楼");
        tap(edit, R.id.submit_btn);
        waitFor(edit::isFinishing);
        assertEquals("3楼", address("1").get("floor_info"));
        // The area id and company name were not typed, so they must come back as they were stored.
        assertEquals("410105", address("1").get("area_id"));
        assertEquals("到了么郑州仓", address("1").get("address_name"));

        // delete, confirmed
        row(receiving, 0).findViewById(R.id.address_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The row leaves the list only after the server's reply, so the wait comes before the
        // store check and the toast.
        waitFor(() -> rows(receiving) == 0);
        assertNull(address("2"));
        assertEquals("删除", ShadowToast.getTextOfLatestToast());
    }
}
