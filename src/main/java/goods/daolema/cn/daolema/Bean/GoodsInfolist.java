/*
 * Holds one goods entry as seven text fields: an id with a getter only, and name, unit, weight,
 * volume, quantity and reported cost, each with a getter and setter so a screen can edit the entry
 * before passing it on. Serializable lets the whole object travel as an Intent extra, which works
 * because every field is a String.
 */
package goods.daolema.cn.daolema.Bean;

import java.io.Serializable;

/**
 * A goods entry of the shipper, passed between screens as an extra.
 */
public class GoodsInfolist implements Serializable {
    private String id;
    private String goods_name;
    private String goods_unit;
    /**
     * Weight, volume, quantity and cost are kept as text; nothing here parses or checks them, so
     * callers must cope with empty or non-numeric values.
     */
    private String goods_weight;
    private String goods_volume;
    private String goods_qty;
    private String report_cost;

    public String getId() {
        return id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_unit() {
        return goods_unit;
    }

    public void setGoods_unit(String goods_unit) {
        this.goods_unit = goods_unit;
    }

    public String getGoods_weight() {
        return goods_weight;
    }

    public void setGoods_weight(String goods_weight) {
        this.goods_weight = goods_weight;
    }

    public String getGoods_volume() {
        return goods_volume;
    }

    public void setGoods_volume(String goods_volume) {
        this.goods_volume = goods_volume;
    }

    public String getGoods_qty() {
        return goods_qty;
    }

    public void setGoods_qty(String goods_qty) {
        this.goods_qty = goods_qty;
    }

    public String getReport_cost() {
        return report_cost;
    }

    public void setReport_cost(String report_cost) {
        this.report_cost = report_cost;
    }
}
