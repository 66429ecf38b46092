/*
 * Covers the points screens: my points from the Me tab, and company points started directly with
 * CompanyJIfen, with its white-to-red conversion screen and its history and request lists.
 * company() and conversion() are shared steps: the first waits for the totals and both conversion
 * options, the second taps the first option and follows to JifenZhuanRu. The conversion test's
 * request is removed at its end, so other tests find the integration_applies table as before.
 */
package goods.daolema.cn.daolema.wallet;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import goods.daolema.cn.daolema.Activity.CompanyJIfen;
import goods.daolema.cn.daolema.Activity.JIfenDetailList;
import goods.daolema.cn.daolema.Activity.JIfenToDetail;
import goods.daolema.cn.daolema.Activity.JIfenToRecord;
import goods.daolema.cn.daolema.Activity.JifenZhuanRu;
import goods.daolema.cn.daolema.Activity.MyJifenActivity;
import goods.daolema.cn.daolema.Bean.JIfenBean;
import goods.daolema.cn.daolema.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Jobs 7 and 8: my points from the Me tab; company points (started directly), their conversion and its requests. */
public class PointsTest extends WalletTestBase {

    @Test
    public void myPointsShowTheWhiteTotalAndPageTheHistory() throws Exception {
        // Adds ten history rows for integration_id 1, scored +1 to +10, on top of the rows the
        // server already holds.
        for (int i = 1; i <= 10; i++) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("integration_id", "1");
            row.put("change_name", "发货奖励");
            row.put("change_score", "+" + i);
            row.put("create_date", String.format("2018-03-%02d 08:00:00", i));
            server.store().insert("integration_records", row);
        }
        Activity points = meTile(main(), "我的积分");
        assertEquals(MyJifenActivity.class, points.getClass());
        ListView list = points.findViewById(android.R.id.list);
        waitFor(() -> rows(list) == 10);
        // The white total comes from the server's balance, not from the inserted scores.
        assertEquals("1200", text(points, R.id.avaiable_score));
        // Selecting the last row loads the next page, which brings the list to 12. The oldest
        // entry is the registration gift of +1000.
        list.setSelection(9);
        waitFor(() -> rows(list) == 12);
        JIfenBean oldest = (JIfenBean) list.getItemAtPosition(11);
        assertEquals(Arrays.asList("注册赠送", "+1000"), Arrays.asList(oldest.getChange_name(), oldest.getChange_score()));
    }

    /** Company points, started as nothing in the app starts it, once its totals and options have come. */
    static Activity company() throws Exception {
        main();
        Activity company = start(CompanyJIfen.class, new Intent(app(), CompanyJIfen.class));
        // Waits for both the white total and the two conversion options, since either can arrive
        // first.
        waitFor(() -> text(company, R.id.white_jifen).equals("白积分总额：1200")
                && ((ListView) company.findViewById(R.id.listView)).getCount() == 2);
        return company;
    }

    /** The conversion screen of the first option (100 white -> 50 red), from a tap on its row. */
    static Activity conversion(Activity company) throws Exception {
        ListView options = company.findViewById(R.id.listView);
        tap(options, 0);
        Activity zhuanru = follow(company);
        assertEquals(JifenZhuanRu.class, zhuanru.getClass());
        return zhuanru;
    }

    @Test
    public void companyPointsConvertAndListTheHistoryAndTheRequests() throws Exception {
        Activity company = company();
        assertEquals(Arrays.asList("红积分总额：300", "蓝积分总额：0"), Arrays.asList(text(company, R.id.red_jifen), text(company, R.id.blue_jifen)));
        Activity zhuanru = conversion(company);
        assertEquals(Arrays.asList("白积分转红积分", "100白积分可转50红积分"), Arrays.asList(text(zhuanru, R.id.header_text),
                text(zhuanru, R.id.zhuanru_shuoming)));
        // At 100 white to 50 red, 200 white shows 100.0 red before anything is sent.
        type(zhuanru, R.id.zhuanru_jifen, "200");
        waitFor(() -> text(zhuanru, R.id.shiji_jifen).equals("100.0"));
        type(zhuanru, R.id.remark, "换红积分");
        zhuanru.findViewById(R.id.zhuanru_btn).performClick();
        waitFor(zhuanru::isFinishing);
        assertEquals("转入成功", toast());
        // The new request is the only pending one (apply_state 0), and it records both amounts and
        // the reason.
        Map<String, Object> asked = server.store().find("integration_applies", "apply_state", "0");
        assertEquals(Arrays.asList("200", "100", "换红积分", "待审核"), Arrays.asList(asked.get("apply_score_from"),
                asked.get("apply_score_to"), asked.get("apply_reason"), asked.get("apply_state_text")));

        Activity history = click(company, R.id.header_right_text1);
        assertEquals(JIfenDetailList.class, history.getClass());
        int records = server.store().findAll("integration_records", "integration_id", "1").size();
        // The history shows its first page, at most 10 rows.
        waitFor(() -> rows(history.findViewById(android.R.id.list)) == Math.min(10, records));

        Activity requests = click(company, R.id.rl_jifen_record);
        assertEquals(JIfenToRecord.class, requests.getClass());
        ListView list = requests.findViewById(android.R.id.list);
        // There are two earlier requests; the second is a refused 400 -> 200 with its refusal
        // reason.
        waitFor(() -> rows(list) == 2);
        tap(list, 1);
        Activity detail = follow(requests);
        assertEquals(JIfenToDetail.class, detail.getClass());
        assertEquals(Arrays.asList("400 -> 200", "已拒绝", "JF201801060001", "积分来源待核实"), Arrays.asList(text(detail, R.id.from2to),
                text(detail, R.id.jifenstatus), text(detail, R.id.order_no), text(detail, R.id.refuse_cause)));
        // Drops this test's request so the request list keeps its two rows.
        server.store().table("integration_applies").remove(asked);
    }

    @Test
    public void conversionTakesWholeStepsOfTheMinimumWithinTheBalance() throws Exception {
        Activity zhuanru = conversion(company());
        EditText points = zhuanru.findViewById(R.id.zhuanru_jifen);
        int applies = server.store().table("integration_applies").size();
        List<String> said = new ArrayList<>();
        // Typing alone triggers these checks: 150 is not a multiple of 100, and 0 is below the
        // minimum.
        for (String typed : new String[]{"150", "0"}) {
            points.setText(typed);
            said.add(toast());
        }
        points.setText("200");
        waitFor(() -> text(zhuanru, R.id.shiji_jifen).equals("100.0"));
        // 2005 is refused on the button click with the prompt to enter points.
        points.setText("2005");
        zhuanru.findViewById(R.id.zhuanru_btn).performClick();
        said.add(toast());
        // 2000 converts on screen to 1000.0 red, but the white balance of 1200 cannot cover it, so
        // the server answers "积分不足".
        points.setText("2000");
        waitFor(() -> text(zhuanru, R.id.shiji_jifen).equals("1000.0"));
        zhuanru.findViewById(R.id.zhuanru_btn).performClick();
        waitFor(() -> toast().equals("积分不足"));
        assertEquals(Arrays.asList("转出的积分必须是100.0的倍数", "转出的积分不能小于100.0分", "请输入要从转出的积分"), said);
        // None of the refusals created a request, and the screen stays open.
        assertEquals(applies, server.store().table("integration_applies").size());
        assertFalse(zhuanru.isFinishing());
    }
}
