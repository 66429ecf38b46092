package goods.daolema.cn.daolema.Activity;

/**
 * One entry of an order's trace as TraceQueryNet.getOrderTraceInfo returns it; nothing calls that
 * method, so no field of it is read.
 */
public class TraceInfoEntity {
}
