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

import jn.d_2;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit endpoints for the backend; every call returns the d_2 wrapper around the parsed body.
 * Paths without a leading slash resolve against the base URL's path.
 */
public interface ApiService {

    /**
     * The login body is built by the caller as a RequestBody, so its keys aren't checked here.
     */
    @POST("user/login")
    d_2<BaseObjectBean<TokenBean>> login(@Body RequestBody body);

    @POST("user/bindAddress")
    d_2<BaseObjectBean<String>> bindAddress(@Body RequestBody body);

    @GET("user/info")
    d_2<BaseObjectBean<PersonInfoBean>> getUserInfo();

    @GET("user/checkEmail")
    d_2<BaseObjectBean<CheckEmailBean>> checkEmail(@Query("email") String email);

    @POST("user/changeDelegate")
    d_2<BaseObjectBean<String>> changeDelegate(@Body RequestBody body);

    @POST("user/refreshToken")
    d_2<BaseObjectBean<String>> refreshToken(@Body RequestBody body);

    @POST("user/sendCode")
    d_2<BaseObjectBean<String>> sendCode(@Body RequestBody body);

    @GET("config")
    d_2<BaseObjectBean<ConfigBean>> getConfig();

    @GET("node/nodeRewardInfo")
    d_2<BaseObjectBean<NodeRewardInfoBean>> getNodeRewardInfo();

    /**
     * Paged list calls take page and size as query parameters; whether page counts from 0 or 1 is
     * up to the server.
     */
    @GET("user/claimStakeRewardRecord")
    d_2<BaseObjectBean<StakeRecordBean>> getClaimStakeRewardRecords(
            @Query("page") int page
            , @Query("size") int size);

    @GET("node/listReferralOrders")
    d_2<BaseObjectBean<ReferralRecordBean>> getReferralOrders(
            @Query("page") int page
            , @Query("size") int size);

    @GET("node/inviteInfo")
    d_2<BaseObjectBean<NodeInviteInfoBean>> getInviteInfo();

    @GET("user/stakeRewardInfo")
    d_2<BaseObjectBean<StakeRewardInfoBean>> getStakeRewardInfo();

    /**
     * isMine is sent as a string, not a boolean, so the caller decides its exact text.
     */
    @GET("user/rewardInfo")
    d_2<BaseObjectBean<RewardInfoBean>> getRewardInfo(@Query("isMine") String isMine);

    @GET("user/stakeRecord")
    d_2<BaseObjectBean<StakeRecordBean>> getStakeRecords(
            @Query("page") int page
            , @Query("size") int size);

    @GET("user/rewardList")
    d_2<BaseObjectBean<NameRewardBean>> getRewardList(@Query("page") int page,
                                                      @Query("size") int size,
                                                      @Query("device_id") String deviceId);

    /**
     * Retrofit leaves out a query parameter whose value is null, so null filters here are simply
     * not sent.
     */
    @GET("node/listActivationRewards")
    d_2<BaseObjectBean<RewardsRecordBean>> getActivationRewards(@Query("page") int page,
                                                                @Query("size") int size,
                                                                @Query("type") String type,
                                                                @Query("activationStatus") String activationStatus,
                                                                @Query("deviceId") String deviceId);

    @GET("node/activationRewardsDetail")
    d_2<BaseObjectBean<RewardRecordDetailBean>> getActivationRewardsDetail(@Query("deviceId") String deviceId);

    @GET("user/rewardDetail")
    d_2<BaseObjectBean<RewardDetailBean>> getRewardDetail(@Query("deviceId") String deviceId);

    /**
     * Coupon lists come wrapped in BaseArrayBean, not BaseObjectBean, since the payload is an
     * array.
     */
    @GET("coupon/list")
    d_2<BaseArrayBean<CouponBean>> getCoupons();

    @GET("coupon/nodeList")
    d_2<BaseArrayBean<CouponBean>> getNodeCoupons();

    @GET("coupon/nodeBindedList")
    d_2<BaseArrayBean<CouponBean>> getNodeBindedCoupons(
            @Query("coupon_code") String coupon
    );

    @GET("goods/info")
    d_2<BaseArrayBean<HeadBean>> getGoodsInfo(@Query("device_id") String deviceId);

    @GET("goods/store")
    d_2<BaseObjectBean<StockRecordBean>> getStoreRecords(
            @Query("page") int page
            , @Query("size") int size);

    @GET("node/storeSale")
    d_2<BaseObjectBean<StockInfoBean>> getStoreSale();

    @GET("goods/recommend")
    d_2<BaseObjectBean<RecommendRecordBean>> getRecommendRecords(
            @Query("page") int page
            , @Query("size") int size);

    @GET("transfer/record/get")
    d_2<BaseObjectBean<TransferRecordBean>> getTransferRecords(
            @Query("page") int page
            , @Query("size") int size
            , @Query("token_mint") String token_mint);

    /**
     * The detail reuses TransferRecord as its payload, so list rows and details share one shape.
     */
    @GET("transfer/record/detail")
    d_2<BaseObjectBean<TransferRecordBean.TransferRecord>> getTransferRecordDetail(
            @Query("id") String id
    );

    @POST("transfer/record/add")
    d_2<BaseObjectBean<String>> addTransferRecord(@Body RequestBody body);

    /**
     * The leading slash makes Retrofit resolve this from the host root, dropping any path in the
     * base URL, unlike the other endpoints.
     */
    @POST("/test/testNotification")
    d_2<BaseObjectBean<String>> testNotification(@Body RequestBody body);

    @POST("hardware/bind")
    d_2<BaseObjectBean<String>> bindHardware(@Body RequestBody body);

    @POST("hardware/updateRelationName")
    d_2<BaseObjectBean<String>> updateRelationName(@Body RequestBody body);

    @POST("hardware/deleteRelation")
    d_2<BaseObjectBean<String>> deleteRelation(@Body RequestBody body);

    @POST("hardware/checkPubKey")
    d_2<BaseObjectBean<String>> checkPubKey(@Body RequestBody body);

    @POST("hardware/bindBrushHead")
    d_2<BaseObjectBean<String>> bindBrushHead(@Body RequestBody body);

    @GET("hardware/myList")
    d_2<BaseArrayBean<HomeHeadBean>> getMyHardwareList();

    /**
     * Bind info comes back as a plain string, not a typed bean.
     */
    @GET("hardware/bindInfo")
    d_2<BaseObjectBean<String>> getBindInfo(@Query("deviceId") String deviceId);

    @POST("hardware/modeRecommendation")
    d_2<BaseObjectBean<String>> modeRecommendation(@Body RequestBody body);

    @POST("hardware/batchUpload")
    d_2<BaseObjectBean<String>> batchUploadDevices(@Body RequestBody body);

    @GET("user/canApplyDelegateClaim")
    d_2<BaseObjectBean<RewardApplyBean>> canApplyDelegateClaim();

    @POST("user/delegateClaim")
    d_2<BaseObjectBean<String>> delegateClaim(@Body RequestBody body);

    @POST("hardware/updateRelationSort")
    d_2<BaseObjectBean<String>> updateRelationSort(@Body RequestBody body);

    @GET("config/getGrayAppVersion")
    d_2<BaseObjectBean<VersionBean>> getGrayAppVersion(@Query("platform") String platform);

}
