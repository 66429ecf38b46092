/*
 * Calls the server's pricing and order endpoints directly through post(), with no screen, pinning
 * the rules the UI tests depend on. fee() posts to calculateFreightFee with price_type 1 and
 * returns the data on success or the error text otherwise, so a price and a refusal compare alike.
 * draft() saves an order for shipper 1 with a given pay_style and returns its id for the
 * order-state checks.
 */
package goods.daolema.cn.daolema.send;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The server's rules behind the quote and the drafts: tariff steps by level, vehicle and mode; insurance; order states. */
public class TariffTest extends SendSteps {

    @Test
    public void freightIsTheStartPriceThenOneNextPricePerStartedStep() throws Exception {
        // Level 1, vehicle 1: up to 5 km costs the start price 30. Any part of a further km adds
        // 2.5, so 5.001 and 6 both give 32.5, and 6.01 gives 35.0.
        assertEquals("30.0", fee("1", "1", "1", "5"));
        assertEquals("32.5", fee("1", "1", "1", "5.001"));
        assertEquals("32.5", fee("1", "1", "1", "6"));
        assertEquals("35.0", fee("1", "1", "1", "6.01"));
        assertEquals("200.0", fee("1", "2", "1", "38.354"));
        // Level 2 starts at 27.0, an empty level is priced like level 1, and level 2 has no tariff
        // for vehicle 3.
        assertEquals("27.0", fee("2", "1", "1", "5"));
        assertEquals("30.0", fee("", "1", "1", "5"));
        assertEquals("该车型暂无运价", fee("2", "3", "1", "5"));
        // Freight mode 2 is refused without weight and volume. With weight 2 and volume 6 it
        // prices 12 km at 48.0.
        assertEquals("零担需输入货物体积与重量!", fee("1", "2", "2", "12"));
        assertEquals("48.0", post("app$basic/calculateFreightFee", "price_type", "1", "need_vehicle_type", "2", "line_km", "12",
                "user_level_id", "1", "freight_mode", "2", "goods_weight", "2", "goods_volume", "6").get("data").getAsString());
        assertEquals("200", post("app$basic/getPriceSetting", "need_vehicle_type", "2", "line_km", "38.354", "user_level_id", "1",
                "freight_mode", "1").getAsJsonObject("data").get("order_amount").getAsString());
        // The total is freight plus insurance: 115.0 + 30 = 145 for goods declared at 10000.
        assertEquals("{\"insurance_money\":\"30\",\"total_money\":\"145\"}", post("app$basic/calculateTotalFee",
                "carrier_id", "", "order_money", "115.0", "report_cost", "10000").get("data").toString());
    }

    @Test
    public void onlyTheShippersUnpaidDraftsArePublishedChangedOrDeleted() throws Exception {
        // pay_style 3 gives a draft that must be paid online; pay_style 1 gives one that need not
        // be.
        String online = draft("3"), offline = draft("1");
        assertEquals("请先在线支付运费", post("app$order/changeState", "order_id", online, "user_id", "1").get("text").getAsString());
        // Another user's order is reported as missing rather than refused.
        assertEquals("订单不存在", post("app$order/changeState", "order_id", offline, "user_id", "2").get("text").getAsString());
        assertEquals("发布成功", post("app$order/changeState", "order_id", offline, "user_id", "1").get("text").getAsString());
        // Once published, the offline order reports check 0, needs no payment and can be neither
        // changed nor deleted.
        assertEquals("0", post("alipay/checkOrderStatus", "order_id", offline).getAsJsonObject("data").get("check").getAsString());
        assertEquals("订单无需支付", post("alipay/payOrderByApp", "order_id", offline).get("text").getAsString());
        assertEquals("已发布的订单不能修改", post("app$order/saveOrder", "id", offline, "goods_name", "x").get("text").getAsString());
        assertEquals("已发布的订单不能删除", post("app$order/deleteOrder", "order_id", offline).get("text").getAsString());
        // Saving for shipper 9 asks for login.
        assertEquals("请先登录", post("app$order/saveOrder", "shipper_id", "9", "order_money", "1", "goods_name", "x").get("text").getAsString());
    }

    private static String fee(String level, String vehicle, String mode, String km) throws Exception {
        com.google.gson.JsonObject r = post("app$basic/calculateFreightFee", "price_type", "1", "need_vehicle_type", vehicle,
                "line_km", km, "user_level_id", level, "freight_mode", mode);
        return r.get("success").getAsBoolean() ? r.get("data").getAsString() : r.get("text").getAsString();
    }

    private static String draft(String payStyle) throws Exception {
        return post("app$order/saveOrder", "shipper_id", "1", "order_money", "115.0", "goods_name", "家具", "pay_menthod", "1",
                "money_menthod", "1", "pay_style", payStyle).getAsJsonObject("data").get("order_id").getAsString();
    }
}
