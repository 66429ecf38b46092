package goods.daolema.cn.daolema.Bean;

/**
 * Flat reply {success, text} of saving an address; the same shape as Yanzheng, so it is one.
 */
public class AddAddress extends Yanzheng {
}
