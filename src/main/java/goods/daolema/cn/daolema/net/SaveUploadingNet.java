/*
 * A parameterless POST to app$report/listReportType, whose reply is read as a CommonRet list of
 * SaveUploadingTypeBean.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.SaveUploadingTypeBean;

import java.util.List;

public interface SaveUploadingNet {
    @Post("app$report/listReportType")
    CommonRet<List<SaveUploadingTypeBean>> saveType();

}
