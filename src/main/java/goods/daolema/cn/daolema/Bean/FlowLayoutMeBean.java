package goods.daolema.cn.daolema.Bean;

/**
 * Flat reply {success, text} where text lists the menu codes the user may see; the same shape as Yanzheng.
 */
public class FlowLayoutMeBean extends Yanzheng {
}
