package goods.daolema.cn.daolema.Bean;

/**
 * A video type {id, type_name}: the same shape as MsgTypeListBean.
 */
public class FlowLayoutBean extends MsgTypeListBean {
}
