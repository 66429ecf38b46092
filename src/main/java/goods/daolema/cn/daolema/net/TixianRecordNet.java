/*
 * Sends a driver_id with int pageSize and currentPage to app$account/listCashApply. The reply is
 * read as a CommonRet list of TixianRecordBean.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.TixianRecordBean;

import java.util.List;

public interface TixianRecordNet {
    @Post("app$account/listCashApply")
    CommonRet<List<TixianRecordBean>> query(@Param("driver_id") String driver_id,@Param("pageSize") int pageSize,@Param("currentPage") int currentPage);

}
