// Part of the stand-in server (stubs/server): replaces the app's own server, which can't be had.
package stubserver;

import static stubserver.Store.*;

import static stubserver.StandInServer.fail;
import static stubserver.StandInServer.ok;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Common goods, the shipper's orders and their follow-up. Table "orders" (fields as the app's order beans read
 * them) keeps the life cycle: 1 draft, 2 published, 3 accepted by a driver, 4 confirmed, 5 picked up, 6 trade
 * confirmed (in delivery), 7 signed, 8 rated, 99 cancelled. What drivers did (accepting, loading, delivering,
 * the consignee's signing) comes from the seed. Tables "shipper_goods", "common_goods", "order_files",
 * "order_logs", "order_traces", "comments".
 */
final class OrderRoutes {
    private static final Map<String, String> STATUS_TEXT = new HashMap<>();

    static {
        String[] t = {"1", "待发布", "2", "已发布", "3", "待确认", "4", "已接单", "5", "已取货", "6", "运输中",
                "7", "已签收", "8", "已评价", "99", "已取消"};
        for (int i = 0; i < t.length; i += 2) STATUS_TEXT.put(t[i], t[i + 1]);
    }

    private OrderRoutes() {
    }

    static void register(StandInServer s) {
        goods(s);
        s.on("app$order/listShipperOrder", req -> {
            Set<String> states = new HashSet<>(Arrays.asList(Store.text(req.p("order_status")).split(",")));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> o : req.store.findAll("orders", "shipper_id", req.p("shipper_id"))) {
                String date = Store.text(o.get("create_date"));
                if (states.contains(Store.text(o.get("order_status"))) && like(o, "order_no", req.p("order_no"))
                        && like(o, "consigner_area_name", req.p("consigner_area_name"))
                        && like(o, "consignee_area_name", req.p("consignee_area_name"))
                        && like(o, "goods_name", req.p("goods_name"))
                        && (blank(req.p("start_date")) || date.compareTo(req.p("start_date")) >= 0)
                        && (blank(req.p("end_date")) || date.substring(0, Math.min(10, date.length())).compareTo(req.p("end_date")) <= 0)) {
                    out.add(view(o));
                }
            }
            return ok(page(req, newest(out)));
        });
        s.on("app$order/listShipperOrderByConsigneePhone", req -> {
            Map<String, Object> shipper = req.store.find("shippers", "id", req.p("shipper_id"));
            if (shipper == null) return fail("用户不存在");
            Set<String> phones = new HashSet<>();
            phones.add(Store.text(shipper.get("tell_phone")));
            for (Map<String, Object> a : req.store.findAll("shipper_addresses", "shipper_id", shipper.get("id"))) {
                if ("3".equals(Store.text(a.get("address_type")))) phones.add(Store.text(a.get("connect_phone")));
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> o : req.store.table("orders")) {
                String st = Store.text(o.get("order_status"));
                if (phones.contains(Store.text(o.get("consignee_tel"))) && !"1".equals(st) && !"99".equals(st)) out.add(view(o));
            }
            return ok(page(req, newest(out)));
        });
        s.on("app$order/getOrderInfo", req -> {
            Map<String, Object> o = req.store.find("orders", "id", req.p("order_id"));
            return o == null ? fail("订单不存在") : ok(view(o));
        });
        s.on("app$order/confirmOrder", req -> move(req, "3", "4", "货主已确认订单"));
        s.on("app$order/cancelOrder", req -> {
            if (blank(req.p("reason"))) return fail("请填写取消原因");
            Map<String, Object> r = move(req, "[2-5]", "99", "货主已取消订单：" + req.p("reason"));
            if (Boolean.TRUE.equals(r.get("success"))) req.store.find("orders", "id", req.p("order_id")).put("cancel_reason", req.p("reason"));
            return r;
        });
        s.on("app$order/confirmAgainOrder", req -> {
            String[] f = {"goods_weight_actual", "goods_volume_actual", "goods_qty_actual", "pay_money"};
            for (String k : f) {
                if (!Store.text(req.p(k)).matches("\\d+(\\.\\d+)?")) return fail("请填写正确的重量、体积、数量和价格");
            }
            Map<String, Object> o = req.store.find("orders", "id", req.p("order_id"));
            Map<String, Object> r = move(req, "5", "6", "货主已确认交易，货物运输中");
            if (Boolean.TRUE.equals(r.get("success"))) {
                for (String k : f) o.put(k, req.p(k));
                double total = Double.parseDouble(req.p("pay_money")) + num(o.get("insurance_money"));
                o.put("total_money", Store.text(total));
            }
            return r;
        });
        s.on("app$order/listOrderFiles", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> f : req.store.findAll("order_files", "order_id", req.p("order_id"))) {
                if (blank(req.p("user_type")) || req.p("user_type").equals(Store.text(f.get("user_type")))) out.add(f);
            }
            return ok(out);
        });
        s.on("app$order/getOrderLog", req -> {
            Map<String, Object> o = req.store.find("orders", "id", req.p("order_id"));
            if (o == null) return fail("订单不存在");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("company_name", o.get("carrier_name"));
            d.put("order_no", o.get("order_no"));
            d.put("logo_pic", o.get("logo_pic"));
            d.put("order_log_list", newest(req.store.findAll("order_logs", "order_id", o.get("id"))));
            return ok(d);
        });
        s.on("trace/getOrderTraceHistory", req -> {
            if (req.store.find("orders", "id", req.p("order_id")) == null) return fail("订单不存在");
            List<Map<String, Object>> pts = new ArrayList<>(req.store.findAll("order_traces", "order_id", req.p("order_id")));
            pts.sort(Comparator.comparing(p -> Store.text(p.get("loc_time"))));
            List<Map<String, Object>> points = new ArrayList<>();
            for (Map<String, Object> p : pts) {
                points.add(one("location", Arrays.asList(num(p.get("longitude")), num(p.get("latitude")))));
            }
            Map<String, Object> d = one("status", "0");
            d.put("message", points.isEmpty() ? "暂无轨迹" : "成功");
            d.put("points", points);
            return ok(d);
        });
        comments(s);
    }

    private static void goods(StandInServer s) {
        s.on("app$shipperGoods/get", req -> ok(req.store.findAll("shipper_goods", "shipper_id", req.p("shipper_id"))));
        s.on("app$shipperGoods/save", req -> {
            if (blank(req.p("goods_name"))) return fail("货物名称不能为空");
            Map<String, Object> row;
            if (blank(req.p("id"))) {
                if (req.store.find("shippers", "id", req.p("shipper_id")) == null) return fail("用户不存在");
                row = req.store.insert("shipper_goods", new LinkedHashMap<>());
            } else if ((row = req.store.find("shipper_goods", "id", req.p("id"))) == null) {
                return fail("货物不存在");
            }
            for (String k : new String[]{"shipper_id", "goods_num", "goods_name", "goods_unit", "goods_qty", "goods_weight",
                    "goods_volume", "fee_type"}) {
                if (!blank(req.p(k))) row.put(k, req.p(k));
            }
            return ok("保存成功", null);
        });
        s.on("app$shipperGoods/delete", req -> {
            Map<String, Object> row = req.store.find("shipper_goods", "id", req.p("goods_id"));
            if (row == null) return fail("货物不存在");
            req.store.table("shipper_goods").remove(row);
            return ok("删除成功", null);
        });
        s.on("app$basic/getCommonGoodsList", req -> ok(req.store.table("common_goods")));
    }

    private static void comments(StandInServer s) {
        s.on("app$comment/add", req -> {
            Map<String, Object> o = req.store.find("orders", "id", req.p("order_id"));
            float score;
            try {
                score = Float.parseFloat(Store.text(req.p("score")));
            } catch (NumberFormatException e) {
                return fail("请评分");
            }
            if (score < 0 || score > 5) return fail("请评分");
            if (o == null || !"7".equals(Store.text(o.get("order_status")))) return fail("该订单当前不能评价");
            Map<String, Object> c = new LinkedHashMap<>();
            for (String k : new String[]{"order_id", "content", "comment_type", "service_manner", "on_schedule", "goods_situation"}) {
                c.put(k, req.p(k));
            }
            c.put("score", Store.text((double) score));
            c.put("create_date", Store.now());
            req.store.insert("comments", c);
            o.put("order_status", "8");
            o.put("finish_order_date", Store.now());
            log(req.store, o, "货主已评价");
            return ok("评价成功", null);
        });
        s.on("app$comment/list", req -> {
            String type = "1".equals(req.p("type")) ? "2" : "3";
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : req.store.findAll("comments", "comment_type", type)) {
                Map<String, Object> o = req.store.find("orders", "id", c.get("order_id"));
                if (o == null || !Store.text(o.get("shipper_id")).equals(req.p("shipper_id"))) continue;
                Map<String, Object> v = new LinkedHashMap<>(c);
                for (String k : new String[]{"consigner_area_name", "consignee_area_name", "driver_img"}) v.put(k, o.get(k));
                for (String k : new String[]{"service_manner", "on_schedule", "goods_situation"}) {
                    v.put(k + "_text", "1".equals(Store.text(c.get(k))) ? "满意" : "不满意");
                }
                out.add(v);
            }
            return ok(page(req, newest(out)));
        });
    }

    /** Moves the order from a state matching {@code from} to {@code to}, logging the step; a flat {success,text} reply. */
    private static Map<String, Object> move(Req req, String from, String to, String remark) {
        Map<String, Object> o = req.store.find("orders", "id", req.p("order_id"));
        if (o == null) return fail("订单不存在");
        if (!Store.text(o.get("order_status")).matches(from)) {
            return fail("订单" + STATUS_TEXT.get(Store.text(o.get("order_status"))) + "，不能进行此操作");
        }
        o.put("order_status", to);
        log(req.store, o, remark);
        return ok(null);
    }

    private static void log(Store store, Map<String, Object> o, String remark) {
        Map<String, Object> l = one("order_id", o.get("id"));
        l.put("area_name", o.get("consigner_area_name"));
        l.put("remark", remark);
        l.put("create_date", Store.now());
        store.insert("order_logs", l);
    }

    /** The order as the app reads it, with its state's text. */
    private static Map<String, Object> view(Map<String, Object> o) {
        Map<String, Object> v = new LinkedHashMap<>(o);
        v.put("order_status_text", STATUS_TEXT.get(Store.text(o.get("order_status"))));
        return v;
    }

    private static List<Map<String, Object>> newest(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>(rows);
        out.sort(Comparator.comparing((Map<String, Object> r) -> Store.text(r.get("create_date")))
                .thenComparing(r -> num(r.get("id"))).reversed());
        return out;
    }

    private static boolean like(Map<String, Object> row, String field, String value) {
        return blank(value) || Store.text(row.get(field)).contains(value.trim());
    }


}
