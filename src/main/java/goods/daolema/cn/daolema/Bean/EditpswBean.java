package goods.daolema.cn.daolema.Bean;

/**
 * Flat reply {success, text} of a password change, a comment or a cash request; the same shape as Yanzheng.
 */
public class EditpswBean extends Yanzheng {
}
