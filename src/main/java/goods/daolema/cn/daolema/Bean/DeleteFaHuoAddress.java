package goods.daolema.cn.daolema.Bean;

/**
 * Flat reply {success, text} of deleting an address or a driver link; the same shape as Yanzheng.
 */
public class DeleteFaHuoAddress extends Yanzheng {
}
