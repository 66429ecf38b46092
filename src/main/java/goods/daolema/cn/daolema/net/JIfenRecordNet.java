/*
 * Declares the paged POST that lists the points redemption applications for one integration id as
 * Jifen_record entries.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.Jifen_record;

import java.util.List;

//积分兑换记录
public interface JIfenRecordNet {


    /**
     * Takes the same id and int paging fields as the points-record call, but posts to the
     * apply-list path.
     */
    @Post("app$integration/listIntegrationApply")
    CommonRet<List<Jifen_record>> jifenRecord(@Param("integration_id") String integration_id,
                                              @Param("pageSize") int pageSize,
                                              @Param("currentPage") int currentPage);

}
