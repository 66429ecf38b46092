/*
 * Declares the account calls: version check, registration, verification codes, password reset and
 * the login variants. Every login sends user_state to choose the user role. Code login and
 * password login use separate paths, and password login is declared twice with different result
 * types.
 */
package goods.daolema.cn.daolema.net;

import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;

import goods.daolema.cn.daolema.Bean.CheckUpdate;
import goods.daolema.cn.daolema.Bean.CommonRet;
import goods.daolema.cn.daolema.Bean.Driver;
import goods.daolema.cn.daolema.Bean.Register;
import goods.daolema.cn.daolema.Bean.Shipper;
import goods.daolema.cn.daolema.Bean.Yanzheng;

import java.util.List;

/**
 * The verification-code and reset calls return a bare Yanzheng, while login, register and update
 * checks return CommonRet wrappers. loginVeriCode takes user_state as an int, whereas the other
 * calls send it as a String.
 */
public interface IUser {


    /**
     * Sends the app type and the current version, and reads the reply as CheckUpdate.
     */
    @Post("app$version/getAppVersion")
    CommonRet<CheckUpdate> checkUpdate(@Param("app_type") String app_type,
                                       @Param("app_version") String app_version);

    /**
     * 登录接口
     * @param user_uname 用户名
     * @param vali_code 验证码
     * @param user_state 10：司机  30：收获端   40：货主端
     * @return
     */
    @Post("app$common/loginByValiCode")
    CommonRet<List<Shipper>> loginByValiCode(@Param("user_uname") String user_uname,
                                             @Param("vali_code") String vali_code,
                                             @Param("user_state") String user_state);

    /**
     * 注册接口
     * @param user_phone 电话号码
     * @param user_type
     * @return
     */
    @Post("app$register/registerApp")
    CommonRet<Register> register(@Param("user_type") String user_type,
                                 @Param("user_phone") String user_phone,
                                 @Param("pwd") String pwd);

    /**
     * 登录验证码
     * @param user_phone
     * @param user_state
     * @return
     */
    @Post("app$common/getLoginVeriCode")
    Yanzheng loginVeriCode(@Param("user_phone") String user_phone,
                           @Param("user_state") int user_state);

    /**
     * 注册验证码
     * @param user_phone
     * @return
     */
    @Post("app$register/getVeriCode")
    Yanzheng yanZheng(@Param("user_phone") String user_phone
                        );

    /**
     * 忘记密码
     * @param user_uname
     * @param user_state
     * @param password
     * @param vali_code
     * @return
     */
    @Post("app$common/resetPwd")
    Yanzheng resetPwd(@Param("user_uname") String user_uname,
                      @Param("user_state") String user_state,
                      @Param("password") String password,
                      @Param("vali_code") String vali_code
    );


    /**
     * Password login that reads the reply as a single Driver, suited to the driver value of
     * user_state.
     */
    @Post("app$common/login")
    CommonRet<Driver> loginForDriver(@Param("user_uname") String user_uname,
                                     @Param("user_pwd") String user_pwd,
                                     @Param("user_state") String user_state);

    /**
     * Same path and fields as loginForDriver, except that the reply is read as a list of Shipper,
     * matching the list shape of loginByValiCode.
     */
    @Post("app$common/login")
    CommonRet<List<Shipper>> loginForShipper(@Param("user_uname") String user_uname,
                                     @Param("user_pwd") String user_pwd,
                                     @Param("user_state") String user_state);
}
