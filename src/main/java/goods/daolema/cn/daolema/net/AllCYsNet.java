/*
 * Declares the paged POST call that lists carriers as MyInfos records, filtered by carrier name
 * and shipper.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.MyInfos;

import java.util.List;

//所有车主
public interface AllCYsNet {


   /**
    * Paging uses the int values pageSize and currentPage, while is_all is sent as a string flag;
    * the request field names keep their own casing.
    */
   @Post("app$carrier/getAll")
    CommonRet<List<MyInfos>> allinfo(@Param("carrier_name") String carrier_name,
                                       @Param("shipper_id") String shipper_id,
                                       @Param("is_all") String is_all,
                                       @Param("pageSize") int pagesize,
                                       @Param("currentPage") int currentpage);
}
