// Part of the stand-in server (stubs/server): replaces the app's own server, which can't be had.
package stubserver;

import static stubserver.Store.*;

import static stubserver.StandInServer.fail;
import static stubserver.StandInServer.ok;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Wallet and points paths (net/MyWalletNet, MyBillNet, RechargeSettingNet, InputMoneyNet, NeedKnowNet, AlipayNet's
 * recharge, WxPayNet's recharge, MyCardInfosNet, SavebankCardNet, TixianNet, TixianRecordNet, ZhaunruNet, MyJifenNet,
 * UserJifenNet, JIfenRecharge, JIfenToSettingNet, JIfenRecordNet, SaveCompanyScoreNet) and the Alipay WAP page of an
 * order. One account per shipper ("accounts": account_money = available_money + frozen_money; income_money apart),
 * its "account_bills", "recharge_tiers", "recharge_orders" (made unpaid; nothing here pays them), "bank_cards",
 * "cash_applies" (taken from income), "integrations" (white, red, blue), "integration_records",
 * "integration_configs" (min_value, config_value, from_score, to_score) and "integration_applies" (pending until the
 * back office reviews them); settings "config_values" (texts by key) and "recharge_wxpay" (appid, partnerid and key of
 * the recharge screen's WeChat app).
 */
final class WalletRoutes {
    private WalletRoutes() {
    }

    static void register(final StandInServer s) {
        s.on("app$account/getAccountInfo", req -> {
            Map<String, Object> account = account(req.store, req.p("shipper_id"));
            return account == null ? fail("用户不存在") : ok(account);
        });
        s.on("app$account/listAccount", req -> ok(page(req, newest(req.store.findAll("account_bills", "account_id", req.p("account_id"))))));
        s.on("app$account/getRechargeList", req -> {
            List<Map<String, Object>> tiers = new ArrayList<>(req.store.table("recharge_tiers"));
            tiers.sort(Comparator.comparing(t -> money(t.get("recharge_money"))));
            return ok(tiers);
        });
        s.on("app$account/getActualRechargeMoney", req -> {
            BigDecimal money = money(req.p("rechargeMoney"));
            if (money == null || money.signum() <= 0) return fail("请输入正确的金额");
            return ok("", text(money.add(bonus(req.store, money))));
        });
        s.on("app$register/getConfigValue", req -> {
            Object configs = req.store.value("config_values");
            Object text = configs instanceof Map ? ((Map<?, ?>) configs).get(req.p("config_key")) : null;
            return ok(text == null ? "" : String.valueOf(text), null);
        });
        s.on("alipay/rechargeByApp", req -> {
            Map<String, Object> order = rechargeOrder(req, "1");
            if (order == null) return fail("请输入正确的充值金额");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("orderInfo", "out_trade_no=" + order.get("order_num") + "&total_amount=" + order.get("money")
                    + "&subject=" + "账户充值" + "&notify_url=" + s.base() + "/alipay/notify");
            return ok(data);
        });
        s.on("wxpay/rechargeWxApp", req -> {
            Map<String, Object> order = rechargeOrder(req, "2");
            if (order == null) return fail("请输入正确的充值金额");
            Map<?, ?> wx = (Map<?, ?>) req.store.value("recharge_wxpay");
            Map<String, Object> data = new TreeMap<>();
            data.put("appid", Store.text(wx.get("appid")));
            data.put("partnerid", Store.text(wx.get("partnerid")));
            data.put("prepayid", "wx" + order.get("order_num"));
            data.put("noncestr", Long.toHexString(System.nanoTime()));
            data.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            data.put("package", "Sign=WXPay");
            StringBuilder signed = new StringBuilder();
            for (Map.Entry<String, Object> e : data.entrySet()) signed.append(e.getKey()).append('=').append(e.getValue()).append('&');
            data.put("sign", md5(signed + "key=" + Store.text(wx.get("key"))).toUpperCase());
            return ok(data);
        });
        s.on("app$account/getBankList", req -> ok(page(req, req.store.findAll("bank_cards", "shipper_id", req.p("shipper_id")))));
        s.on("app$account/saveBank", req -> {
            String shipperId = req.p("shipper_id");
            if (req.store.find("shippers", "id", shipperId) == null) return fail("用户不存在");
            for (String field : new String[]{"bank_number", "bank_type", "bank_username", "estimate_phone", "bank_name"}) {
                if (req.p(field) == null || req.p(field).trim().isEmpty()) return fail("请填写完整的账户信息");
            }
            boolean isDefault = "1".equals(req.p("is_default"));
            if (isDefault) {
                for (Map<String, Object> card : req.store.findAll("bank_cards", "shipper_id", shipperId)) card.put("is_default", "0");
            }
            Map<String, Object> card = new LinkedHashMap<>();
            for (String field : new String[]{"shipper_id", "bank_number", "bank_type", "bank_username", "estimate_phone", "bank_name"}) {
                card.put(field, req.p(field).trim());
            }
            card.put("is_default", isDefault ? "1" : "0");
            card.put("create_date", Store.now());
            req.store.insert("bank_cards", card);
            return ok("添加成功", null);
        });
        s.on("app$account/cashApply", req -> {
            Map<String, Object> account = req.store.find("accounts", "id", req.p("account_id"));
            if (account == null || !Store.text(account.get("shipper_id")).equals(req.p("driver_id"))) return fail("账户不存在");
            Map<String, Object> card = req.store.find("bank_cards", "id", req.p("bank_id"));
            if (card == null || !Store.text(card.get("shipper_id")).equals(req.p("driver_id"))) return fail("请选择提现账户");
            BigDecimal cash = money(req.p("cash_money"));
            if (cash == null || cash.signum() <= 0) return fail("请输入正确的提现金额");
            BigDecimal income = money(account.get("income_money"));
            if (cash.compareTo(income) > 0) return fail("提现金额不能超过收入金额" + text(income));
            account.put("income_money", text(income.subtract(cash)));
            Map<String, Object> apply = new LinkedHashMap<>();
            apply.put("id", req.store.nextId("cash_applies"));
            apply.put("cash_num", "TX" + stamp() + apply.get("id"));
            apply.put("driver_id", req.p("driver_id"));
            apply.put("account_id", account.get("id"));
            apply.put("bank_id", card.get("id"));
            apply.put("cash_money", text(cash));
            apply.put("cash_state", "1");
            apply.put("cash_state_text", "待审核");
            apply.put("create_date", Store.now());
            req.store.insert("cash_applies", apply);
            bill(req.store, account, cash.negate(), "2", "提现", "处理中");
            return ok("提现申请已提交", null);
        });
        s.on("app$account/listCashApply", req -> ok(page(req, newest(req.store.findAll("cash_applies", "driver_id", req.p("driver_id"))))));
        s.on("app$account/transferIncome", req -> {
            Map<String, Object> account = req.store.find("accounts", "id", req.p("account_id"));
            if (account == null) return fail("账户不存在");
            BigDecimal money = money(req.p("money"));
            BigDecimal income = money(account.get("income_money"));
            if (money == null || money.signum() <= 0) return fail("请输入正确的转入金额");
            if (money.compareTo(income) > 0) return fail("转入金额不能超过收入金额" + text(income));
            account.put("income_money", text(income.subtract(money)));
            account.put("available_money", text(money(account.get("available_money")).add(money)));
            account.put("account_money", text(money(account.get("account_money")).add(money)));
            bill(req.store, account, money, "3", "收入转入", "已完成");
            return ok("转入成功", null);
        });

        s.on("app$integration/getIntegrationByUserId", req -> {
            Map<String, Object> points = integration(req.store, req.p("user_id"));
            return points == null ? fail("没有积分信息") : ok(points);
        });
        s.on("app$integration/getIntegrationRecord", req ->
                ok(page(req, newest(req.store.findAll("integration_records", "integration_id", req.p("integration_id"))))));
        s.on("app$integration/listIntegrationConfig", req -> {
            List<Map<String, Object>> configs = new ArrayList<>(req.store.table("integration_configs"));
            configs.sort(Comparator.comparing(c -> Integer.parseInt(Store.text(c.get("config_sort")))));
            return ok(configs);
        });
        s.on("app$integration/listIntegrationApply", req ->
                ok(page(req, newest(req.store.findAll("integration_applies", "integration_id", req.p("integration_id"))))));
        s.on("app$integration/saveIntegrationApply", req -> {
            Map<String, Object> points = req.store.find("integrations", "id", req.p("integration_id"));
            Map<String, Object> config = req.store.find("integration_configs", "config_key", req.p("apply_type"));
            if (points == null || config == null) return fail("积分账户或转换方式不存在");
            BigDecimal from = money(req.p("apply_score_from"));
            BigDecimal min = money(config.get("min_value"));
            if (from == null || from.signum() <= 0 || from.compareTo(min) < 0 || from.remainder(min).signum() != 0) {
                return fail("转出的积分必须是" + Store.text(config.get("min_value")) + "的倍数");
            }
            BigDecimal held = money(points.get(Store.text(config.get("from_score"))));
            if (held == null || from.compareTo(held) > 0) return fail("积分不足");
            Map<String, Object> apply = new LinkedHashMap<>();
            apply.put("id", req.store.nextId("integration_applies"));
            apply.put("integration_id", points.get("id"));
            apply.put("create_user", req.p("shipper_id"));
            apply.put("apply_num", "JF" + stamp() + apply.get("id"));
            apply.put("apply_type", config.get("config_key"));
            apply.put("apply_type_text", config.get("config_text"));
            apply.put("apply_score_from", from.stripTrailingZeros().toPlainString());
            apply.put("apply_score_to", from.multiply(money(config.get("config_value"))).stripTrailingZeros().toPlainString());
            apply.put("apply_reason", req.p("apply_reason"));
            apply.put("apply_state", "0");
            apply.put("apply_state_text", "待审核");
            apply.put("create_date", Store.now());
            req.store.insert("integration_applies", apply);
            return ok("申请已提交", null);
        });

        s.on("alipay/payOrderByWap", req -> {
            Map<String, Object> order = req.store.find("orders", "id", req.p("order_id"));
            String body = order == null ? "<p>订单不存在</p>"
                    : "<p>订单号：" + Store.text(order.get("order_no")) + "</p><p>应付金额：" + Store.text(order.get("total_money"))
                    + "</p><p>此设备上没有支付宝，无法付款，订单未支付。</p>";
            String page = "<html><head><meta charset=\"utf-8\"><title>支付宝</title></head><body>" + body + "</body></html>";
            return new StandInServer.Raw("text/html;charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
        });
    }

    /** The shipper's account (role_type "2"), opened with nothing in it the first time it is asked for. */
    private static Map<String, Object> account(Store store, String shipperId) {
        if (store.find("shippers", "id", shipperId) == null) return null;
        Map<String, Object> account = store.find("accounts", "shipper_id", shipperId);
        if (account == null) {
            account = new LinkedHashMap<>();
            account.put("shipper_id", shipperId);
            account.put("role_type", "2");
            for (String field : new String[]{"account_money", "frozen_money", "available_money", "income_money"}) account.put(field, "0.00");
            account.put("reputation_score", "0");
            store.insert("accounts", account);
        }
        return account;
    }

    /** The points of a user, asked for by the system user id or by the shipper id. */
    private static Map<String, Object> integration(Store store, String userId) {
        Map<String, Object> points = store.find("integrations", "user_id", userId);
        Map<String, Object> shipper = store.find("shippers", "id", userId);
        return points != null || shipper == null ? points : store.find("integrations", "user_id", shipper.get("sys_user_id"));
    }

    /** A new unpaid recharge order of the account; null when the account or the amount is wrong. */
    private static Map<String, Object> rechargeOrder(Req req, String payType) {
        Map<String, Object> account = req.store.find("accounts", "id", req.p("account_id"));
        BigDecimal money = money(req.p("money"));
        if (account == null || money == null || money.signum() <= 0) return null;
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("id", req.store.nextId("recharge_orders"));
        order.put("order_num", "CZ" + stamp() + order.get("id"));
        order.put("account_id", account.get("id"));
        order.put("money", text(money));
        order.put("actual_money", text(money.add(bonus(req.store, money))));
        order.put("pay_type", payType);
        order.put("pay_state", "0");
        order.put("pay_state_text", "未支付");
        order.put("create_date", Store.now());
        return req.store.insert("recharge_orders", order);
    }

    /** The bonus of the highest tier the amount reaches. */
    private static BigDecimal bonus(Store store, BigDecimal money) {
        BigDecimal bonus = BigDecimal.ZERO;
        BigDecimal reached = null;
        for (Map<String, Object> tier : store.table("recharge_tiers")) {
            BigDecimal at = money(tier.get("recharge_money"));
            if (money.compareTo(at) >= 0 && (reached == null || at.compareTo(reached) > 0)) {
                reached = at;
                bonus = money(tier.get("add_money"));
            }
        }
        return bonus;
    }

    private static void bill(Store store, Map<String, Object> account, BigDecimal money, String type, String typeText, String status) {
        Map<String, Object> bill = new LinkedHashMap<>();
        bill.put("id", store.nextId("account_bills"));
        bill.put("account_id", account.get("id"));
        bill.put("deal_num", "ZD" + stamp() + bill.get("id"));
        bill.put("money", (money.signum() > 0 ? "+" : "") + text(money));
        bill.put("deal_type", type);
        bill.put("deal_type_text", typeText);
        bill.put("deal_status_text", status);
        bill.put("create_date", Store.now());
        store.insert("account_bills", bill);
    }

    /** Newest first: by create_date, then by id. */
    private static List<Map<String, Object>> newest(List<Map<String, Object>> rows) {
        rows.sort(Comparator.comparing((Map<String, Object> r) -> Store.text(r.get("create_date")))
                .thenComparing(r -> Long.parseLong(Store.text(r.get("id")))).reversed());
        return rows;
    }

    /** An amount as a number; null when it is missing or not a number. */
    private static BigDecimal money(Object v) {
        try {
            return v == null ? null : new BigDecimal(Store.text(v).trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String text(BigDecimal money) {
        return money.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static String stamp() {
        return Store.now().replaceAll("\\D", "");
    }

}
