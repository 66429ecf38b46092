/*
 * Declares the area and common-goods lookups: the full area list, the children of a parent area,
 * the common goods list, and a single area by id.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.AreaBean;
import goods.daolema.cn.daolema.Bean.CommonGoods;
import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.PublicArea;

import java.util.List;

public interface IPublicArea {


    @Post("app$area/getAreaList")
    CommonRet<List<PublicArea>> loadAllAreas();

    /**
     * is_all is a string flag sent alongside the parent id.
     */
    @Post("app$area/getAreaByParentList")
    CommonRet<List<PublicArea>> getAreaByParentList(@Param("parent") String parent, @Param("is_all") String is_all);

    @Post("app$basic/getCommonGoodsList")
    CommonRet<List<CommonGoods>> getCommonGoodsList();

    @Post("app$area/getAreaById")
    CommonRet<AreaBean> getAreaById(@Param("id") String id);
}
