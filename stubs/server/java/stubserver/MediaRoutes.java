// Part of the stand-in server (stubs/server): replaces the app's own server, which can't be had.
package stubserver;

import static stubserver.StandInServer.fail;
import static stubserver.StandInServer.ok;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Messages, articles, videos and feedback (net/MsgTypeListNet, MsgListNet, MsgDetailNet, ThreeMsgListnet,
 * EditReadStatusNet, FlowLayoutNet, VideoListNet, VideoDetailNet, UserTicklingNet). The back office's data
 * comes from the seed: tables "arcticle_types", "arcticles", "video_types", "videos"; "message_records" holds
 * the notices a shipper got about its orders; "feedbacks" what shippers sent. Lists are newest first, paged
 * by pageSize and the 1-based currentPage.
 */
final class MediaRoutes {
    private MediaRoutes() {
    }

    static void register(final StandInServer s) {
        s.on("app$arcticle/listArcticleType", req -> ok(req.store.table("arcticle_types")));
        s.on("app$arcticle/listArcticle", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> a : req.store.table("arcticles")) {
                if (matches(a, "article_type", req.p("article_type")) && matches(a, "push_type", req.p("push_type"))) {
                    rows.add(a);
                }
            }
            return ok(page(rows, "create_date", req));
        });
        s.on("app$arcticle/detail", req -> {
            Map<String, Object> a = req.store.find("arcticles", "id", req.p("article_id"));
            if (a == null) return fail("文章不存在");
            count(a, "click_count");
            return ok(a);
        });
        s.on("app$arcticle/listMessageRecord", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> m : req.store.findAll("message_records", "user_id", req.p("user_id"))) {
                if (matches(m, "type_id", req.p("type_id"))) rows.add(m);
            }
            return ok(page(rows, "create_date", req));
        });
        s.on("app$arcticle/updateMsgRead", req -> {
            Map<String, Object> m = req.store.find("message_records", "id", req.p("massage_id"));
            if (m == null) return fail("消息不存在");
            m.put("is_read", "1");
            return ok(null);
        });
        s.on("app$video/listVideoType", req -> ok(req.store.table("video_types")));
        s.on("app$video/listVideo", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> v : req.store.table("videos")) {
                if (matches(v, "video_type", req.p("video_type"))) rows.add(v);
            }
            return ok(page(rows, "publish_date", req));
        });
        s.on("app$video/detail", req -> {
            Map<String, Object> v = req.store.find("videos", "id", req.p("video_id"));
            if (v == null) return fail("视频不存在");
            count(v, "view_count");
            return ok(v);
        });
        s.on("app$user/addFeedback", req -> {
            String content = req.p("content ");
            if (content == null || content.trim().isEmpty()) return fail("请输入反馈信息");
            if (req.store.find("shippers", "id", req.p("shipper_id")) == null) return fail("用户不存在");
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("shipper_id", req.p("shipper_id"));
            row.put("content", content.trim());
            row.put("create_date", Store.now());
            req.store.insert("feedbacks", row);
            return ok("反馈成功", null);
        });
        s.on("app$user/listFeedback", req ->
                ok(page(req.store.findAll("feedbacks", "shipper_id", req.p("shipper_id")), "create_date", req)));
    }

    /** True when no value was asked for (absent or empty: all) or the row's field holds it. */
    private static boolean matches(Map<String, Object> row, String field, String value) {
        return value == null || value.isEmpty() || value.equals(Store.text(row.get(field)));
    }

    /** Adds one to a counter field, kept as text as the beans read it. */
    private static void count(Map<String, Object> row, String field) {
        String n = Store.text(row.get(field));
        row.put(field, String.valueOf((n.isEmpty() ? 0 : Long.parseLong(n)) + 1));
    }

    /** The rows newest first (by the date field, then the id), page currentPage (below 1: the first) of pageSize. */
    private static List<Map<String, Object>> page(List<Map<String, Object>> rows, final String date, Req req) {
        List<Map<String, Object>> sorted = new ArrayList<>(rows);
        sorted.sort(Comparator.comparing((Map<String, Object> r) -> Store.text(r.get(date)))
                .thenComparing(r -> Long.parseLong(Store.text(r.get("id")))).reversed());
        return Store.page(req, sorted);
    }

}
