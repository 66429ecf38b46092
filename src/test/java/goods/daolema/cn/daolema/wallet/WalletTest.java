/*
 * Drives the app's wallet screens under Robolectric against a test server whose store both seeds
 * the data and records what the app sends. Most tests enter through wallet(), which opens the
 * wallet from the Me tab and waits for its figures. They then click through to a sub-page, act,
 * and check both the screen and the rows the server wrote. Account figures are read live through
 * account(). Tests that change the store (bank cards, income) put the old values back, because the
 * withdrawal tests expect one default card with id 1.
 */
package goods.daolema.cn.daolema.wallet;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import goods.daolema.cn.daolema.Activity.AddBankCard;
import goods.daolema.cn.daolema.Activity.AlipayOrderActivity;
import goods.daolema.cn.daolema.Activity.MoreTiXianRecode;
import goods.daolema.cn.daolema.Activity.MyBank;
import goods.daolema.cn.daolema.Activity.MyWalletActivity;
import goods.daolema.cn.daolema.Activity.RechargeActivity;
import goods.daolema.cn.daolema.Activity.RechargeRecordActivity;
import goods.daolema.cn.daolema.Activity.TixianActivity;
import goods.daolema.cn.daolema.Activity.TixianRecord;
import goods.daolema.cn.daolema.Activity.ZhaunRuActivity;
import goods.daolema.cn.daolema.Bean.MyBillBean;
import goods.daolema.cn.daolema.Bean.TixianBean;
import goods.daolema.cn.daolema.Bean.TixianRecordBean;
import goods.daolema.cn.daolema.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1-6 and 9: wallet, recharge (unpaid), bills, withdrawal, transfer-in, payout accounts, the pages nothing starts. */
public class WalletTest extends WalletTestBase {

    /** The wallet from the Me tab, once its figures have come. */
    static Activity wallet() throws Exception {
        // Waiting until the total reads "¥" plus the store's account_money means the wallet's load
        // has landed, so callers can read any figure without racing it.
        Activity wallet = meTile(main(), "我的钱包");
        assertEquals(MyWalletActivity.class, wallet.getClass());
        waitFor(() -> text(wallet, R.id.total_money_money).equals("¥" + account().get("account_money")));
        return wallet;
    }

    @Test
    public void walletShowsTheBalancesAndOnlyTheRechargeRow() throws Exception {
        Activity wallet = wallet();
        assertEquals(Arrays.asList("冻结金额：" + account().get("frozen_money"), "可用金额：" + account().get("available_money"), "账单明细"),
                Arrays.asList(text(wallet, R.id.dongjie_money), text(wallet, R.id.keyong_money), text(wallet, R.id.header_right_text)));
        // Of the wallet's rows only recharge is shown; withdrawal, transfer-in, bank cards and the
        // income figure are all expected hidden.
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.rl_chongzhi).getVisibility());
        for (int id : new int[]{R.id.rl_tixian, R.id.rl_zhuanru, R.id.rl_bank, R.id.shouru_money}) {
            assertEquals(View.GONE, wallet.findViewById(id).getVisibility());
        }
    }

    @Test
    public void rechargeByAlipayShowsTheCreditedAmountAndStaysUnpaid() throws Exception {
        Activity recharge = click(wallet(), R.id.rl_chongzhi);
        assertEquals(RechargeActivity.class, recharge.getClass());
        GridView tiers = recharge.findViewById(R.id.gv);
        // The three tiers, the promotion text and the reflected account_id field fill in
        // asynchronously, so all are waited for before any tap acts on the page.
        waitFor(() -> tiers.getCount() == 3 && !text(recharge, R.id.text).isEmpty() && ReflectionHelpers.getField(recharge, "account_id") != null);
        assertEquals("充值金额满500元赠送20元，满1000元赠送50元。", text(recharge, R.id.text));
        // Tier index 1 is the 500 tier; the credited amount then becomes 500 plus the 20 bonus the
        // promotion text promises, "520.00".
        tap(tiers, 1);
        assertEquals("500", text(recharge, R.id.recharge_money));
        waitFor(() -> text(recharge, R.id.shiji_money).equals("520.00"));
        // Snapshot of the whole account row as text, compared at the end to show nothing was
        // credited.
        String before = String.valueOf(account());
        // box_recharge selects Alipay, which the order stores as pay_type "1".
        recharge.findViewById(R.id.box_recharge).performClick();
        recharge.findViewById(R.id.btn_recharge).performClick();
        waitFor(() -> server.store().findAll("recharge_orders", "pay_type", "1").size() == 1);
        Map<String, Object> order = server.store().findAll("recharge_orders", "pay_type", "1").get(0);
        // The order keeps the typed and credited amounts separately, and pay_state "0" marks it
        // unpaid.
        assertEquals(Arrays.asList("500.00", "520.00", "0"), Arrays.asList(order.get("money"), order.get("actual_money"), order.get("pay_state")));
        // The pay call runs on another thread; the sleep lets it return its result before the next
        // wait lets that result reach the screen.
        Thread.sleep(300);
        waitFor(() -> true); // the pay thread's answer (6001, unpaid) has reached the screen
        // An unpaid answer leaves the recharge page open rather than closing it.
        assertFalse(recharge.isFinishing());
        assertEquals(before, String.valueOf(account()));
    }

    @Test
    public void anUnpaidWeChatRechargeLeavesTheBalanceAsItWas() throws Exception {
        Activity recharge = click(wallet(), R.id.rl_chongzhi);
        waitFor(() -> ReflectionHelpers.getField(recharge, "account_id") != null);
        String before = String.valueOf(account());
        type(recharge, R.id.recharge_money, "80");
        // box_recharge_wx gives pay_type "2"; unlike the Alipay path this page closes once the
        // order is placed, yet the order stays unpaid at pay_state "0".
        recharge.findViewById(R.id.box_recharge_wx).performClick();
        recharge.findViewById(R.id.btn_recharge).performClick();
        waitFor(recharge::isFinishing);
        Map<String, Object> order = server.store().findAll("recharge_orders", "pay_type", "2").get(0);
        assertEquals(Arrays.asList("80.00", "0"), Arrays.asList(order.get("money"), order.get("pay_state")));
        assertEquals(before, String.valueOf(account()));
    }

    @Test
    public void billsPageOnScrollNewestFirst() throws Exception {
        // Ten payment bills for account 1, dated 1 to 10 February, added on top of the rows the
        // store already holds.
        for (int i = 1; i <= 10; i++) {
            Map<String, Object> bill = new LinkedHashMap<>();
            bill.put("account_id", "1");
            bill.put("money", "-" + i + ".00");
            bill.put("deal_type_text", "订单支付");
            bill.put("deal_status_text", "已完成");
            bill.put("create_date", String.format("2018-02-%02d 08:00:00", i));
            server.store().insert("account_bills", bill);
        }
        // Counted after inserting, so all includes the existing rows too and is the number the
        // list must reach once every page has loaded.
        int all = server.store().findAll("account_bills", "account_id", "1").size();
        Activity bills = click(wallet(), R.id.header_right_text1);
        assertEquals(MoreTiXianRecode.class, bills.getClass());
        ListView list = bills.findViewById(android.R.id.list);
        // The first page holds ten rows; selecting row 9 scrolls to its end, and the test relies
        // on that scroll to fetch the rest.
        waitFor(() -> rows(list) == 10);
        list.setSelection(9);
        waitFor(() -> rows(list) == all);
        // Newest first puts the oldest row last: a recharge of +300.00 that this test did not
        // insert, so it comes from the store's existing rows.
        MyBillBean oldest = (MyBillBean) list.getItemAtPosition(all - 1);
        assertEquals(Arrays.asList("充值", "+300.00"), Arrays.asList(oldest.getDeal_type_text(), oldest.getMoney()));
    }

    @Test
    public void withdrawalFromIncomeToTheDefaultAccountThenItsHistory() throws Exception {
        Activity wallet = wallet();
        // Read before the page opens, so the hint and the deduction below are checked against the
        // same starting income.
        String income = String.valueOf(account().get("income_money"));
        Activity tixian = click(wallet, R.id.rl_tixian);
        assertEquals(TixianActivity.class, tixian.getClass());
        assertEquals("可提现金额 " + income, ((EditText) tixian.findViewById(R.id.tixian_jin_e)).getHint().toString());
        waitFor(() -> ((ListView) tixian.findViewById(R.id.listView)).getCount() == 1);
        type(tixian, R.id.tixian_jin_e, "20");
        tixian.findViewById(R.id.tixian_btn).performClick();
        waitFor(tixian::isFinishing);
        assertEquals("提现成功", toast());
        // The server takes the amount from income_money; e.g. "100.00" becomes "80.00" after a
        // withdrawal of 20.
        assertEquals(String.format("%.2f", Double.parseDouble(income) - 20), account().get("income_money"));

        // The header link still answers while the finished page closes, and it opens the
        // withdrawal history.
        Activity record = click(tixian, R.id.header_right_text1);
        assertEquals(TixianRecord.class, record.getClass());
        ListView list = record.findViewById(android.R.id.list);
        waitFor(() -> rows(list) == 1);
        TixianRecordBean row = (TixianRecordBean) list.getItemAtPosition(0);
        // The new application awaits review and points at bank card id 1, the default card, since
        // none was picked by hand.
        assertEquals(Arrays.asList("20.00", "待审核", "1"), Arrays.asList(row.getCash_money(), row.getCash_state_text(), row.getBank_id()));
    }

    @Test
    public void withdrawalChecksTheAmountTheAccountAndTheServerItsIncome() throws Exception {
        // Clearing the default flag on the only card leaves nothing preselected, so the
        // missing-account check can fire; the flag is restored after the card is tapped.
        Map<String, Object> card = server.store().find("bank_cards", "id", "1");
        card.put("is_default", "0");
        Activity tixian = click(wallet(), R.id.rl_tixian);
        ListView cards = tixian.findViewById(R.id.listView);
        waitFor(() -> cards.getCount() == 1);
        EditText amount = tixian.findViewById(R.id.tixian_jin_e);
        List<String> said = new java.util.ArrayList<>();
        // The page answers these three cases itself, so each toast is read straight after the
        // click: an empty amount, an amount over the balance, then a valid amount with no account
        // chosen.
        for (String typed : new String[]{"", "100000", "10"}) {
            amount.setText(typed);
            tixian.findViewById(R.id.tixian_btn).performClick();
            said.add(toast());
        }
        assertEquals(Arrays.asList("请输入提现金额", "账户余额不足", "请选择提现账户"), said);
        tap(cards, 0);
        card.put("is_default", "1");
        String income = String.valueOf(account().get("income_money"));
        // Lowering the stored income to 5.00 brings the server's income limit into play for the
        // next amounts; the real figure is put back after the loop.
        account().put("income_money", "5.00");
        int applies = server.store().table("cash_applies").size();
        // These answers come back asynchronously, so each round waits until the latest toast
        // differs from the one shown before the click; this works only because successive messages
        // differ.
        for (String typed : new String[]{"0", "10"}) {
            amount.setText(typed);
            tixian.findViewById(R.id.tixian_btn).performClick();
            String before = toast();
            waitFor(() -> !toast().equals(before));
            said.add(toast());
        }
        account().put("income_money", income);
        assertEquals(Arrays.asList("请输入正确的提现金额", "提现金额不能超过收入金额5.00"), said.subList(3, 5));
        // No rejected attempt added a cash_applies row, and the page stays open.
        assertEquals(applies, server.store().table("cash_applies").size());
        assertFalse(tixian.isFinishing());
    }

    @Test
    public void transferMovesTheTypedIncomeIntoTheAvailableBalance() throws Exception {
        // Copied, because account() returns the live row that the transfer will change.
        Map<String, Object> before = new LinkedHashMap<>(account());
        Activity zhuanru = click(wallet(), R.id.rl_zhuanru);
        assertEquals(ZhaunRuActivity.class, zhuanru.getClass());
        type(zhuanru, R.id.income_money, "30");
        zhuanru.findViewById(R.id.inCome).performClick();
        waitFor(() -> toast().equals("转入成功"));
        // Moving 30 lowers income by 30 and raises both the available and total balances by 30.
        assertEquals(Arrays.asList(sum(before, "income_money", -30), sum(before, "available_money", 30), sum(before, "account_money", 30)),
                Arrays.asList(account().get("income_money"), account().get("available_money"), account().get("account_money")));
        // The transfer also writes a bill labelled as an income transfer-in, "+30.00".
        assertEquals("+30.00", server.store().find("account_bills", "deal_type_text", "收入转入").get("money"));
    }

    /**
     * Adds to a numeric account field and formats the result with two decimals, as the store's
     * values are compared; e.g. "12.50" with -30 gives "-17.50".
     */
    private static String sum(Map<String, Object> account, String field, double add) {
        return String.format("%.2f", Double.parseDouble(String.valueOf(account.get(field))) + add);
    }

    @Test
    public void payoutAccountsListAndAddANewDefault() throws Exception {
        Activity wallet = wallet();
        // performClick runs the row's listener even though the wallet hides this row. The started
        // intent is built by hand into a controller so the page's lifecycle can be driven later.
        wallet.findViewById(R.id.rl_bank).performClick();
        Intent next = shadowOf(wallet).getNextStartedActivity();
        ActivityController<MyBank> controller = Robolectric.buildActivity(MyBank.class, next).setup();
        MyBank bank = controller.get();
        ListView list = bank.findViewById(android.R.id.list);
        waitFor(() -> rows(list) == 1);
        assertEquals("13800000000", ((TixianBean) list.getItemAtPosition(0)).getBank_number());

        Activity add = click(bank, R.id.header_right_text1);
        assertEquals(AddBankCard.class, add.getClass());
        int[] ids = {R.id.bank_name, R.id.bank_number, R.id.bank_phone, R.id.bank_username, R.id.bank_type};
        String[] typed = {"招商银行", "6225880000000001", "13800000000", "张三", "银行卡"};
        // The five fields are filled pairwise from ids and typed, index by index.
        for (int i = 0; i < ids.length; i++) type(add, ids[i], typed[i]);
        // check_isDefulat marks the new card as default; header_right_text1 then submits the form.
        add.findViewById(R.id.check_isDefulat).performClick();
        add.findViewById(R.id.header_right_text1).performClick();
        waitFor(add::isFinishing);
        assertEquals("添加成功", toast());
        // Cycling MyBank from pause through resume imitates returning to it from the add page,
        // which the test relies on to reload the list.
        controller.pause().stop().restart().start().resume();
        waitFor(() -> rows(list) == 2);
        TixianBean added = (TixianBean) list.getItemAtPosition(1);
        assertEquals(Arrays.asList("6225880000000001", "1"), Arrays.asList(added.getBank_number(), added.getIs_default()));
        // Making the new card default cleared the flag on the old one.
        assertEquals("0", ((TixianBean) list.getItemAtPosition(0)).getIs_default());
        // Cleanup: drops the added card at index 1 and makes card 1 default again, as the
        // withdrawal tests expect.
        server.store().table("bank_cards").remove(1);
        server.store().find("bank_cards", "id", "1").put("is_default", "1");
    }

    @Test
    public void rechargeRecordsAndTheOrderPayPageWorkWhenStarted() throws Exception {
        main();
        // Opened directly by intent, since no screen leads here; the list starts empty.
        Activity records = start(RechargeRecordActivity.class, new Intent(app(), RechargeRecordActivity.class));
        assertEquals("充值记录", text(records, R.id.header_text));
        assertEquals(0, ((ListView) records.findViewById(android.R.id.list)).getCount());
        // The pay page loads the server's WAP payment address, with the passed order_id as its
        // query.
        Activity pay = start(AlipayOrderActivity.class, new Intent(app(), AlipayOrderActivity.class).putExtra("order_id", "1"));
        assertEquals("订单提交", text(pay, R.id.header_text));
        assertEquals(server.base() + "/alipay/payOrderByWap?order_id=1",
                shadowOf((WebView) pay.findViewById(R.id.alipay_webview)).getLastLoadedUrl());
    }
}
