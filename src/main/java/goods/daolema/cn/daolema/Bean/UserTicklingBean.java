package goods.daolema.cn.daolema.Bean;

/**
 * Flat reply {success, text} of sending feedback; the same shape as Yanzheng.
 */
public class UserTicklingBean extends Yanzheng {
}
