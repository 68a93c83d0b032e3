/*
 * Declares the server endpoints that RetrofitClient turns into an implementation, each reply
 * coming back as raw text because only the scalars converter is registered. Every call is a POST
 * with a path relative to BASE_URL; with no leading slash, each path resolves under the base URL's
 * own path. Calls that take arguments send them as form-encoded fields, ints as decimal text, and
 * the user's token travels as one of those fields, not as a header. Each Observable sends its
 * request only when subscribed, which postObservable does on the io scheduler.
 */
package com.company.yijiayi.base.net;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The app server's calls. Every reply is the envelope {"code":200,"msg":"..","data":..} that
 * RetrofitClient.postObservable unwraps.
 */
public interface ApiService {
    // common
    @FormUrlEncoded
    @POST("api/rong/token")
    Observable<String> getRongToken(@Field("uid") int uid, @Field("token") String token);

    @FormUrlEncoded
    @POST("api/user/jpush")
    Observable<String> postJpushId(@Field("uid") int uid, @Field("registration_id") String registrationId, @Field("token") String token);

    /**
     * type is passed through unchanged; nothing in this interface limits its values.
     */
    @FormUrlEncoded
    @POST("api/sms/code")
    Observable<String> getCode(@Field("phone") String phone, @Field("type") int type);

    /**
     * One of the few user calls that sends no token field.
     */
    @FormUrlEncoded
    @POST("api/login/phone")
    Observable<String> loginByPhone(@Field("phone") String phone, @Field("code") String code);

    // home
    @FormUrlEncoded
    @POST("api/home/live")
    Observable<String> getHomeLiveList(@Field("page") String page, @Field("token") String token);

    @POST("api/home/banner")
    Observable<String> getHomeBanner();

    @POST("api/home/news")
    Observable<String> getHomeNews();

    /**
     * Both counts are String fields, so callers pass them already formatted as text.
     */
    @FormUrlEncoded
    @POST("api/home/hot")
    Observable<String> getHomeHot(@Field("watch_count") String watchCount, @Field("like_count") String likeCount);

    @FormUrlEncoded
    @POST("api/news/detail")
    Observable<String> getNewsDetail(@Field("id") int id, @Field("token") String token);

    @FormUrlEncoded
    @POST("api/news/like")
    Observable<String> newsLike(@Field("article_id") int articleId, @Field("token") String token);

    /**
     * Takes the same fields as newsLike and differs only in path.
     */
    @FormUrlEncoded
    @POST("api/news/unlike")
    Observable<String> newsCancelLike(@Field("article_id") int articleId, @Field("token") String token);

    @FormUrlEncoded
    @POST("api/news/watch")
    Observable<String> newsWatchCount(@Field("article_id") int articleId, @Field("token") String token);

    @FormUrlEncoded
    @POST("api/search")
    Observable<String> search(@Field("key") String key, @Field("type") int type, @Field("token") String token);

    // live
    @POST("api/live/category")
    Observable<String> getLiveCategory();

    @POST("api/live/banner")
    Observable<String> getLiveBanner();

    /**
     * Live calls name the category field lcategory_id, while collect calls use tcategory_id.
     */
    @FormUrlEncoded
    @POST("api/live/list")
    Observable<String> getCateLiveList(@Field("lcategory_id") int categoryId, @Field("token") String token);

    @FormUrlEncoded
    @POST("api/live/recent")
    Observable<String> getRecentList(@Field("lcategory_id") int categoryId, @Field("page") int page, @Field("token") String token);

    /**
     * Unlike getRecentList, takes no token.
     */
    @FormUrlEncoded
    @POST("api/live/fiery")
    Observable<String> getFieryList(@Field("lcategory_id") int categoryId, @Field("page") int page);

    /**
     * limit sets the page size, sent alongside page.
     */
    @FormUrlEncoded
    @POST("api/live/recommend")
    Observable<String> getRecommendList(@Field("lcategory_id") int categoryId, @Field("page") int page, @Field("limit") int limit);

    @FormUrlEncoded
    @POST("api/live/detail")
    Observable<String> getLiveDetail(@Field("id") int id, @Field("token") String token);

    /**
     * The password travels as a plain form field in the request body, next to watch_type.
     */
    @FormUrlEncoded
    @POST("api/live/password")
    Observable<String> checkLivePwd(@Field("id") int id, @Field("watch_type") int watchType, @Field("password") String password, @Field("token") String token);

    @FormUrlEncoded
    @POST("api/live/reserve")
    Observable<String> orderLive(@Field("live_id") int liveId, @Field("token") String token);

    @FormUrlEncoded
    @POST("api/live/unreserve")
    Observable<String> cancelOrderLive(@Field("live_id") int liveId, @Field("token") String token);

    @FormUrlEncoded
    @POST("api/live/favor")
    Observable<String> favLive(@Field("live_id") int liveId, @Field("token") String token);

    @FormUrlEncoded
    @POST("api/live/unfavor")
    Observable<String> cancelFavLive(@Field("live_id") int liveId, @Field("token") String token);

    /**
     * The one stat call that sends a uuid and no token.
     */
    @FormUrlEncoded
    @POST("api/stat/online")
    Observable<String> recordOnline(@Field("type") int type, @Field("live_id") int liveId, @Field("uuid") String uuid, @Field("platform") int platform);

    @FormUrlEncoded
    @POST("api/stat/time")
    Observable<String> recordLiveTime(@Field("type") int type, @Field("action") int action, @Field("live_id") int liveId, @Field("platform") int platform, @Field("token") String token);

    /**
     * live_id is a String here but an int in the other live calls; form encoding sends both as
     * text.
     */
    @FormUrlEncoded
    @POST("api/user/foot/add")
    Observable<String> addUserFoot(@Field("live_id") String liveId, @Field("token") String token);

    // collect
    @POST("api/collect/category")
    Observable<String> getCollectCategory();

    @FormUrlEncoded
    @POST("api/collect/list")
    Observable<String> getCollectList(@Field("tcategory_id") int categoryId, @Field("token") String token);

    @FormUrlEncoded
    @POST("api/collect/detail")
    Observable<String> getCollectDetail(@Field("id") int id, @Field("token") String token);

    /**
     * subscribe and cancelSubscribe share the theme_id field and differ only in path.
     */
    @FormUrlEncoded
    @POST("api/collect/subscribe")
    Observable<String> subscribe(@Field("theme_id") int themeId, @Field("token") String token);

    @FormUrlEncoded
    @POST("api/collect/unsubscribe")
    Observable<String> cancelSubscribe(@Field("theme_id") int themeId, @Field("token") String token);

    // mine
    @FormUrlEncoded
    @POST("api/user/info")
    Observable<String> getUserInfo(@Field("token") String token);

    @FormUrlEncoded
    @POST("api/user/count")
    Observable<String> getFavCount(@Field("token") String token);

    /**
     * Takes no token, so the same banner request goes out for every user.
     */
    @POST("api/user/banner")
    Observable<String> personBanner();

    @FormUrlEncoded
    @POST("api/user/reserve")
    Observable<String> getBookLive(@Field("page") int page, @Field("token") String token);

    @FormUrlEncoded
    @POST("api/user/favor")
    Observable<String> getFavLive(@Field("page") int page, @Field("token") String token);

    @FormUrlEncoded
    @POST("api/user/subscribe")
    Observable<String> getSubscribeList(@Field("token") String token);

    @FormUrlEncoded
    @POST("api/user/foot")
    Observable<String> getUserFoot(@Field("token") String token);

    @FormUrlEncoded
    @POST("api/user/message")
    Observable<String> getMessage(@Field("token") String token);

    @FormUrlEncoded
    @POST("api/user/advise")
    Observable<String> addAdvise(@Field("content") String content, @Field("token") String token);

    @FormUrlEncoded
    @POST("api/user/nickname")
    Observable<String> updateNickname(@Field("nickname") String nickname, @Field("token") String token);

    /**
     * Multipart: the file part carries its own name and content type, while the token goes as a
     * separate part named token, written as plain text by the scalars converter.
     */
    @Multipart
    @POST("api/user/avatar")
    Observable<String> uploadAvatar(@Part MultipartBody.Part file, @Part("token") String token);

    /**
     * Phone, code and new password all go together as form fields in one request.
     */
    @FormUrlEncoded
    @POST("api/user/password")
    Observable<String> resetPwd(@Field("phone") String phone, @Field("code") String code, @Field("password") String password, @Field("token") String token);

    @FormUrlEncoded
    @POST("api/user/phone")
    Observable<String> resetPhone(@Field("phone") String phone, @Field("code") String code, @Field("token") String token);

    @FormUrlEncoded
    @POST("api/user/identity")
    Observable<String> submitIdentity(@Field("type") int type, @Field("token") String token);
}
