package goods.daolema.cn.daolema.Bean;

/**
 * Flat reply {success, text} of changing an order's state; the same shape as Yanzheng.
 */
public class OrderSendBean extends Yanzheng {
}
