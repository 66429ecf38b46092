/*
 * Posts latitude, longitude and distance, all Strings, to app$report/listNeedRemindReport. The
 * reply is read as a CommonRet list of ShowUploadInfoBean.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.ShowUploadInfoBean;

import java.util.List;

public interface ShowUploadInfoNet {
    @Post("app$report/listNeedRemindReport")
    CommonRet<List<ShowUploadInfoBean>> showInfos(@Param("latitude") String latitude, @Param("longitude") String longitude, @Param("distance") String distance);
}
