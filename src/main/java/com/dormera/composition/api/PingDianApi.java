/*
 * Declares the server endpoints for Retrofit. Every method returns the reply body as a raw String
 * in an Observable, except the download method, which returns a Call of the streamed body. Most
 * calls take a map of form fields; a few name their fields, two send nothing, one posts a body the
 * caller builds and one uploads multipart parts. Paths are relative, so they resolve against the
 * base URL the ApiClient service was built with.
 */
package com.dormera.composition.api;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;
import rx.Observable;

/**
 * 服务器接口：除微信的两个接口和文件下载外，都是 POST api/&lt;方法名&gt;，参数以表单字段发送。
 */
public interface PingDianApi {

    @FormUrlEncoded
    @POST("api/addTeacherToCollection")
    Observable<String> addTeacherToCollection(@FieldMap Map<String, String> params);

    /**
     * Each Observable here is cold: no request goes out until it is subscribed, and each new
     * subscription sends the request again.
     */
    @FormUrlEncoded
    @POST("api/addToCollection")
    Observable<String> addToCollection(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/billDetails")
    Observable<String> billDetails(@FieldMap Map<String, String> params);

    /**
     * With the plain RxJavaCallAdapterFactory the request runs on the subscribing thread, so
     * callers choose the thread with subscribeOn.
     */
    @FormUrlEncoded
    @POST("api/cancelBack")
    Observable<String> cancelBack(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/cancelCollection")
    Observable<String> cancelCollection(@FieldMap Map<String, String> params);

    /**
     * A non-2xx reply reaches subscribers as an HttpException error, not as a String.
     */
    @FormUrlEncoded
    @POST("api/changeTeacher")
    Observable<String> changeTeacher(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/checkStudentPsw")
    Observable<String> checkStudentPsw(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/deleteCollectionList")
    Observable<String> deleteCollectionList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/deleteComposition")
    Observable<String> deleteComposition(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/deleteMessageList")
    Observable<String> deleteMessageList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/deleteTeacherCollection")
    Observable<String> deleteTeacherCollection(@FieldMap Map<String, String> params);

    /**
     * These tokens travel in the form body; the interceptor still adds the token header when one
     * is stored.
     */
    @FormUrlEncoded
    @POST("api/doRefreshToken")
    Observable<String> doRefreshToken(@Field("jToken") String jToken, @Field("refreshToken") String refreshToken);

    @FormUrlEncoded
    @POST("api/dpCardPay")
    Observable<String> dpCardPay(@FieldMap Map<String, String> params);

    @POST("api/exchangeCard")
    Observable<String> exchangeCard(@Body RequestBody body);

    @FormUrlEncoded
    @POST("api/findPsw")
    Observable<String> findPsw(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getCommentCompDetail")
    Observable<String> getCommentCompDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getCommentDetailInfo")
    Observable<String> getCommentDetailInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getCompDetailInfo")
    Observable<String> getCompDetailInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getComPositionStateList")
    Observable<String> getComPositionStateList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getComPositionUnPayList")
    Observable<String> getComPositionUnPayList(@FieldMap Map<String, String> params);

    /**
     * An empty map is allowed and posts an empty form body.
     */
    @FormUrlEncoded
    @POST("api/getFirstPageList")
    Observable<String> getFirstPageList(@FieldMap Map<String, String> params);

    /**
     * Takes no parameters and posts an empty body, so the only caller identity sent is the token
     * header.
     */
    @POST("api/getHomePageRedpacket")
    Observable<String> getHomePageRedpacket();

    @FormUrlEncoded
    @POST("api/getMessageInfo")
    Observable<String> getMessageInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getMsgStatus")
    Observable<String> getMsgStatus(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getMyCollectionList")
    Observable<String> getMyCollectionList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getMyPingDianList")
    Observable<String> getMyPingDianList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getPingDianCardList")
    Observable<String> getPingDianCardList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getPublicNotices")
    Observable<String> getPublicNotices(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getRedPackList")
    Observable<String> getRedPackList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getSaleAfterList")
    Observable<String> getSaleAfterList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getSignServerInfo")
    Observable<String> getSignServerInfo(@FieldMap Map<String, String> params);

    /**
     * time is a long and goes out as its decimal text; h is passed through as given.
     */
    @FormUrlEncoded
    @POST("api/getSmsCode")
    Observable<String> getSmsCode(@Field("phone") String phone, @Field("time") long time, @Field("h") String h);

    @FormUrlEncoded
    @POST("api/getStudentCommentList")
    Observable<String> getStudentCommentList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getTeacherDetailInfo")
    Observable<String> getTeacherDetailInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getTeacherGoodServerList")
    Observable<String> getTeacherGoodServerList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getTeacherList")
    Observable<String> getTeacherList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getUnCommentCompDetail")
    Observable<String> getUnCommentCompDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getUserBaseInfo")
    Observable<String> getUserBaseInfo(@FieldMap Map<String, String> params);

    /**
     * Like getHomePageRedpacket, this is a bare POST with no fields.
     */
    @POST("api/getVipProducts")
    Observable<String> getVipProducts();

    @FormUrlEncoded
    @POST("api/getWXAutograph")
    Observable<String> getWXAutograph(@FieldMap Map<String, String> params);

    /**
     * The token field here is part of the form body and is separate from the token header.
     */
    @FormUrlEncoded
    @POST("api/oneclick")
    Observable<String> oneclick(@Field("accessId") String accessId, @Field("token") String token);

    @FormUrlEncoded
    @POST("api/reEidtComposition")
    Observable<String> reEidtComposition(@FieldMap Map<String, String> params);

    /**
     * Only signId is sent; the reply is returned as text like every other call.
     */
    @FormUrlEncoded
    @POST("api/reportHomeBannerClick")
    Observable<String> reportHomeBannerClick(@Field("signId") String signId);

    @FormUrlEncoded
    @POST("api/requestBack")
    Observable<String> requestBack(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/requestMyBills")
    Observable<String> requestMyBills(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/requestOldTitle")
    Observable<String> requestOldTitle(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/requestVersionInfo")
    Observable<String> requestVersionInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/searchCompList")
    Observable<String> searchCompList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/sendFeedBackInfo")
    Observable<String> sendFeedBackInfo(@FieldMap Map<String, String> params);

    /**
     * The login parameters travel as form fields, and parsing the raw String reply is left to the
     * caller.
     */
    @FormUrlEncoded
    @POST("api/sendLogin")
    Observable<String> sendLogin(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/sendRegister")
    Observable<String> sendRegister(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/studentCommitComment")
    Observable<String> studentCommitComment(@FieldMap Map<String, String> params);

    @Multipart
    @POST("api/testUploadComposition2")
    Observable<String> testUploadComposition2(@Part("newtitle") String newTitle, @Part("oldtitle") String oldTitle,
                                              @Part("grade") String grade, @Part("draft") String draft,
                                              @Part("content") String content, @Part("propo") String propo,
                                              @Part("cid") String cid, @Part("token") String token,
                                              @Part("udid") String udid, @Part("needPingDian") String needPingDian,
                                              @PartMap Map<String, RequestBody> images);

    /**
     * The four thirdAccount calls share the map form and differ here only by path.
     */
    @FormUrlEncoded
    @POST("api/thirdAccountBinding")
    Observable<String> thirdAccountBinding(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/thirdAccountLogin")
    Observable<String> thirdAccountLogin(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/thirdAccountLoginBinding")
    Observable<String> thirdAccountLoginBinding(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/thirdAccountUnBinding")
    Observable<String> thirdAccountUnBinding(@FieldMap Map<String, String> params);

    /**
     * updateStudentInfo takes a map, while the gender and name updates below name their fields;
     * both styles produce the same kind of form body.
     */
    @FormUrlEncoded
    @POST("api/updateStudentInfo")
    Observable<String> updateStudentInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/updateStudentPhone")
    Observable<String> updateStudentPhone(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/updateStudentpsw")
    Observable<String> updateStudentpsw(@FieldMap Map<String, String> params);

    /**
     * city is sent alongside the changed value, here and in updateUserName.
     */
    @FormUrlEncoded
    @POST("api/updateUserGender")
    Observable<String> updateUserGender(@Field("city") String city, @Field("gender") String gender);

    @FormUrlEncoded
    @POST("api/updateUserName")
    Observable<String> updateUserName(@Field("city") String city, @Field("userName") String userName);

    @FormUrlEncoded
    @POST("api/userLogout")
    Observable<String> userLogout(@FieldMap Map<String, String> params);

    /**
     * Takes exactly these two named fields, unlike the map-based calls.
     */
    @FormUrlEncoded
    @POST("api/verifySmsCode")
    Observable<String> verifySmsCode(@Field("phone") String phone, @Field("code") String code);

    /**
     * Same form-map shape as dpCardPay; only the path differs.
     */
    @FormUrlEncoded
    @POST("api/zuoWenHaoPay")
    Observable<String> zuoWenHaoPay(@FieldMap Map<String, String> params);

    /**
     * 微信 OAuth，经 ApiClient.getWithUrl(ApiUrls.WECHAT_BASE_URL) 调用
     */
    @GET("sns/oauth2/access_token")
    Observable<String> getWeiXinAccessToken(@Query("appid") String appId, @Query("secret") String secret,
                                            @Query("code") String code, @Query("grant_type") String grantType);

    @GET("sns/userinfo")
    Observable<String> fetchWeChatUserInfo(@Query("access_token") String accessToken, @Query("openid") String openId);

    /**
     * 下载文件（安装包、语音），经 ApiClient.getDownLoadService() 调用
     */
    @Streaming
    @GET
    Call<ResponseBody> downloadFileWithDynamicUrl(@Url String fileUrl);
}
