/*
 * Posts to app$report/listReport. The reply is a CommonRet list of SaveUploadingTypeBean, the same
 * element type that SaveUploadingNet returns.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.SaveUploadingTypeBean;

import java.util.List;

public interface SaveUploadingListNet {
    /**
     * latitude and longitude go out as Strings, next to driver_id, report_type, order_by and the
     * int paging values.
     */
    @Post("app$report/listReport")
    CommonRet<List<SaveUploadingTypeBean>> uploadingList(@Param("driver_id") String driver_id, @Param("report_type") String report_type, @Param("order_by") String order_by, @Param("pageSize") int pageSize, @Param("currentPage") int currentPage, @Param("latitude") String latitude, @Param("longitude") String longitude);
}
