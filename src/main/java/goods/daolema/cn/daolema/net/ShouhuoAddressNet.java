/*
 * Pairs an address lookup on app$shipperAddress/get with four app$mineDriver calls: list, set
 * default, delete and save by phone. The three calls other than the list read their reply directly
 * as DeleteFaHuoAddress.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.DeleteFaHuoAddress;
import goods.daolema.cn.daolema.Bean.MineDriver;
import goods.daolema.cn.daolema.Bean.ShouhuoAddress;

import java.util.List;

public interface ShouhuoAddressNet {
    /**
     * Uses the same path and parameters as SendGoodsAddress.address, but reads the elements as
     * ShouhuoAddress.
     */
    @Post("app$shipperAddress/get")
    CommonRet<List<ShouhuoAddress>> address(@Param("shipper_id") String shipper_id, @Param("address_type") String address_type);

    /**
     * Here currentPage and pageSize are Strings, not ints, and currentPage comes before pageSize.
     */
    @Post("app$mineDriver/listMineDriver")
    CommonRet<List<MineDriver>> listMineDriver(@Param("shipper_id") String shipper_id, @Param("currentPage") String currentPage, @Param("pageSize") String pageSize);

    @Post("app$mineDriver/setDefaultDriver")
    DeleteFaHuoAddress setDefaultDriver(@Param("shipper_id") String shipper_id, @Param("id") String id);


    @Post("app$mineDriver/deleteMineDriver")
    DeleteFaHuoAddress deleteMineDriver(@Param("id") String id);


    @Post("app$mineDriver/saveDriverByphone")
    DeleteFaHuoAddress saveDriverByphone(@Param("shipper_id") String shipper_id, @Param("driver_phone") String driver_phone, @Param("is_defaults") String is_defaults);

}
