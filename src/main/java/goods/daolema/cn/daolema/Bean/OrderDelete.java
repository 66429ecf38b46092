package goods.daolema.cn.daolema.Bean;

/**
 * Flat reply {success, text} of deleting an order; the same shape as Yanzheng.
 */
public class OrderDelete extends Yanzheng {
}
