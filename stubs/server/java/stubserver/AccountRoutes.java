// Part of the stand-in server (stubs/server): replaces the app's own server, which can't be had.
package stubserver;

import static stubserver.StandInServer.fail;
import static stubserver.StandInServer.ok;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Account paths (net/IUser, EditPsw, AdvertNet, RegisIdNet): shippers log in with the MD5 of their password
 * or with a code the server sent, register, reset and change passwords. Table "shippers" (tell_phone,
 * password = lowercase hex MD5, ...), "user_levels", "adverts", "app_versions"; "shipper_defaults" fills new shippers.
 */
final class AccountRoutes {
    private static final String NO_ACCOUNT = "该手机号(账号)不存在";

    private AccountRoutes() {
    }

    static void register(final StandInServer s) {
        s.on("app$common/login", req -> {
            Map<String, Object> shipper = shipper(req, req.p("user_uname"));
            if (shipper == null) return fail(NO_ACCOUNT);
            if (!Store.text(shipper.get("password")).equalsIgnoreCase(Store.text(req.p("user_pwd")))) return fail("密码错误");
            return ok("登录成功", Collections.singletonList(view(req.store, shipper)));
        });
        s.on("app$common/getLoginVeriCode", req -> {
            if (shipper(req, req.p("user_phone")) == null) return fail(NO_ACCOUNT);
            return sent(req.store.issueCode(req.p("user_phone")));
        });
        s.on("app$common/loginByValiCode", req -> {
            Map<String, Object> shipper = shipper(req, req.p("user_uname"));
            if (shipper == null) return fail(NO_ACCOUNT);
            if (!req.store.useCode(req.p("user_uname"), req.p("vali_code"))) return fail("验证码不正确");
            return ok("登录成功", Collections.singletonList(view(req.store, shipper)));
        });
        s.on("app$register/getVeriCode", req -> {
            String phone = req.p("user_phone");
            if (phone == null || phone.isEmpty()) return fail("请输入正确的手机号");
            if (shipper(req, phone) != null) return fail("该手机号已注册");
            return sent(req.store.issueCode(phone));
        });
        s.on("app$register/registerApp", req -> {
            String phone = req.p("user_phone");
            String pwd = req.p("pwd");
            if (phone == null || phone.isEmpty() || pwd == null || pwd.isEmpty()) return fail("手机号和密码不能为空");
            if (shipper(req, phone) != null) return fail("该手机号已注册");
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", req.store.nextId("shippers"));
            row.put("tell_phone", phone);
            row.put("password", pwd.toLowerCase());
            row.put("sys_user_id", req.store.nextId("sys_users"));
            row.put("create_date", Store.now());
            Object defaults = req.store.value("shipper_defaults");
            if (defaults instanceof Map) {
                for (Map.Entry<?, ?> e : ((Map<?, ?>) defaults).entrySet()) row.put(String.valueOf(e.getKey()), e.getValue());
            }
            req.store.insert("shippers", row);
            return ok("注册成功", view(req.store, row));
        });
        s.on("app$common/resetPwd", req -> {
            Map<String, Object> shipper = shipper(req, req.p("user_uname"));
            if (shipper == null) return fail(NO_ACCOUNT);
            String pwd = req.p("password");
            if (pwd == null || pwd.isEmpty()) return fail("请输入新密码");
            if (!req.store.useCode(req.p("user_uname"), req.p("vali_code"))) return fail("验证码不正确");
            shipper.put("password", pwd.toLowerCase());
            return ok("密码重置成功", null);
        });
        s.on("app$account/updatePassword", req -> {
            Map<String, Object> shipper = shipper(req, req.p("account"));
            if (shipper == null) return fail(NO_ACCOUNT);
            String pwd = req.p("new_password");
            if (!Store.text(shipper.get("password")).equalsIgnoreCase(Store.text(req.p("old_password")))) return fail("原密码错误");
            if (pwd == null || pwd.isEmpty()) return fail("请输入新密码");
            shipper.put("password", pwd.toLowerCase());
            return ok("密码修改成功", null);
        });
        s.on("app$user/saveRegistrationId", req -> {
            Map<String, Object> shipper = req.store.find("shippers", "id", req.p("user_id"));
            if (shipper == null) return fail("用户不存在");
            shipper.put("registration_id", req.p("registration_id"));
            return ok(null);
        });
        s.on("app$adv/getAdvUsed", req -> {
            Map<String, Object> adv = req.store.find("adverts", "code", req.p("code"));
            if (adv == null) return fail("没有该广告");
            return ok(Integer.valueOf(Store.text(adv.get("used"))));
        });
        s.on("app$version/getAppVersion", req -> {
            Map<String, Object> latest = null;
            for (Map<String, Object> v : req.store.findAll("app_versions", "app_type", req.p("app_type"))) {
                if (Store.text(v.get("app_version")).equals(req.p("app_version")) && (latest == null
                        || Long.parseLong(Store.text(v.get("version_code"))) > Long.parseLong(Store.text(latest.get("version_code"))))) {
                    latest = v;
                }
            }
            if (latest == null) return fail("已是最新版本");
            Map<String, Object> data = new LinkedHashMap<>(latest);
            String url = Store.text(data.get("version_url"));
            if (!url.startsWith("http")) data.put("version_url", s.base() + "/" + url);
            return ok(data);
        });
    }

    private static Map<String, Object> shipper(Req req, String phone) {
        return req.store.find("shippers", "tell_phone", phone);
    }

    /** The shipper as the app's Shipper bean reads it, with its level's code and name. */
    private static Map<String, Object> view(Store store, Map<String, Object> shipper) {
        Map<String, Object> v = new LinkedHashMap<>(shipper);
        Map<String, Object> level = store.find("user_levels", "id", shipper.get("user_level_id"));
        if (level != null) {
            v.put("user_level_code", level.get("code"));
            v.put("user_level_name", level.get("name"));
        }
        return v;
    }

    /** The Yanzheng reply: the app keeps vali_code and compares the typed code with it. */
    private static Map<String, Object> sent(String code) {
        Map<String, Object> r = ok("验证码已发送", null);
        r.put("vali_code", code);
        return r;
    }
}
