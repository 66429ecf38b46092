/*
 * Declares a recharge POST that sends an amount and an account id; it returns void, so no reply is
 * read.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

//充值
public interface ChongzhiNet {
    @Post("alipay/rechargeByWap")
    public void  commit(@Param("money") String money,
                       @Param("account_id") String account_id);

}
