package goods.daolema.cn.daolema.Bean;

/**
 * Flat reply {success, text}; callers read success only. The same shape as Yanzheng.
 */
public class SuccessBean extends Yanzheng {
}
