// Part of the stand-in server (stubs/server): replaces the app's own server, which can't be had.
package stubserver;

import static stubserver.StandInServer.fail;
import static stubserver.StandInServer.ok;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Me-tab paths: the shipper's profile and certification (multipart upload, merged into "shippers"), the menu
 * codes per user ("user_models" rows {user_id, code}; a user without rows gets "role_models".shipper), carriers
 * and the shipper's favourites ("carriers", "shipper_carrier_refs"), drivers and the shipper's drivers
 * ("drivers", "mine_drivers"). Areas for area_full_name come from "areas" {id, area_full_name}.
 */
final class MeRoutes {
    private static final String[] APPROVE_FIELDS = {"real_name", "shipper_sex", "id_card", "shipper_class",
            "company_name", "area_id", "company_address"};

    private MeRoutes() {
    }

    static void register(final StandInServer s) {
        s.on("app$shipper/getShipperInfo", req -> {
            Map<String, Object> shipper = req.store.find("shippers", "id", req.p("shipper_id"));
            if (shipper == null) return fail("货主不存在");
            Map<String, Object> v = new LinkedHashMap<>(shipper);
            v.remove("password");
            Map<String, Object> level = req.store.find("user_levels", "id", shipper.get("user_level_id"));
            if (level != null) v.put("user_level_name", level.get("name"));
            v.put("order_count", String.valueOf(req.store.findAll("orders", "shipper_id", shipper.get("id")).size()));
            if (v.get("reputation_score") == null) v.put("reputation_score", "0");
            return ok(v);
        });
        s.on("app$shipperApprove/saveShipperApprove", req -> {
            Map<String, Object> shipper = req.store.find("shippers", "id", req.p("id"));
            if (shipper == null) return fail("货主不存在");
            Map<String, Object> merged = new LinkedHashMap<>(shipper);
            for (String f : APPROVE_FIELDS) {
                if (req.p(f) != null) merged.put(f, req.p(f));
            }
            merged.putAll(req.files);
            if (Store.text(merged.get("real_name")).isEmpty() || Store.text(merged.get("id_card")).isEmpty()) {
                return fail("请填写真实姓名和身份证号");
            }
            Map<String, Object> area = req.store.find("areas", "id", merged.get("area_id"));
            if (req.p("area_id") != null && area != null) merged.put("area_full_name", AddressRoutes.fullName(req.store, area));
            merged.put("approve_state", "2");
            shipper.putAll(merged);
            Map<String, Object> r = ok("提交成功，等待审核", null);
            r.put("approve_state", "2");
            return r;
        });
        s.on("app$user/getUserModelList", req -> {
            if (req.store.find("shippers", "sys_user_id", req.p("user_id")) == null) return fail("用户不存在");
            List<String> codes = new ArrayList<>();
            for (Map<String, Object> row : req.store.findAll("user_models", "user_id", req.p("user_id"))) {
                codes.add(Store.text(row.get("code")));
            }
            Object roles = req.store.value("role_models");
            if (codes.isEmpty() && roles instanceof Map && ((Map<?, ?>) roles).get("shipper") instanceof List) {
                for (Object c : (List<?>) ((Map<?, ?>) roles).get("shipper")) codes.add(String.valueOf(c));
            }
            return ok(String.join(",", codes), null);
        });

        s.on("app$carrier/getAll", req -> {
            String name = req.p("carrier_name") == null ? "" : req.p("carrier_name").trim();
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> carrier : req.store.table("carriers")) {
                Map<String, Object> v = carrier(req, carrier);
                if (Store.text(carrier.get("company_name")).contains(name)
                        && (!"0".equals(req.p("is_all")) || !Store.text(v.get("care_id")).isEmpty())) {
                    all.add(v);
                }
            }
            Map<String, Object> r = ok(Store.page(req, all));
            r.put("count", all.size());
            return r;
        });
        s.on("app$carrier/getCarrierById", req -> {
            Map<String, Object> carrier = req.store.find("carriers", "id", req.p("carrier_id"));
            return carrier == null ? fail("承运商不存在") : ok(carrier(req, carrier));
        });
        s.on("app$carrier/saveShipperCarrierRef", req -> {
            if (req.store.find("carriers", "id", req.p("carrier_id")) == null) return fail("承运商不存在");
            if (req.store.find("shippers", "id", req.p("shipper_id")) == null) return fail("货主不存在");
            Map<String, Object> ref = favourite(req, req.p("carrier_id"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("carrier_id", req.p("carrier_id"));
            if (ref != null) {
                req.store.table("shipper_carrier_refs").remove(ref);
                data.put("care_id", "");
                return ok("已取消收藏", data);
            }
            ref = new LinkedHashMap<>();
            ref.put("shipper_id", req.p("shipper_id"));
            ref.put("carrier_id", req.p("carrier_id"));
            ref.put("create_date", Store.now());
            data.put("care_id", req.store.insert("shipper_carrier_refs", ref).get("id"));
            return ok("收藏成功", data);
        });

        s.on("app$driver/getDriverInfo", req -> {
            Map<String, Object> driver = req.store.find("drivers", "id", req.p("driver_id"));
            return driver == null ? fail("司机不存在") : ok(driver);
        });
        s.on("app$mineDriver/listMineDriver", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> link : req.store.findAll("mine_drivers", "shipper_id", req.p("shipper_id"))) {
                Map<String, Object> driver = req.store.find("drivers", "id", link.get("driver_id"));
                if (driver == null) continue;
                Map<String, Object> v = new LinkedHashMap<>(link);
                for (String f : new String[]{"driver_name", "driver_phone", "vehicle_num", "work_state"}) {
                    v.put(f, Store.text(driver.get(f)));
                }
                out.add(v);
            }
            Map<String, Object> r = ok(Store.page(req, out));
            r.put("count", out.size());
            return r;
        });
        s.on("app$mineDriver/setDefaultDriver", req -> {
            Map<String, Object> link = req.store.find("mine_drivers", "id", req.p("id"));
            if (link == null || !Store.text(link.get("shipper_id")).equals(req.p("shipper_id"))) return fail("司机不存在");
            makeDefault(req, link);
            return ok("设置成功", null);
        });
        s.on("app$mineDriver/deleteMineDriver", req -> {
            Map<String, Object> link = req.store.find("mine_drivers", "id", req.p("id"));
            if (link == null) return fail("司机不存在");
            req.store.table("mine_drivers").remove(link);
            return ok("删除成功", null);
        });
        s.on("app$mineDriver/saveDriverByphone", req -> {
            if (req.store.find("shippers", "id", req.p("shipper_id")) == null) return fail("货主不存在");
            Map<String, Object> driver = req.store.find("drivers", "driver_phone", req.p("driver_phone"));
            if (driver == null) return fail("该手机号没有注册司机");
            for (Map<String, Object> link : req.store.findAll("mine_drivers", "shipper_id", req.p("shipper_id"))) {
                if (Store.text(link.get("driver_id")).equals(Store.text(driver.get("id")))) return fail("该司机已添加");
            }
            Map<String, Object> link = new LinkedHashMap<>();
            link.put("shipper_id", req.p("shipper_id"));
            link.put("driver_id", Store.text(driver.get("id")));
            link.put("is_defaults", "0");
            link.put("create_date", Store.now());
            req.store.insert("mine_drivers", link);
            if ("1".equals(req.p("is_defaults"))) makeDefault(req, link);
            return ok("添加成功", null);
        });
    }

    /** The carrier as the app reads it: care_id is the shipper's favourite link id, or "". */
    private static Map<String, Object> carrier(Req req, Map<String, Object> carrier) {
        Map<String, Object> v = new LinkedHashMap<>(carrier);
        Map<String, Object> ref = favourite(req, Store.text(carrier.get("id")));
        v.put("care_id", ref == null ? "" : Store.text(ref.get("id")));
        v.put("care_count", String.valueOf(req.store.findAll("shipper_carrier_refs", "carrier_id", carrier.get("id")).size()));
        return v;
    }

    private static Map<String, Object> favourite(Req req, String carrierId) {
        for (Map<String, Object> ref : req.store.findAll("shipper_carrier_refs", "shipper_id", req.p("shipper_id"))) {
            if (Store.text(ref.get("carrier_id")).equals(carrierId)) return ref;
        }
        return null;
    }

    /** The link becomes the shipper's only default driver. */
    private static void makeDefault(Req req, Map<String, Object> link) {
        for (Map<String, Object> other : req.store.findAll("mine_drivers", "shipper_id", link.get("shipper_id"))) {
            other.put("is_defaults", other == link ? "1" : "0");
        }
    }

}
