/*
 * Posts cash_money as a String, together with account_id, driver_id and bank_id, to
 * app$account/cashApply. The reply is read as a CommonRet wrapping EditpswBean.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.EditpswBean;

public interface TixianNet {
    @Post("app$account/cashApply")
    CommonRet<EditpswBean> applicants(@Param("cash_money") String cash_money, @Param("account_id") String account_id, @Param("driver_id") String driver_id,@Param("bank_id") String bank_id);
}
