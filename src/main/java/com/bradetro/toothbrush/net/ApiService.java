/*
 * Declares the backend HTTP calls as a Retrofit interface. Each method maps to a GET with query
 * parameters or a POST with a caller-built RequestBody, and the result is wrapped in
 * BaseObjectBean or BaseArrayBean around the bean types. Retrofit generates the implementation,
 * and with the RxJava adapter no request is sent until the returned Observable is subscribed, so
 * callers choose threads and error handling in the stream.
 */
package com.bradetro.toothbrush.net;

import com.bradetro.toothbrush.bean.BaseArrayBean;
import com.bradetro.toothbrush.bean.BaseObjectBean;
import com.bradetro.toothbrush.bean.CheckEmailBean;
import com.bradetro.toothbrush.bean.ConfigBean;
import com.bradetro.toothbrush.bean.CouponBean;
import com.bradetro.toothbrush.bean.HeadBean;
import com.bradetro.toothbrush.bean.HomeHeadBean;
import com.bradetro.toothbrush.bean.NameRewardBean;
import com.bradetro.toothbrush.bean.NodeInviteInfoBean;
import com.bradetro.toothbrush.bean.NodeRewardInfoBean;
import com.bradetro.toothbrush.bean.PersonInfoBean;
import com.bradetro.toothbrush.bean.RecommendRecordBean;
import com.bradetro.toothbrush.bean.ReferralRecordBean;
import com.bradetro.toothbrush.bean.RewardApplyBean;
import com.bradetro.toothbrush.bean.RewardDetailBean;
import com.bradetro.toothbrush.bean.RewardInfoBean;
import com.bradetro.toothbrush.bean.RewardRecordDetailBean;
import com.bradetro.toothbrush.bean.RewardsRecordBean;
import com.bradetro.toothbrush.bean.StakeRecordBean;
import com.bradetro.toothbrush.bean.StakeRewardInfoBean;
import com.bradetro.toothbrush.bean.StockInfoBean;
import com.bradetro.toothbrush.bean.StockRecordBean;
import com.bradetro.toothbrush.bean.TokenBean;
import com.bradetro.toothbrush.bean.TransferRecordBean;
import com.bradetro.toothbrush.bean.VersionBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit endpoints for the backend; every call returns an Observable of the parsed body.
 * Paths without a leading slash resolve against the base URL's path.
 */
public interface ApiService {

    /**
     * The body's content type and encoding are up to the caller, since the RequestBody is sent as
     * it is given.
     */
    @POST("user/login")
    Observable<BaseObjectBean<TokenBean>> login(@Body RequestBody body);

    @POST("user/bindAddress")
    Observable<BaseObjectBean<String>> bindAddress(@Body RequestBody body);

    @GET("user/info")
    Observable<BaseObjectBean<PersonInfoBean>> getUserInfo();

    /**
     * Retrofit URL-encodes query values, so characters such as + or @ in the email arrive encoded
     * rather than raw.
     */
    @GET("user/checkEmail")
    Observable<BaseObjectBean<CheckEmailBean>> checkEmail(@Query("email") String email);

    @POST("user/changeDelegate")
    Observable<BaseObjectBean<String>> changeDelegate(@Body RequestBody body);

    /**
     * Returns its data as a plain String, unlike login, which returns TokenBean.
     */
    @POST("user/refreshToken")
    Observable<BaseObjectBean<String>> refreshToken(@Body RequestBody body);

    @POST("user/sendCode")
    Observable<BaseObjectBean<String>> sendCode(@Body RequestBody body);

    @GET("config")
    Observable<BaseObjectBean<ConfigBean>> getConfig();

    @GET("node/nodeRewardInfo")
    Observable<BaseObjectBean<NodeRewardInfoBean>> getNodeRewardInfo();

    /**
     * Paged calls send page and size as query values; with page 1 and size 20 the URL ends in
     * ?page=1&size=20.
     */
    @GET("user/claimStakeRewardRecord")
    Observable<BaseObjectBean<StakeRecordBean>> getClaimStakeRewardRecords(
            @Query("page") int page
            , @Query("size") int size);

    @GET("node/listReferralOrders")
    Observable<BaseObjectBean<ReferralRecordBean>> getReferralOrders(
            @Query("page") int page
            , @Query("size") int size);

    @GET("node/inviteInfo")
    Observable<BaseObjectBean<NodeInviteInfoBean>> getInviteInfo();

    @GET("user/stakeRewardInfo")
    Observable<BaseObjectBean<StakeRewardInfoBean>> getStakeRewardInfo();

    /**
     * isMine is a String rather than a boolean, so the caller chooses the exact text sent; if it
     * is null, Retrofit leaves the parameter out.
     */
    @GET("user/rewardInfo")
    Observable<BaseObjectBean<RewardInfoBean>> getRewardInfo(@Query("isMine") String isMine);

    @GET("user/stakeRecord")
    Observable<BaseObjectBean<StakeRecordBean>> getStakeRecords(
            @Query("page") int page
            , @Query("size") int size);

    @GET("user/rewardList")
    Observable<BaseObjectBean<NameRewardBean>> getRewardList(@Query("page") int page,
                                                      @Query("size") int size,
                                                      @Query("device_id") String deviceId);

    /**
     * Retrofit drops any query parameter whose value is null, so type, activationStatus or
     * deviceId can be passed as null to leave it out of the URL.
     */
    @GET("node/listActivationRewards")
    Observable<BaseObjectBean<RewardsRecordBean>> getActivationRewards(@Query("page") int page,
                                                                @Query("size") int size,
                                                                @Query("type") String type,
                                                                @Query("activationStatus") String activationStatus,
                                                                @Query("deviceId") String deviceId);

    /**
     * The query key here is deviceId, while getRewardList and getGoodsInfo send device_id; each
     * key must match what its endpoint expects.
     */
    @GET("node/activationRewardsDetail")
    Observable<BaseObjectBean<RewardRecordDetailBean>> getActivationRewardsDetail(@Query("deviceId") String deviceId);

    @GET("user/rewardDetail")
    Observable<BaseObjectBean<RewardDetailBean>> getRewardDetail(@Query("deviceId") String deviceId);

    /**
     * The coupon calls use BaseArrayBean as their wrapper, not BaseObjectBean.
     */
    @GET("coupon/list")
    Observable<BaseArrayBean<CouponBean>> getCoupons();

    @GET("coupon/nodeList")
    Observable<BaseArrayBean<CouponBean>> getNodeCoupons();

    /**
     * The Java parameter is named coupon but is sent under the key coupon_code.
     */
    @GET("coupon/nodeBindedList")
    Observable<BaseArrayBean<CouponBean>> getNodeBindedCoupons(
            @Query("coupon_code") String coupon
    );

    @GET("goods/info")
    Observable<BaseArrayBean<HeadBean>> getGoodsInfo(@Query("device_id") String deviceId);

    /**
     * Returns StockRecordBean, whose list and total describe one page of store records.
     */
    @GET("goods/store")
    Observable<BaseObjectBean<StockRecordBean>> getStoreRecords(
            @Query("page") int page
            , @Query("size") int size);

    @GET("node/storeSale")
    Observable<BaseObjectBean<StockInfoBean>> getStoreSale();

    @GET("goods/recommend")
    Observable<BaseObjectBean<RecommendRecordBean>> getRecommendRecords(
            @Query("page") int page
            , @Query("size") int size);

    /**
     * token_mint is sent as given; a null value omits it from the query.
     */
    @GET("transfer/record/get")
    Observable<BaseObjectBean<TransferRecordBean>> getTransferRecords(
            @Query("page") int page
            , @Query("size") int size
            , @Query("token_mint") String token_mint);

    /**
     * Returns a single TransferRecord, the same nested type used for each entry of
     * getTransferRecords.
     */
    @GET("transfer/record/detail")
    Observable<BaseObjectBean<TransferRecordBean.TransferRecord>> getTransferRecordDetail(
            @Query("id") String id
    );

    @POST("transfer/record/add")
    Observable<BaseObjectBean<String>> addTransferRecord(@Body RequestBody body);

    /**
     * Unlike every other path here, this one starts with a slash, so Retrofit resolves it against
     * the host root and drops any path segment of the base URL.
     */
    @POST("/test/testNotification")
    Observable<BaseObjectBean<String>> testNotification(@Body RequestBody body);

    @POST("hardware/bind")
    Observable<BaseObjectBean<String>> bindHardware(@Body RequestBody body);

    @POST("hardware/updateRelationName")
    Observable<BaseObjectBean<String>> updateRelationName(@Body RequestBody body);

    @POST("hardware/deleteRelation")
    Observable<BaseObjectBean<String>> deleteRelation(@Body RequestBody body);

    @POST("hardware/checkPubKey")
    Observable<BaseObjectBean<String>> checkPubKey(@Body RequestBody body);

    @POST("hardware/bindBrushHead")
    Observable<BaseObjectBean<String>> bindBrushHead(@Body RequestBody body);

    /**
     * Returns a list wrapper of HomeHeadBean rather than a paged bean, so no page or size is sent.
     */
    @GET("hardware/myList")
    Observable<BaseArrayBean<HomeHeadBean>> getMyHardwareList();

    /**
     * Bind info comes back as a raw String in the data field, not as a typed bean.
     */
    @GET("hardware/bindInfo")
    Observable<BaseObjectBean<String>> getBindInfo(@Query("deviceId") String deviceId);

    @POST("hardware/modeRecommendation")
    Observable<BaseObjectBean<String>> modeRecommendation(@Body RequestBody body);

    @POST("hardware/batchUpload")
    Observable<BaseObjectBean<String>> batchUploadDevices(@Body RequestBody body);

    @GET("user/canApplyDelegateClaim")
    Observable<BaseObjectBean<RewardApplyBean>> canApplyDelegateClaim();

    @POST("user/delegateClaim")
    Observable<BaseObjectBean<String>> delegateClaim(@Body RequestBody body);

    @POST("hardware/updateRelationSort")
    Observable<BaseObjectBean<String>> updateRelationSort(@Body RequestBody body);

    /**
     * The platform value is sent under the platform query key; the reply holds a single
     * VersionBean.
     */
    @GET("config/getGrayAppVersion")
    Observable<BaseObjectBean<VersionBean>> getGrayAppVersion(@Query("platform") String platform);

}
