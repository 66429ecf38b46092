/*
 * Declares the multipart POST that submits a shipper's real-name approval, mixing text fields with
 * four images, and reads the reply as Rove.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.FileParam;
import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.Rove;

//实名认证上传
public interface Approve {


    /**
     * Each image is passed as a raw byte array under its own form name, so callers must first read
     * each picture into bytes; the company fields travel alongside the personal ones in the same
     * request.
     */
    @Post("app$shipperApprove/saveShipperApprove")
    Rove approve(@Param("id") String id,
                 @Param("real_name") String real_name,
                 @Param("shipper_sex") String shipper_sex,
                 @Param("id_card") String id_card,
                 @Param("shipper_class") String shipper_class,
                 @FileParam(formName = "real_pic") byte[] real_pic,
                 @FileParam(formName = "id_card_front") byte[] id_card_front,
                 @FileParam(formName = "id_card_reverse") byte[] id_card_reverse,
                 @Param("company_name") String company_name,
                 @Param("area_id") String area_id,
                 @Param("company_address") String company_address,
                 @FileParam(formName = "company_license_pic") byte[] company_license_pic
                  );

}
