package goods.daolema.cn.daolema.Bean;

/**
 * Flat reply {success, text} of publishing, deleting or editing a draft order; the same shape as Yanzheng.
 */
public class FaHuoBean extends Yanzheng {
}
