/*
 * Declares the paged POST that lists the points records for one integration id as JIfenBean
 * entries.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.JIfenBean;

import java.util.List;

//积分充值
public interface JIfenRecharge {


    /**
     * pageSize and currentPage are ints, while the id is a string.
     */
    @Post("app$integration/getIntegrationRecord")
    CommonRet<List<JIfenBean>> rehargeInofs(@Param("integration_id") String integration_id,
                                            @Param("pageSize") int pageSize,
                                            @Param("currentPage") int currentPage);
}
