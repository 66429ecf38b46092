package goods.daolema.cn.daolema.Bean;

/**
 * A sending address: the same record, from the same endpoint, as ShouhuoAddress.
 */
public class SendAddress extends ShouhuoAddress {
}
