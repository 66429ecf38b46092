package goods.daolema.cn.daolema.Bean;

/**
 * Flat reply {success, text} where text is the asked configuration value; the same shape as Yanzheng.
 */
public class NeedKnowBean extends Yanzheng {
}
