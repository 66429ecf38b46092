package goods.daolema.cn.daolema.Bean;

/**
 * Flat reply {success, text} of deleting a goods entry; the same shape as Yanzheng.
 */
public class GoodsDeleteBean extends Yanzheng {
}
