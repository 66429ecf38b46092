/*
 * commit and commitAndPublish both post a FaHuoParamBean through @MapParam to the same
 * app$order/saveOrder path. Both read the reply as OrderCommitBean.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.MapParam;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.FaHuoParamBean;
import goods.daolema.cn.daolema.Bean.OrderCommitBean;

public interface OrderCommitNet {

 @Post("app$order/saveOrder")
 OrderCommitBean commit(@MapParam FaHuoParamBean faHuoParamBean);
 
 @Post("app$order/saveOrder")
 OrderCommitBean commitAndPublish(@MapParam FaHuoParamBean faHuoParamBean);
}
