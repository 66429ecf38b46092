/*
 * Sends a shipper_id with int pageSize and currentPage to app$account/getBankList. The reply is
 * read as a CommonRet list of TixianBean.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.TixianBean;

import java.util.List;

public interface MyCardInfosNet {
    @Post("app$account/getBankList")
    CommonRet<List<TixianBean>> cardInfos(@Param("shipper_id") String shipper_id,@Param("pageSize") int pageSize,@Param("currentPage") int currentPage);
}
