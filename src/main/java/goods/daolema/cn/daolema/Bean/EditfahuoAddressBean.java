package goods.daolema.cn.daolema.Bean;

/**
 * Flat reply {success, text} of editing a sending address; the same shape as Yanzheng.
 */
public class EditfahuoAddressBean extends Yanzheng {
}
