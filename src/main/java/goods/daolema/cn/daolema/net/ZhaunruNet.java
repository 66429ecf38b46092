package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.CarRenzhengBean;

/**
 * Moves the account's income money into its available balance.
 */
public interface ZhaunruNet {
    @Post("app$account/transferIncome")
    CarRenzhengBean zhuanru(@Param("account_id") String account_id, @Param("money") String money);
}
