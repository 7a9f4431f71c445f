/*
 * Declares the user service's HTTP endpoints, which LoginApi turns into a Retrofit proxy. Token
 * refresh, profile update and WeChat binding post a prepared JSON RequestBody, marked by a
 * Content-Type header. SMS sending, SMS login and one-key login post form-encoded fields, and user
 * info and the avatar list are plain GETs. Each call returns an Observable carrying either a bare
 * BaseResponse or a BaseDataResponse with its payload.
 */
package com.obrirel.module_user.api;

import com.dalsalix.base.bean.User;
import com.dalsalix.network.beans.BaseDataResponse;
import com.dalsalix.network.beans.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * The paths have no leading slash, so Retrofit resolves them against the full base URL that
 * LoginApi passes in, keeping its path, rather than against the host root.
 */
public interface LoginInterface {

    /**
     * 刷新token
     */
    @Headers("Content-Type: application/json")
    @POST("shop-api/passport/refresh-token")
    Observable<BaseDataResponse<User>> refreshToken(@Body RequestBody requestBody);

    /**
     * 一键登录
     */
    @FormUrlEncoded
    @POST("shop-api/passport/login-by-token")
    Observable<BaseDataResponse<User>> loginByOnKey(@Field("loginToken") String jgToken);

    /**
     * 短信登录
     *
     * @param phone 手机号
     * @param code  验证码
     * @param scene 场景码
     */
    @FormUrlEncoded
    @POST("shop-api/passport/login-by-sms")
    Observable<BaseDataResponse<User>> loginBySMS(
            @Field("mobile") String phone,
            @Field("code") String code,
            @Field("scene") int scene);

    /**
     * 删除用户
     */
    @POST("shop-api/passport/delete")
    Observable<BaseResponse> deleteUser();

    /**
     * 绑定微信
     */
    @Headers("Content-Type: application/json")
    @POST("shop-api/user/bindWechat")
    Observable<BaseResponse> bindWechat(@Body RequestBody reqBody);

    /**
     * 获取头像列表
     */
    @GET("shop-api/user/headImgUrls")
    Observable<BaseDataResponse<List<String>>> getHeadImgUrls();

    /**
     * 发送短信验证码
     *
     * @param phone 手机号
     * @param scene 场景码
     */
    @FormUrlEncoded
    @POST("shop-api/passport/send-sms-code")
    Observable<BaseResponse> sendSmsCode(
            @Field("mobile") String phone,
            @Field("scene") int scene);

    /**
     * 更新用户信息
     *
     * @param mParams 参数体
     */
    @Headers("Content-Type: application/json")
    @POST("shop-api/user/update")
    Observable<BaseResponse> updateUserInfo(@Body RequestBody mParams);

    /**
     * 获取用户信息
     */
    @GET("shop-api/user/info")
    Observable<BaseDataResponse<User>> getUserInfo();
}
