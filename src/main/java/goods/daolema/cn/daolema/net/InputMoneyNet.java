/*
 * Declares the POST that sends an entered recharge amount, as a string, and reads back an
 * InputMoneyBean.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.InputMoneyBean;

public interface InputMoneyNet {

    //输入金额
    @Post("app$account/getActualRechargeMoney")
    InputMoneyBean money(@Param("rechargeMoney") String rechargeMoney);
}
