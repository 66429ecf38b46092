/*
 * Declares the order-save POST, which sends the fields of a FaHuoParamBean through @MapParam
 * rather than listing them one by one.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.MapParam;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.FaHuoBean;
import goods.daolema.cn.daolema.Bean.FaHuoParamBean;

//发货单保存
public interface FaHuoEditNet {
    @Post("app$shipperOrder/saveOrder")
    FaHuoBean edit(@MapParam FaHuoParamBean paramBean);
}
