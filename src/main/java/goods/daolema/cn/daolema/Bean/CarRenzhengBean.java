package goods.daolema.cn.daolema.Bean;

/**
 * Flat reply {success, text} shared by many actions; the same shape as Yanzheng.
 */
public class CarRenzhengBean extends Yanzheng {
}
