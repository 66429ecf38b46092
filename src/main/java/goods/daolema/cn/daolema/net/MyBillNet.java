/*
 * Posts an account_id with int pageSize and currentPage to app$account/listAccount. The reply is
 * read as a CommonRet list of MyBillBean.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.MyBillBean;

import java.util.List;

public interface MyBillNet {
    @Post("app$account/listAccount")
    CommonRet<List<MyBillBean>> bill(@Param("account_id") String account_id,@Param("pageSize") int pageSize,@Param("currentPage") int currentPage);
}
