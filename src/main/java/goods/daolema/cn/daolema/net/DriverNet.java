package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.DriverBean;

/**
 * describtion：司机
 */

public interface DriverNet {

    /**
     * 获取司机信息
     *
     * @return
     */
    @Post("app$driver/getDriverInfo")
    CommonRet<DriverBean> driverInfo(@Param("driver_id") String driver_id);

}
