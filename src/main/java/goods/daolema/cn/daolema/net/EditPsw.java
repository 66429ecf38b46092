/*
 * Declares the password-change POST, which sends the account with its old and new passwords and
 * reads an EditpswBean reply.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.EditpswBean;

//修改密码
public interface EditPsw {


    @Post("app$account/updatePassword")
    EditpswBean editPsw(@Param("account") String account,
                        @Param("old_password") String old_password,
                        @Param("new_password") String new_password
                      );
}
