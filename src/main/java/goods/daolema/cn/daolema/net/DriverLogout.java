/*
 * Declares the driver logout POST; although named for drivers, it identifies the user by
 * shipper_id.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.CarRenzhengBean;

//司机登出
public interface DriverLogout {


    @Post("app$driver/driverUnLogin")
    CarRenzhengBean logouts(@Param("shipper_id") String shipper_id);
}
