// Part of the stand-in server (stubs/server): replaces the app's own server, which can't be had.
package stubserver;

import static stubserver.Store.*;

import static stubserver.StandInServer.fail;
import static stubserver.StandInServer.ok;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Address paths (net/ShouhuoAddressNet, AddFahuoAddressNet, IPublicArea, HuoDaoJiaNet.getServiceArea...): the
 * shipper's saved addresses by type ("1" receiving, "2" sending, "3" signing) in table "shipper_addresses";
 * the three-level area tree (province, city, district) in table "areas" {id, parent_id ("0" for provinces),
 * area_name}, full names made by walking up the tree; service points by district in "service_points"
 * {id, area_id (district), area_name, address, latitude, longitude}.
 */
final class AddressRoutes {
    private AddressRoutes() {
    }

    static void register(final StandInServer s) {
        s.on("app$shipperAddress/get", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : req.store.findAll("shipper_addresses", "shipper_id", req.p("shipper_id"))) {
                if (Store.text(a.get("address_type")).equals(req.p("address_type"))) out.add(a);
            }
            Map<String, Object> r = ok(out);
            r.put("count", out.size());
            return r;
        });
        s.on("app$shipperAddress/save", req -> {
            String shipperId = req.p("shipper_id");
            if (req.store.find("shippers", "id", shipperId) == null) return fail("请先登录");
            String id = req.p("id");
            Map<String, Object> row;
            if (blank(id)) {
                row = new LinkedHashMap<>();
                row.put("shipper_id", shipperId);
                row.put("create_date", Store.now());
            } else {
                row = req.store.find("shipper_addresses", "id", id);
                if (row == null || !Store.text(row.get("shipper_id")).equals(shipperId)) return fail("地址不存在");
            }
            String type = blank(req.p("address_type")) ? Store.text(row.get("address_type")) : req.p("address_type");
            String areaId = blank(req.p("area_id")) ? Store.text(row.get("area_id")) : req.p("area_id");
            Map<String, Object> area = req.store.find("areas", "id", areaId);
            if (!type.matches("[123]")) return fail("地址类型不正确");
            if (blank(req.p("connect_person")) || blank(req.p("address_info"))) return fail("联系人和详细地址不能为空");
            if (!Store.text(req.p("connect_phone")).matches("1[3-9][0-9]{9}")) return fail("手机号不合法");
            if (area == null) return fail("请选择地区");
            row.put("address_type", type);
            row.put("area_id", areaId);
            row.put("area_full_name", fullName(req.store, area));
            for (String k : new String[]{"address_name", "address_info", "connect_person", "connect_phone", "gender", "floor_info"}) {
                if (req.p(k) != null) row.put(k, req.p(k));
            }
            row.put("longitude", number(req.p("longitude"), row.get("longitude")));
            row.put("latitude", number(req.p("latitude"), row.get("latitude")));
            String isDefault = "1".equals(req.p("is_defaults")) ? "1" : "0";
            if (isDefault.equals("1")) {
                for (Map<String, Object> a : req.store.findAll("shipper_addresses", "shipper_id", shipperId)) {
                    if (Store.text(a.get("address_type")).equals(type)) a.put("is_defaults", "0");
                }
            }
            row.put("is_defaults", isDefault);
            if (blank(id)) req.store.insert("shipper_addresses", row);
            return ok("保存成功", null);
        });
        s.on("app$shipperAddress/delete", req -> {
            Map<String, Object> row = req.store.find("shipper_addresses", "id", req.p("address_id"));
            if (row == null) return fail("地址不存在");
            req.store.table("shipper_addresses").remove(row);
            return ok("删除成功", null);
        });
        s.on("app$area/getAreaByParentList", req -> {
            String parent = "index".equals(req.p("parent")) ? "0" : req.p("parent");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : req.store.findAll("areas", "parent_id", blank(parent) ? null : parent)) {
                out.add(view(req.store, a));
            }
            return ok(out);
        });
        s.on("app$area/getAreaById", req -> {
            Map<String, Object> a = req.store.find("areas", "id", req.p("id"));
            if (a == null) return fail("地区不存在");
            List<Map<String, Object>> chain = new ArrayList<>();
            for (Map<String, Object> x = a; x != null; x = req.store.find("areas", "id", x.get("parent_id"))) chain.add(0, x);
            Map<String, Object> data = view(req.store, a);
            String[] keys = {"province_id", "city_id", "district_id"};
            for (int i = 0; i < chain.size() && i < keys.length; i++) data.put(keys[i], Store.text(chain.get(i).get("id")));
            return ok(data);
        });
        s.on("app$area/getAreaList", req -> ok(tree(req.store, "0")));
        s.on("app$basic/getServiceAreas", req -> {
            if (req.store.find("areas", "id", req.p("publicAreaId")) == null) return fail("请选择地区");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : req.store.findAll("service_points", "area_id", req.p("publicAreaId"))) {
                if (blank(req.p("name")) || Store.text(p.get("area_name")).contains(req.p("name"))) out.add(p);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("serviceAreas", out);
            return ok(data);
        });
    }

    /** Provinces and cities with their children ("children_list"), down to the districts. */
    private static List<Map<String, Object>> tree(Store store, String parent) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : store.findAll("areas", "parent_id", parent)) {
            Map<String, Object> v = view(store, a);
            List<Map<String, Object>> children = tree(store, Store.text(a.get("id")));
            if (!children.isEmpty()) v.put("children_list", children);
            out.add(v);
        }
        return out;
    }

    private static Map<String, Object> view(Store store, Map<String, Object> area) {
        Map<String, Object> v = new LinkedHashMap<>(area);
        v.put("id", Store.text(area.get("id")));
        v.put("area_full_name", fullName(store, area));
        return v;
    }

    /** "河南省 郑州市 金水区": the names from the province down, one space apart. */
    static String fullName(Store store, Map<String, Object> area) {
        Map<String, Object> parent = store.find("areas", "id", area.get("parent_id"));
        return (parent == null ? "" : fullName(store, parent) + " ") + Store.text(area.get("area_name"));
    }

    /** The sent coordinate when it is a number, else the stored one, else "0.0". */
    private static String number(String sent, Object stored) {
        if (sent != null && sent.matches("-?\\d+(\\.\\d+)?")) return sent;
        return stored == null ? "0.0" : Store.text(stored);
    }

}
