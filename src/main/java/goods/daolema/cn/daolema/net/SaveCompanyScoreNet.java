/*
 * Posts to app$integration/saveIntegrationApply. All six parameters are Strings, including the
 * numeric-sounding apply_score_from and apply_score_to. The reply is read directly as
 * CarRenzhengBean.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.CarRenzhengBean;

public interface SaveCompanyScoreNet {
    @Post("app$integration/saveIntegrationApply")
    CarRenzhengBean saveCompanyJIfen(@Param("integration_id") String integration_id, @Param("shipper_id") String shipper_id, @Param("apply_score_from") String apply_score_from, @Param("apply_score_to") String apply_score_to, @Param("apply_reason") String apply_reason, @Param("apply_type") String apply_type);
}
