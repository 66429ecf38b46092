/*
 * Drives the shipper certification screens end to end against the test server: the one-page
 * TestActivity form, and the two-step flow from MyTestingActivity to CompanyApprove. Each test
 * fills fields through the MeTestBase helpers and answers the photo and area pickers with canned
 * results. It then waits for the screen to react and checks what was sent in the server's shippers
 * row with id 1 and in its stored files. Other tests check that the form refuses bad input before
 * any request, that IdcardValidator accepts and rejects ID numbers, and that an unsubmitted form
 * gets its fields back after its activity is destroyed and rebuilt.
 */
package goods.daolema.cn.daolema.me;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.Map;

import goods.daolema.cn.daolema.Activity.CompanyApprove;
import goods.daolema.cn.daolema.Activity.MainActivity;
import goods.daolema.cn.daolema.Activity.MyTestingActivity;
import goods.daolema.cn.daolema.Activity.TestActivity;
import goods.daolema.cn.daolema.Constant.NetWork;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.IdcardValidator;
import goods.daolema.cn.daolema.TUtils.SPUtils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 3 and 4: shipper certification, one form and two steps; required fields, ID numbers, the draft. */
public class CertificationTest extends MeTestBase {

    @Test
    public void certificationFormUploadsPhotosAndIsShownBackReadOnly() throws Exception {
        // With approve_state "4" on the server's record, the app's start is expected to lead to
        // TestActivity, as the next assertion checks; the submit later turns the state into "2".
        shipper().put("approve_state", "4");
        Activity test = follow(main());
        assertEquals(TestActivity.class, test.getClass());
        // Waits for both the commit button and the prefilled real name, so the typing below starts
        // only after the screen has filled itself from the server record.
        waitFor(() -> test.findViewById(R.id.my_commit).getVisibility() == View.VISIBLE
                && ((EditText) test.findViewById(R.id.real_name)).getText().length() > 0);
        type(test, R.id.real_name, "张小三");
        type(test, R.id.real_card, "11010519491231002X");
        ((RadioButton) test.findViewById(R.id.shipper_class2)).setChecked(true);
        type(test, R.id.real_company, "南京货运");
        type(test, R.id.real_company_address, "中山路2号");
        area(test, R.id.real_address, "440105", "广东省 广州市 海珠区");
        // The four photo views in the order of the screen's imageCache slots: picking view i fills
        // slot i, which waitForPhoto polls before the next pick starts.
        int[] views = {R.id.real_img, R.id.card_img, R.id.card_img2, R.id.licence_img};
        for (int i = 0; i < views.length; i++) {
            pick(test, views[i]);
            waitForPhoto(test, i);
        }
        test.findViewById(R.id.my_commit).performClick();
        // A successful submit finishes the activity; waiting for that makes sure the server's
        // record was written before it is read below.
        waitFor(test::isFinishing);

        Map<String, Object> s = shipper();
        // Expected fields in order: state "2", the typed name and ID, shipper_class "2" from the
        // second radio button, the company, and the area's full name from the picker; the area id
        // "440105" is not compared.
        assertEquals(Arrays.asList("2", "张小三", "11010519491231002X", "2", "南京货运", "广东省 广州市 海珠区"), Arrays.asList(
                s.get("approve_state"), s.get("real_name"), s.get("id_card"), s.get("shipper_class"), s.get("company_name"),
                s.get("area_full_name")));
        // The app also keeps the new state in its shared preferences under APPROVE_STATE.
        assertEquals("2", SPUtils.getString(test, "APPROVE_STATE"));
        for (String photo : new String[]{"real_pic", "id_card_front", "id_card_reverse", "company_license_pic"}) {
            String path = (String) s.get(photo);
            // Each stored photo path is fetched over HTTP through NetWork.at and must match, byte
            // for byte, what the server stored under that path.
            try (InputStream in = new URL(NetWork.at("http://203.0.113.10/" + path)).openStream()) {
                assertArrayEquals(server.store().files.get(path), com.zalbefen.xhttp.XHttp.readAll(in));
            }
        }

        // Opening the tile again shows the submitted record read-only: the commit button is hidden
        // and the area and radio are restored from the server.
        Activity again = meTile(openMe(), "货主认证");
        waitFor(() -> "张小三".equals(text(again, R.id.real_name)));
        assertEquals(View.GONE, again.findViewById(R.id.my_commit).getVisibility());
        assertEquals("广东省 广州市 海珠区", text(again, R.id.real_address));
        assertTrue(((RadioButton) again.findViewById(R.id.shipper_class2)).isChecked());
    }

    @Test
    public void twoStepCertificationMergesCompanyIntoThePersonalRecord() throws Exception {
        // main() sets up the saved login and the app's start; the personal step is then started
        // directly rather than reached through the menu.
        main();
        Activity personal = start(MyTestingActivity.class, null);
        waitFor(() -> ((EditText) personal.findViewById(R.id.real_name)).getText().length() > 0);
        // The name is prefilled from the server and kept as shown, so the expectation below reuses
        // whatever the screen held.
        String name = text(personal, R.id.real_name);
        type(personal, R.id.real_card, "320102198001011238");
        ((RadioButton) personal.findViewById(R.id.shipper_class2)).setChecked(true);
        pick(personal, R.id.real_img);
        waitForPhoto(personal, 0);
        // next_footer moves on to the company step, whose commit returns to MainActivity.
        Activity company = clickWait(personal, R.id.next_footer);
        assertEquals(CompanyApprove.class, company.getClass());
        type(company, R.id.real_company, "宁运公司");
        type(company, R.id.real_company_address, "汉中路3号");
        // On this screen the area picker is opened from renzheng_address_img rather than from the
        // address text.
        area(company, R.id.renzheng_address_img, "410105", "河南省 郑州市 金水区");
        pick(company, R.id.licence_img);
        waitForPhoto(company, 0);
        assertEquals(MainActivity.class, clickWait(company, R.id.my_commit).getClass());

        // Both steps end up in the one shippers row: personal fields from the first screen,
        // company fields including company_address from the second.
        Map<String, Object> s = shipper();
        assertEquals(Arrays.asList("2", name, "320102198001011238", "2", "宁运公司", "河南省 郑州市 金水区", "汉中路3号"), Arrays.asList(
                s.get("approve_state"), s.get("real_name"), s.get("id_card"), s.get("shipper_class"), s.get("company_name"),
                s.get("area_full_name"), s.get("company_address")));
        // Only the presence of the two uploaded files is checked here, not their bytes.
        assertTrue(server.store().files.containsKey((String) s.get("real_pic")));
        assertTrue(server.store().files.containsKey((String) s.get("company_license_pic")));
    }

    @Test
    public void formRefusesMissingFieldsAndBadIdNumbersBeforeSending() throws Exception {
        shipper().put("approve_state", "4");
        Activity test = follow(main());
        waitFor(() -> ((EditText) test.findViewById(R.id.real_name)).getText().length() > 0);
        // Each case holds name, ID, area text and the expected toast: in turn an empty name, an
        // empty area, and an ID whose check digit fails while the other fields are filled.
        String[][] cases = {{"", "11010519491231002X", "", "不能为空哦。。"}, {"李四", "11010519491231002X", "", "请选择所在地区"},
                {"李四", "110105194912310021", "江苏省", "身份证号码不正确"}};
        for (String[] c : cases) {
            type(test, R.id.real_name, c[0]);
            type(test, R.id.real_card, c[1]);
            ((android.widget.TextView) test.findViewById(R.id.real_address)).setText(c[2]);
            test.findViewById(R.id.my_commit).performClick();
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // The pause and an idle wait give any request time to reach the server before the test
        // checks that the state is still "4" and the form is still open.
        Thread.sleep(300);
        waitFor(() -> true);
        assertEquals("4", shipper().get("approve_state"));
        assertFalse(test.isFinishing());
    }

    @Test
    public void idNumbersNeedProvinceRealBirthDateAndChecksum() {
        // Valid: an 18-digit number with a lower-case x check character, and a 15-digit number.
        // Rejected in turn: a wrong check digit, province code 99, a 30 February birth date, and a
        // 13-digit length.
        IdcardValidator v = new IdcardValidator();
        assertTrue(v.isValidatedAllIdcard("11010519491231002x"));
        assertTrue(v.isValidatedAllIdcard("110105491231002"));
        assertFalse(v.isValidatedAllIdcard("110105194912310021"));
        assertFalse(v.isValidatedAllIdcard("990105194912310028"));
        assertFalse(v.isValidatedAllIdcard("110105194902300021"));
        assertFalse(v.isValidatedAllIdcard("1101051949123"));
    }

    @Test
    public void uncertifiedFormKeepsItsDraft() throws Exception {
        // Preferences are seeded directly with a shipper id and APPROVE_STATE "1", without the
        // app's start or login.
        SPUtils.put(app(), "SHIPPERID", "1");
        SPUtils.put(app(), "APPROVE_STATE", "1");
        ActivityController<TestActivity> first = Robolectric.buildActivity(TestActivity.class).setup();
        type(first.get(), R.id.real_name, "王五");
        type(first.get(), R.id.real_card, "320102198001011238");
        ((RadioButton) first.get().findViewById(R.id.shipper_class2)).setChecked(true);
        // The first instance is torn down fully; the second, built fresh, must show the typed
        // draft again.
        first.pause().stop().destroy();
        TestActivity second = Robolectric.buildActivity(TestActivity.class).setup().get();
        assertEquals("王五", text(second, R.id.real_name));
        assertEquals("320102198001011238", text(second, R.id.real_card));
        assertTrue(((RadioButton) second.findViewById(R.id.shipper_class2)).isChecked());
        // The License section is visible again along with the restored second shipper class.
        assertEquals(View.VISIBLE, second.findViewById(R.id.License).getVisibility());
    }
}
