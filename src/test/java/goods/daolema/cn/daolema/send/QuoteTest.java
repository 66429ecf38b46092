/*
 * Checks the home tab's quote through the real screen. Each test logs in (or stays logged out),
 * starts the app and runs quote(), which answers the start, end and goods pickers and waits for a
 * price. It then reads the distance, price and insurance, opens the price detail, follows to the
 * order form or a booking, and checks the gates on login, approval state and less-than-truckload
 * goods. Preferences set through SPUtils partway through a test change what the next click does,
 * so their order matters.
 */
package goods.daolema.cn.daolema.send;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import goods.daolema.cn.daolema.Activity.LoginActivity;
import goods.daolema.cn.daolema.Activity.SendGoodsNewActivity;
import goods.daolema.cn.daolema.Activity.TestActivity;
import goods.daolema.cn.daolema.R;
import goods.daolema.cn.daolema.TUtils.SPUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The home tab: the quote, the tariff shown, ordering now and the gates before it. */
public class QuoteTest extends SendSteps {

    @Test
    public void mapPicksAndGoodsGiveDistanceEtaPriceAndInsurance() throws Exception {
        savedLogin();
        Activity main = startApp();
        quote(main, R.id.btnStartAddress_location, R.id.btnEndAddress_location);
        assertEquals("38.354公里, 预计到达时间:0.06天", text(main, R.id.txtDistance));
        // With a start price of 30 for 5 km and 2.5 for each started further km: 38.354 - 5 =
        // 33.354 gives 34 steps, 34 × 2.5 = 85, and 30 + 85 = 115.0.
        assertEquals("预估价:115.0元", text(main, R.id.txtAmountPrices));
        assertEquals("30", text(main, R.id.insurance_money));
    }

    @Test
    public void priceDetailShowsTheTariffOrTakesTheShippersOwnPrice() throws Exception {
        savedLogin();
        Activity main = startApp();
        quote(main, R.id.btnStartAddress_location, R.id.btnEndAddress_location);
        main.findViewById(R.id.txtAmountPrices).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        // The dialog's text is collected in view order as a list of strings, labels and values
        // interleaved.
        assertEquals("[价格明细, 用户等级：, 普通货主, 车辆类型：, 小面包车, 起步价(元)：, 30, 起步里程(公里)：, 5, 续程价(元)：, 2.5, "
                + "续程里程(公里)：, 1, 距离(公里)：, 38.354, 订单金额(元)：, 115]", texts(d.getWindow().getDecorView()).toString());
        d.dismiss();

        // With user_defined_price "1", the same click opens an editable price prefilled with the
        // quote instead of the tariff.
        SPUtils.put(app(), "user_defined_price", "1");
        main.findViewById(R.id.txtAmountPrices).performClick();
        Dialog own = ShadowDialog.getLatestDialog();
        android.widget.EditText price = own.findViewById(R.id.price);
        assertEquals("115.0", price.getText().toString());
        price.setText("99");
        own.findViewById(R.id.ok).performClick();
        // The shipper's own price is shown as typed, without a decimal.
        assertEquals("预估价:99元", text(main, R.id.txtAmountPrices));
    }

    @Test
    public void orderNowOrBookingOpensTheOrderFormWithTheQuote() throws Exception {
        savedLogin();
        Activity main = startApp();
        quote(main, R.id.btnStartAddress_location, R.id.btnEndAddress_location);
        Activity form = click(main, R.id.btnSendNow);
        assertEquals(SendGoodsNewActivity.class, form.getClass());
        waitFor(() -> ((Spinner) form.findViewById(R.id.spinner11)).getAdapter() != null);
        // The form receives the quote's freight, insurance and goods name.
        assertEquals("运输金额: 115.0元, 保险金额: 30元", text(form, R.id.total_money));
        assertEquals("家具", text(form, R.id.goods_info));

        // Confirming the date picker opens a time picker. It is dismissed here so the second pass
        // can book a real time.
        main.findViewById(R.id.btnOrderTime).performClick();
        press((android.app.DatePickerDialog) ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog() instanceof android.app.TimePickerDialog);
        ShadowDialog.getLatestDialog().dismiss();

        java.util.Calendar day = java.util.Calendar.getInstance();
        // Books tomorrow so the chosen time lies ahead of now.
        day.add(java.util.Calendar.DATE, 1);
        main.findViewById(R.id.btnOrderTime).performClick();
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DATE));
        press(date);
        android.app.TimePickerDialog time = (android.app.TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 5);
        press(time);
        // After the time is confirmed the booking screen starts, showing the date as yyyy-MM-dd
        // and the time 09:05.
        Activity booked = follow(main);
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(day.getTime()) + " 09:05", text(booked, R.id.txtSendTime));
    }

    @Test
    public void orderAndPriceDetailNeedLoginOrderingNeedsApprovalAndLtlNeedsWeightAndVolume() throws Exception {
        Activity main = startApp();
        quote(main, R.id.btnStartAddress_location, R.id.btnEndAddress_location);
        // Logged out, the distance still shows but the arrival estimate is "--".
        assertEquals("38.354公里, 预计到达时间:--天", text(main, R.id.txtDistance));
        assertEquals(LoginActivity.class, click(main, R.id.btnSendNow).getClass());
        assertEquals(LoginActivity.class, click(main, R.id.txtAmountPrices).getClass());
        // Gives any dialog from the price click time to appear, then checks that none is left
        // showing.
        Thread.sleep(500);
        waitFor(() -> true);
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());

        savedLogin();
        SPUtils.put(app(), "APPROVE_STATE", "1");
        // APPROVE_STATE "1" sends ordering to TestActivity. "2" only shows the pending-approval
        // toast and starts nothing.
        assertEquals(TestActivity.class, click(main, R.id.btnSendNow).getClass());
        SPUtils.put(app(), "APPROVE_STATE", "2");
        while (Shadows.shadowOf(main).getNextStartedActivity() != null) ;
        main.findViewById(R.id.btnSendNow).performClick();
        assertEquals("您的帐号正在认证中，需等待认证通过后才能正常下单", ShadowToast.getTextOfLatestToast());
        waitFor(() -> Shadows.shadowOf(main).getNextStartedActivity() == null);

        // Goods with volume 6 but no weight or declared value.
        answer(main, R.id.rl_goods_info, goods("", "6", ""));
        ((Spinner) main.findViewById(R.id.spinner_freight_mode)).setSelection(1);
        // Position 1 of the freight-mode spinner needs both weight and volume, so it warns while
        // the earlier 115.0 quote stays.
        waitFor(() -> "零担需输入货物体积与重量!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("预估价:115.0元", text(main, R.id.txtAmountPrices));
    }

    private static void press(android.app.AlertDialog dialog) {
        // Idles the main looper after confirming so the next dialog or activity exists when the
        // caller looks for it.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }
}
