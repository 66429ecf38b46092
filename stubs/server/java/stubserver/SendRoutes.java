// Part of the stand-in server (stubs/server): replaces the app's own server, which can't be had.
package stubserver;

import static stubserver.Store.*;

import static stubserver.StandInServer.fail;
import static stubserver.StandInServer.ok;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Sending goods (net/HuoDaoJiaNet, OrderFormNet, OrderCommitNet, FahuoFabu, FaHuoDeleteNet, AlipayNet,
 * WxPayNet): vehicle types ("vehicle_types"), the order form's dictionaries ("order_dic", each list of
 * {itemKey, itemValue}), the tariff ("price_settings": start_price for the first start_mile km, then next_price for each
 * further next_mile km or part of it, by user level, vehicle type and freight mode), insurance ("insurance_rate" of the
 * declared value), and the shipper's orders in table "orders" (fields as the order beans read them): saveOrder keeps a
 * draft (order_status "1"), changeState publishes it ("2"). An order paid online (pay 1, money 1, style 2 Alipay or
 * 3 WeChat) is published by its payment, which is only ever started here: "payments" keeps it unpaid. The drafts tab's
 * list and an order's detail (app$order/listShipperOrder, getOrderInfo) are OrderRoutes' paths; the qualification notice
 * (app$register/getConfigValue, key qualificationCertificate under "config_values") is WalletRoutes'.
 */
final class SendRoutes {
    /** Fields of the app's FaHuoParamBean that an order takes as sent. */
    private static final String[] ORDER_FIELDS = {"consigner_person", "consigner_tel", "consigner_area", "consigner_city",
            "consigner_address", "consigner_address_detail", "consignee_address_detail", "consignee_person", "start_town",
            "end_town", "consignee_tel", "consignee_area", "consignee_address", "receive_date", "send_start_date",
            "send_end_date", "carrier_id", "issue_type", "remark", "goods_num", "goods_name", "goods_unit", "goods_qty",
            "goods_weight", "goods_volume", "fee_type", "order_money", "need_vehicle_length", "need_vehicle_type", "line_km",
            "freight_mode", "pay_menthod", "consigner_latitude", "consigner_longitude", "consignee_latitude",
            "consignee_longitude", "need_vehicle_style", "report_cost", "insurance_money", "consignee_city", "price_type",
            "special_need", "pay_style", "consigner_floor_info", "consignee_floor_info", "select_driver_id", "money_menthod"};

    private SendRoutes() {
    }

    static void register(StandInServer s) {
        s.on("app$basic/getVehicleTypes", req -> ok(one("vehicleTypes", req.store.table("vehicle_types"))));
        s.on("app$order/getOrderDic", req -> ok(req.store.value("order_dic")));
        s.on("app$basic/getPriceSetting", req -> {
            Map<String, Object> p = tariff(req, "1");
            if (p == null) return fail("该车型暂无运价");
            Map<String, Object> v = new LinkedHashMap<>(p);
            Map<String, Object> level = req.store.find("user_levels", "id", p.get("user_level_id"));
            Map<String, Object> type = req.store.find("vehicle_types", "id", p.get("vehicle_type"));
            v.put("user_level_name", level == null ? "" : level.get("name"));
            v.put("vehicle_type_name", type == null ? "" : type.get("name"));
            v.put("order_amount", Store.text(freight(p, num(req.p("line_km")))));
            return ok(v);
        });
        s.on("app$basic/calculateFreightFee", req -> {
            if (!Store.text(req.p("line_km")).matches("\\d+(\\.\\d+)?")) return fail("请选择发货地址及收货地址");
            if ("2".equals(req.p("freight_mode")) && (blank(req.p("goods_weight")) || blank(req.p("goods_volume")))) {
                return fail("零担需输入货物体积与重量!");
            }
            Map<String, Object> p = tariff(req, req.p("price_type"));
            return p == null ? fail("该车型暂无运价") : ok(freight(p, num(req.p("line_km"))));
        });
        s.on("app$basic/calculateTotalFee", req -> {
            BigDecimal insurance = BigDecimal.valueOf(num(req.p("report_cost")))
                    .multiply(new BigDecimal(Store.text(req.store.value("insurance_rate")))).setScale(2, RoundingMode.HALF_UP);
            Map<String, Object> d = one("insurance_money", insurance.stripTrailingZeros().toPlainString());
            d.put("total_money", BigDecimal.valueOf(num(req.p("order_money"))).add(insurance).stripTrailingZeros().toPlainString());
            return ok(d);
        });
        s.on("app$order/saveOrder", SendRoutes::save);
        s.on("app$order/changeState", req -> {
            Map<String, Object> o = req.store.find("orders", "id", req.p("order_id"));
            Map<String, Object> shipper = o == null ? null : req.store.find("shippers", "id", o.get("shipper_id"));
            if (shipper == null || !Store.text(shipper.get("sys_user_id")).equals(req.p("user_id"))) return fail("订单不存在");
            if (!"1".equals(Store.text(o.get("order_status")))) return fail("订单已发布,请刷新列表");
            if (paysOnline(o) && !"1".equals(Store.text(o.get("pay_flag")))) return fail("请先在线支付运费");
            o.put("order_status", "2");
            o.put("publish_order_date", Store.now());
            return ok("发布成功", null);
        });
        s.on("app$order/deleteOrder", req -> {
            Map<String, Object> o = req.store.find("orders", "id", req.p("order_id"));
            if (o == null) return fail("订单不存在");
            if (!"1".equals(Store.text(o.get("order_status")))) return fail("已发布的订单不能删除");
            req.store.table("orders").remove(o);
            return ok("删除成功", null);
        });
        s.on("alipay/checkOrderStatus", req -> {
            Map<String, Object> o = req.store.find("orders", "id", req.p("order_id"));
            if (o == null) return fail("订单不存在");
            Map<String, Object> d = one("order_id", Store.text(o.get("id")));
            d.put("check", unpaidDraft(o) ? "1" : "0");
            return ok(d);
        });
        s.on("alipay/payOrderByApp", req -> {
            Map<String, Object> o = req.store.find("orders", "id", req.p("order_id"));
            if (o == null || !unpaidDraft(o)) return fail("订单无需支付");
            Map<String, Object> pay = payment(req, o, "alipay");
            // Alipay's app payment expects a signed order string, with sign and sign_type and the
            // trade fields inside biz_content. This stub sends an unsigned string with
            // out_trade_no and total_amount at top level, so the Alipay SDK cannot complete a
            // payment from it.
            return ok(one("orderInfo", "app_id=" + Store.text(((Map<?, ?>) req.store.value("alipay")).get("app_id"))
                    + "&method=alipay.trade.app.pay&out_trade_no=" + pay.get("trade_no") + "&total_amount=" + pay.get("amount")
                    + "&subject=" + Store.text(o.get("order_no"))));
        });
        s.on("wxpay/publishOrderByWxpay", req -> {
            Map<String, Object> o = req.store.find("orders", "id", req.p("order_id"));
            if (o == null || !unpaidDraft(o)) return fail("订单无需支付");
            Map<String, Object> pay = payment(req, o, "wxpay");
            Map<?, ?> wx = (Map<?, ?>) req.store.value("wxpay");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("appid", Store.text(wx.get("appid")));
            d.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            d.put("package", "Sign=WXPay");
            d.put("partnerid", Store.text(wx.get("partnerid")));
            // In WeChat Pay, prepayid is returned by the unified order call. Here it is only "wx"
            // plus this payment's trade number, so the WeChat SDK finds no prepay order to pay.
            d.put("prepayid", "wx" + pay.get("trade_no"));
            d.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            StringBuilder signed = new StringBuilder();
            for (Map.Entry<String, Object> e : d.entrySet()) signed.append(e.getKey()).append('=').append(e.getValue()).append('&');
            d.put("sign", md5(signed + "key=" + Store.text(wx.get("key"))).toUpperCase());
            return ok(d);
        });
    }

    /** The tariff row for the request's vehicle type, freight mode and user level (a new shipper's level when none). */
    private static Map<String, Object> tariff(Req req, String priceType) {
        String level = blank(req.p("user_level_id"))
                ? Store.text(((Map<?, ?>) req.store.value("shipper_defaults")).get("user_level_id")) : req.p("user_level_id");
        for (Map<String, Object> p : req.store.findAll("price_settings", "vehicle_type", req.p("need_vehicle_type"))) {
            if (Store.text(p.get("price_type")).equals(priceType) && Store.text(p.get("user_level_id")).equals(level)
                    && Store.text(p.get("freight_mode")).equals(Store.text(req.p("freight_mode")))) {
                return p;
            }
        }
        return null;
    }

    /** start_price covers start_mile km; each further next_mile km, or part of it, adds next_price. */
    static double freight(Map<String, Object> p, double km) {
        double steps = Math.ceil(Math.max(0, km - num(p.get("start_mile"))) / num(p.get("next_mile")));
        return BigDecimal.valueOf(num(p.get("start_price")) + steps * num(p.get("next_price")))
                .setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** saveOrder: without id a new draft of the shipper, with id the shipper's draft updated; the fields sent are kept. */
    private static Object save(Req req) {
        Map<String, Object> o;
        if (blank(req.p("id"))) {
            if (req.store.find("shippers", "id", req.p("shipper_id")) == null) return fail("请先登录");
            o = new LinkedHashMap<>();
            o.put("id", req.store.nextId("orders"));
            o.put("order_no", "DD" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + o.get("id"));
            o.put("shipper_id", req.p("shipper_id"));
            o.put("order_status", "1");
            o.put("pay_flag", "0");
            o.put("create_date", Store.now());
            for (String k : ORDER_FIELDS) o.put(k, "");
        } else if ((o = req.store.find("orders", "id", req.p("id"))) == null) {
            return fail("订单不存在");
        } else if (!"1".equals(Store.text(o.get("order_status")))) {
            return fail("已发布的订单不能修改");
        }
        for (String k : ORDER_FIELDS) {
            if (req.p(k) != null && !"null".equals(req.p(k))) o.put(k, req.p(k));
        }
        if (!Store.text(o.get("order_money")).matches("\\d+(\\.\\d+)?")) return fail("运费不正确");
        if (blank(Store.text(o.get("goods_name")))) return fail("请填写货物信息");
        Map<String, Object> shipper = req.store.find("shippers", "id", o.get("shipper_id"));
        o.put("shipper_name", shipper.get("real_name"));
        o.put("shipper_tell_phone", shipper.get("tell_phone"));
        for (String side : new String[]{"consigner", "consignee"}) {
            o.put(side + "_area_name", blank(Store.text(o.get(side + "_city"))) ? o.get(side + "_address") : o.get(side + "_city"));
            Map<String, Object> area = req.store.find("areas", "id", o.get(side + "_area"));
            String[] names = area == null ? new String[0] : AddressRoutes.fullName(req.store, area).split(" ");
            String[] keys = {"_area_pro", "_area_city", "_area_distric"};
            for (int i = 0; i < keys.length; i++) o.put(side + keys[i], i < names.length ? names[i] : "");
        }
        for (String k : new String[]{"weight", "volume", "qty"}) o.put("goods_" + k + "_actual", o.get("goods_" + k));
        o.put("pay_money", o.get("order_money"));
        o.put("total_money", Store.text(num(o.get("order_money")) + num(o.get("insurance_money"))));
        Map<?, ?> dic = (Map<?, ?>) req.store.value("order_dic");
        String[][] texts = {{"pay_menthod", "payMenthod"}, {"money_menthod", "moneyMenthod"}, {"pay_style", "pay_style"},
                {"issue_type", "issueType"}, {"freight_mode", "freightMode"}, {"need_vehicle_style", "vehicle_style"}};
        for (String[] t : texts) o.put(t[0] + "_text", label((List<?>) dic.get(t[1]), o.get(t[0])));
        Map<String, Object> type = req.store.find("vehicle_types", "id", o.get("need_vehicle_type"));
        o.put("need_vehicle_type_text", type == null ? "" : type.get("name"));
        o.put("pay_flag_text", "1".equals(Store.text(o.get("pay_flag"))) ? "已支付" : "未支付");
        if (req.store.find("orders", "id", o.get("id")) == null) req.store.insert("orders", o);
        Map<String, Object> d = one("order_id", Store.text(o.get("id")));
        for (String k : new String[]{"pay_menthod", "money_menthod", "pay_style"}) d.put(k, Store.text(o.get(k)));
        return ok("保存成功", d);
    }

    private static String label(List<?> dic, Object key) {
        for (Object e : dic) {
            if (Store.text(((Map<?, ?>) e).get("itemKey")).equals(Store.text(key))) return Store.text(((Map<?, ?>) e).get("itemValue"));
        }
        return "";
    }

    /** Paid online: pay method 1 (now), money method 1 (through the platform), style 2 Alipay or 3 WeChat. */
    private static boolean paysOnline(Map<String, Object> o) {
        return "1".equals(Store.text(o.get("pay_menthod"))) && "1".equals(Store.text(o.get("money_menthod")))
                && Store.text(o.get("pay_style")).matches("[23]");
    }

    private static boolean unpaidDraft(Map<String, Object> o) {
        return "1".equals(Store.text(o.get("order_status"))) && !"1".equals(Store.text(o.get("pay_flag")));
    }

    /** A payment started for the order's total: kept unpaid, since no payment service here ever answers. */
    private static Map<String, Object> payment(Req req, Map<String, Object> o, String channel) {
        Map<String, Object> pay = one("id", req.store.nextId("payments"));
        pay.put("order_id", Store.text(o.get("id")));
        pay.put("channel", channel);
        pay.put("trade_no", Store.text(o.get("order_no")) + pay.get("id"));
        pay.put("amount", BigDecimal.valueOf(num(o.get("total_money"))).setScale(2, RoundingMode.HALF_UP).toPlainString());
        pay.put("state", "0");
        pay.put("create_date", Store.now());
        return req.store.insert("payments", pay);
    }




}
