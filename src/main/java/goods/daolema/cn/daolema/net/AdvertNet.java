/*
 * Declares one POST call that sends an advert code and reads back an Integer wrapped in CommonRet.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.CommonRet;

public interface AdvertNet {
    @Post("app$adv/getAdvUsed")
    CommonRet<Integer> getAdvUsed(@Param("code") String code);
}
