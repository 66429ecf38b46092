package goods.daolema.cn.daolema.Bean;

/**
 * An entry of the common goods catalogue.
 */
public class CommonGoods {
    private String name;

    public String getName() {
        return name;
    }
}
