package goods.daolema.cn.daolema.Bean;

/**
 * Flat reply {success, text} of saving a goods entry; the same shape as Yanzheng.
 */
public class GoodsAddBean extends Yanzheng {
}
