package goods.daolema.cn.daolema.Bean;

/**
 * The reply of the unused freight estimate Freight.price; nothing reads a field of it.
 */
public class FreightBean {
}
