/*
 * Wraps each backend call the app makes (email codes, login, wallet binding, device and brush-head
 * management, brush data upload, transfers, rewards, staking, stock and version lookups) as a
 * static method that fires one request and reports to a success and an error consumer. Most
 * methods turn their arguments into a small JSON object, post it as a UTF-8 JSON body, then
 * subscribe; GET-style methods pass parameters straight to the service. Some calls are wrapped in
 * CApplication.rxCache under a fixed key, so their success consumer receives a CacheResult rather
 * than the bare bean. All calls write their subscription into the one shared static field.
 * checkAppVersion builds on getLatestVersion and drives UpdateManager with custom prompt, download
 * and failure dialogs.
 */
package com.bradetro.toothbrush.net;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bradetro.toothbrush.CApplication;
import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.bean.BaseArrayBean;
import com.bradetro.toothbrush.bean.BaseObjectBean;
import com.bradetro.toothbrush.bean.BrushDataBean;
import com.bradetro.toothbrush.bean.ConfigBean;
import com.bradetro.toothbrush.bean.HomeHeadBean;
import com.bradetro.toothbrush.bean.NodeInviteInfoBean;
import com.bradetro.toothbrush.bean.NodeRewardInfoBean;
import com.bradetro.toothbrush.bean.PersonInfoBean;
import com.bradetro.toothbrush.bean.RewardApplyBean;
import com.bradetro.toothbrush.bean.RewardInfoBean;
import com.bradetro.toothbrush.bean.StockInfoBean;
import com.bradetro.toothbrush.bean.TokenBean;
import com.bradetro.toothbrush.bean.TransferRecordBean;
import com.bradetro.toothbrush.bean.VersionBean;
import com.bradetro.toothbrush.view.ThemedDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zchu.rxcache.data.CacheResult;
import com.zchu.rxcache.stategy.CacheStrategy;
import com.zchu.rxcache.stategy.IObservableStrategy;

import java.util.List;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import util.ByteUtils;
import com.bradetro.toothbrush.util.sol4k.MessageEncoder;
import updatebuilder.UpdateBuilder;
import updatebuilder.UpdateInfo;
import updatedialog.DownloadDialogFactory;
import updatedialog.FailDialogFactory;
import updatedialog.PromptDialogFactory;
import updater.UpdateManager;
import util.AppUtils;
import util.PrefsManager;
import util.ToastUtils;

/**
 * Static facade over the service built by ApiServiceFactory: each method builds a request, runs it
 * through SchedulerUtils.createSchedulerTransformer() and hands the result to the caller's consumers.
 * Every call builds a fresh service from the token stored in PrefsManager at call time, so a token
 * saved just before a call is the one sent.
 */
public abstract class ApiClient {
    /**
     * Holds only the subscription from the most recent call made through this class; each method
     * overwrites it, so earlier requests can no longer be reached through it and keep running
     * until they finish.
     */
    public static Disposable disposable;

    /**
     * Posts email, type and token as one JSON object to the sendCode endpoint; the token argument
     * goes in the body, separate from the stored user token used to build the service.
     */
    public static void sendCode(Consumer<? super BaseObjectBean<String>> onSuccess, Consumer<? super Throwable> onError,
                                String email, String type, String token) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("email", email);
        jsonObject.addProperty("type", type);
        jsonObject.addProperty("token", token);
        // Every JSON request body in this class is built the same way: the object is serialised
        // with toString and sent with a JSON media type that names UTF-8 as its charset.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // A missing "user_token" preference is read as an empty string rather than null, so the
        // service factory always receives a non-null token.
        disposable = ApiServiceFactory.getInstance().createService(PrefsManager.getInstance().getString("user_token", "")).sendCode(body).compose(SchedulerUtils.createSchedulerTransformer())
                .subscribe(onSuccess, onError);
    }

    /**
     * Sends code and password together with the isCode flag whatever the flag's value, so one
     * endpoint serves both code login and password login; the success consumer receives a
     * TokenBean wrapped in BaseObjectBean.
     */
    public static void loginWithCode(Consumer<? super BaseObjectBean<TokenBean>> onSuccess, Consumer<? super Throwable> onError,
                                     String email, boolean isCode, String code, String newPwd, String token) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("email", email);
        jsonObject.addProperty("isCode", isCode);
        jsonObject.addProperty("code", code);
        jsonObject.addProperty("password", newPwd);
        jsonObject.addProperty("token", token);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        disposable = ApiServiceFactory.getInstance().createService(PrefsManager.getInstance().getString("user_token", "")).login(body).compose(SchedulerUtils.createSchedulerTransformer())
                .subscribe(onSuccess, onError);
    }

    /**
     * Posts email, code and the device id (under the key "device_id") to the changeDelegate
     * endpoint; both consumers are raw, so onSuccess gets whatever that endpoint emits without a
     * checked type.
     */
    public static void verifyCode(Consumer onSuccess, Consumer onError,
                                   String email, String code, String deviceId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("email", email);
        jsonObject.addProperty("code", code);
        jsonObject.addProperty("device_id", deviceId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        disposable = ApiServiceFactory.getInstance().createService(PrefsManager.getInstance().getString("user_token", "")).changeDelegate(body).compose(SchedulerUtils.createSchedulerTransformer())
                .subscribe(onSuccess, onError);
    }

    /**
     * Signs in with a wallet by posting the address, the signature and the message that was
     * signed; isMpc is sent as a number, not a boolean.
     */
    public static void walletLogin(Consumer<? super BaseObjectBean<String>> onSuccess, Consumer<? super Throwable> onError,
                                   String address, int isMpc, String mpc_account,
                                   String mpc_login_type, String signature, String message) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("address", address);
        // A value of 0 marks a plain wallet, and any other value counts as MPC.
        jsonObject.addProperty("is_mpc", isMpc);
        // MPC account details are only sent for MPC wallets
        if (isMpc != 0) {
            jsonObject.addProperty("mpc_account", mpc_account);
            jsonObject.addProperty("mpc_login_type", mpc_login_type);
        }
        jsonObject.addProperty("signature", signature);
        jsonObject.addProperty("message", message);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        disposable = ApiServiceFactory.getInstance().createService(PrefsManager.getInstance().getString("user_token", "")).bindAddress(body).compose(SchedulerUtils.createSchedulerTransformer())
                .subscribe(onSuccess, onError);
    }

    /**
     * Sends an empty JSON object "{}" as the body; the claim request carries nothing but the
     * stored user token.
     */
    public static void claimRewards(Consumer<? super BaseObjectBean<String>> onSuccess, Consumer<? super Throwable> onError) {
        JsonElement jsonObject = new JsonObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        disposable = ApiServiceFactory.getInstance().createService(PrefsManager.getInstance().getString("user_token", "")).delegateClaim(body).compose(SchedulerUtils.createSchedulerTransformer())
                .subscribe(onSuccess, onError);
    }

    /**
     * Loads the user's device and brush-head list through the rx cache; the caller's cacheCallback
     * strategy decides whether cached data, remote data or both reach onSuccess.
     */
    public static void getHomeHeadList(Consumer<? super CacheResult<BaseArrayBean<HomeHeadBean>>> onSuccess, Consumer<? super Throwable> onError,
                                       IObservableStrategy cacheCallback) {
        // The user id is part of the cache key, so each signed-in user keeps a separate cached
        // list; the same key is written by preload.
        String userId = PrefsManager.getInstance().getString("user_id");
        disposable = ApiServiceFactory.getInstance().createService(PrefsManager.getInstance().getString("user_token", ""))
                .getMyHardwareList()
                .compose(SchedulerUtils.createSchedulerTransformer())
                .compose(CApplication.rxCache.cacheTransformer("headListCache" + userId,
                        new TypeToken<BaseArrayBean<HomeHeadBean>>() {
                        }.getType(), cacheCallback))
                .subscribe(onSuccess, onError);
    }

    /**
     * Uses the same "headListCache" key and TypeToken as getHomeHeadList with the onlyRemote
     * strategy, so it fetches fresh data for that shared cache entry without reading cached data,
     * and both consumers do nothing.
     */
    public static void preload() {
        String userId = PrefsManager.getInstance().getString("user_id");
        // Only refreshes the cached head list; the results are ignored
        disposable = ApiServiceFactory.getInstance().createService(PrefsManager.getInstance().getString("user_token", ""))
                .getMyHardwareList()
                .compose(SchedulerUtils.createSchedulerTransformer())
                .compose(CApplication.rxCache.cacheTransformer("headListCache" + userId,
                        new TypeToken<BaseArrayBean<HomeHeadBean>>() {
                        }.getType(), CacheStrategy.onlyRemote()))
                .subscribe(new Consumer<CacheResult>() {
                    // Left empty so a successful refresh has no visible effect.
                    @Override
                    public void accept(CacheResult result) {

                    }
                }, new Consumer<Throwable>() {
                    // Left empty so a failed refresh is dropped without notice.
                    @Override
                    public void accept(Throwable t) {

                    }
                });
    }

    /**
     * Looks up goods info for one device by its imei.
     */
    public static void getDeviceInfo(Consumer onSuccess, Consumer onError, String imei) {
        disposable = ApiServiceFactory.getInstance().createService(PrefsManager.getInstance().getString("user_token", ""))
                .getGoodsInfo(imei)
                .compose(SchedulerUtils.createSchedulerTransformer())
                .subscribe(onSuccess, onError);
    }

    /**
     * Fetches the app configuration with no body and no cache; the result arrives as
     * BaseObjectBean<ConfigBean>.
     */
    public static void getConfig(Consumer<? super BaseObjectBean<ConfigBean>> onSuccess, Consumer<? super Throwable> onError) {
        disposable = ApiServiceFactory.getInstance().createService(PrefsManager.getInstance().getString("user_token", ""))
                .getConfig()
                .compose(SchedulerUtils.createSchedulerTransformer())
                .subscribe(onSuccess, onError);
    }

    /**
     * Fetches the user's coupon list with no parameters.
     */
    public static void getCouponList(Consumer onSuccess, Consumer onError) {
        disposable = ApiServiceFactory.getInstance().createService(PrefsManager.getInstance().getString("user_token", ""))
                .getCoupons()
                .compose(SchedulerUtils.createSchedulerTransformer())
                .subscribe(onSuccess, onError);
    }

    /**
     * Despite its name, this method reads from the getNodeCoupons endpoint.
     */
    public static void getRewardRecords(Consumer onSuccess, Consumer onError) {
        disposable = ApiServiceFactory.getInstance().createService(PrefsManager.getInstance().getString("user_token", ""))
                .getNodeCoupons()
                .compose(SchedulerUtils.createSchedulerTransformer())
                .subscribe(onSuccess, onError);
    }

    /**
     * Asks the server whether a delegate claim may be made now; the answer comes back as a
     * RewardApplyBean.
     */
    public static void applyReward(Consumer<? super BaseObjectBean<RewardApplyBean>> onSuccess, Consumer<? super Throwable> onError) {
        disposable = ApiServiceFactory.getInstance().createService(PrefsManager.getInstance().getString("user_token", ""))
                .canApplyDelegateClaim()
                .compose(SchedulerUtils.createSchedulerTransformer())
                .subscribe(onSuccess, onError);
    }

    /**
     * Pages the reward list for one device; page and pageSize go to the service unchanged.
     */
    public static void getHistory(Consumer onSuccess, Consumer onError,
                                  int page, int pageSize, String imei) {
        disposable = ApiServiceFactory.getInstance().createService(PrefsManager.getInstance().getString("user_token", ""))
                .getRewardList(page, pageSize, imei)
                .compose(SchedulerUtils.createSchedulerTransformer())
                .subscribe(onSuccess, onError);
    }

    /**
     * Calls the checkEmail endpoint with a relation id, not with an email address.
     */
    public static void checkEmail(Consumer onSuccess, Consumer onError, String relationId) {
        disposable = ApiServiceFactory.getInstance().createService(PrefsManager.getInstance().getString("user_token", ""))
                .checkEmail(relationId)
                .compose(SchedulerUtils.createSchedulerTransformer())
                .subscribe(onSuccess, onError);
    }

    /**
     * Pages activation rewards for one device within a time window; startTs and endTs are passed
     * on as strings without being parsed or checked here.
     */
    public static void getRewardsRecords(Consumer onSuccess, Consumer onError,
                                     int page, int pageSize, String startTs, String endTs, String imei) {
        disposable = ApiServiceFactory.getInstance().createService(PrefsManager.getInstance().getString("user_token", ""))
                .getActivationRewards(page, pageSize, startTs, endTs, imei)
                .compose(SchedulerUtils.createSchedulerTransformer())
                .subscribe(onSuccess, onError);
    }

    /**
     * Lists the coupons tied to one relation through the getNodeBindedCoupons endpoint.
     */
    public static void getCouponUsage(Consumer onSuccess, Consumer onError, String relationId) {
        disposable = ApiServiceFactory.getInstance().createService(PrefsManager.getInstance().getString("user_token", ""))
                .getNodeBindedCoupons(relationId)
                .compose(SchedulerUtils.createSchedulerTransformer())
                .subscribe(onSuccess, onError);
    }

    /**
     * Pages the transfer records for one device.
     */
    public static void getTransferRecords(Consumer onSuccess, Consumer onError,
                                     int page, int pageSize, String imei) {
        disposable = ApiServiceFactory.getInstance().createService(PrefsManager.getInstance().getString("user_token", ""))
                .getTransferRecords(page, pageSize, imei)
                .compose(SchedulerUtils.createSchedulerTransformer())
                .subscribe(onSuccess, onError);
    }

    /**
     * Fetches activation reward detail for one device through getActivationRewardsDetail.
     */
    public static void getRewardDetail(Consumer onSuccess, Consumer onError, String imei) {
        disposable = ApiServiceFactory.getInstance().createService(PrefsManager.getInstance().getString("user_token", ""))
                .getActivationRewardsDetail(imei)
                .compose(SchedulerUtils.createSchedulerTransformer())
                .subscribe(onSuccess, onError);
    }

    /**
     * Reads the bind info for an imei, which tells the caller which account the device is bound
     * to.
     */
    public static void checkDeviceOwner(Consumer onSuccess, Consumer onError, String imei) {
        disposable = ApiServiceFactory.getInstance().createService(PrefsManager.getInstance().getString("user_token", ""))
                .getBindInfo(imei)
                .compose(SchedulerUtils.createSchedulerTransformer())
                .subscribe(onSuccess, onError);
    }

    /**
     * Binds a brush head to a device; the snake_case parameters are renamed to the camelCase keys
     * "deviceId" and "brushHeadDeviceId".
     */
    public static void addHead(Consumer onSuccess, Consumer onError, String device_id, String brush_id) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("deviceId", device_id);
        jsonObject.addProperty("brushHeadDeviceId", brush_id);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        disposable = ApiServiceFactory.getInstance().createService(PrefsManager.getInstance().getString("user_token", ""))
                .bindBrushHead(body)
                .compose(SchedulerUtils.createSchedulerTransformer())
                .subscribe(onSuccess, onError);
    }

    /**
     * Saves the order of the heads: their ids are sent as "relationIds" in list order, so the
     * list's order is the order the server stores; an empty list sends an empty array.
     */
    public static void saveHeadList(Consumer onSuccess, Consumer onError,
                                     List<HomeHeadBean> list) {
        JsonObject jsonObject = new JsonObject();
        JsonArray jsonArray = new JsonArray();
        for (HomeHeadBean homeHeadBean : list) {
            jsonArray.add(homeHeadBean.getId());
        }
        jsonObject.add("relationIds", jsonArray);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        disposable = ApiServiceFactory.getInstance().createService(PrefsManager.getInstance().getString("user_token", ""))
                .updateRelationSort(body)
                .compose(SchedulerUtils.createSchedulerTransformer())
                .subscribe(onSuccess, onError);
    }

    /**
     * Removes a device relation by posting its relation id to deleteRelation.
     */
    public static void deleteBrush(Consumer onSuccess, Consumer onError, String relationId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("relationId", relationId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        disposable = ApiServiceFactory.getInstance().createService(PrefsManager.getInstance().getString("user_token", ""))
                .deleteRelation(body)
                .compose(SchedulerUtils.createSchedulerTransformer())
                .subscribe(onSuccess, onError);
    }

    /**
     * Renames one relation by posting its id and new name to updateRelationName.
     */
    public static void updateHeadName(Consumer onSuccess, Consumer onError, String id, String name) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", id);
        jsonObject.addProperty("name", name);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        disposable = ApiServiceFactory.getInstance().createService(PrefsManager.getInstance().getString("user_token", ""))
                .updateRelationName(body)
                .compose(SchedulerUtils.createSchedulerTransformer())
                .subscribe(onSuccess, onError);
    }

    /**
     * Uploads stored brush records in one batch: each bean becomes an object of its signature, its
     * encoded payload and its relation id, and all of them go in the "datas" array; an empty list
     * sends an empty array.
     */
    public static void uploadBrushData(Consumer onSuccess, Consumer onError, List<BrushDataBean> list) {
        JsonObject jsonObject = new JsonObject();
        JsonArray jsonArray = new JsonArray();
        for (BrushDataBean bean : list) {
            JsonObject object = new JsonObject();
            object.addProperty("sign", bean.getSignData());
            // The stored payload is turned into bytes by ByteUtils.toByteArray and then encoded by
            // MessageEncoder, so the server receives the encoded form rather than the stored
            // string.
            object.addProperty("data", MessageEncoder.INSTANCE.encode(ByteUtils.toByteArray(bean.getWaitSignData())));
            // The bean's title id is sent as the relation id.
            object.addProperty("relationId", bean.getTitleId());
            jsonArray.add(object);
        }
        jsonObject.add("datas", jsonArray);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        disposable = ApiServiceFactory.getInstance().createService(PrefsManager.getInstance().getString("user_token", ""))
                .batchUploadDevices(body)
                .compose(SchedulerUtils.createSchedulerTransformer())
                .subscribe(onSuccess, onError);
    }

    /**
     * Records a finished transfer by copying ten fields of the given record into the body under
     * their snake_case keys, including the signature and last valid block height; the record is
     * only read here.
     */
    public static void submitTransfer(Consumer onSuccess, Consumer onError
            , TransferRecordBean.TransferRecord data) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("from", data.getFrom());
        jsonObject.addProperty("to", data.getTo());
        jsonObject.addProperty("signature", data.getSignature());
        jsonObject.addProperty("amount", data.getAmount());
        jsonObject.addProperty("nft_id", data.getNft_id());
        jsonObject.addProperty("token_mint", data.getToken_mint());
        jsonObject.addProperty("last_valid_block_height", data.getLast_valid_block_height());
        jsonObject.addProperty("fee", data.getFee());
        jsonObject.addProperty("nft_name", data.getNft_name());
        jsonObject.addProperty("nft_image", data.getNft_image());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        disposable = ApiServiceFactory.getInstance().createService(PrefsManager.getInstance().getString("user_token", ""))
                .addTransferRecord(body)
                .compose(SchedulerUtils.createSchedulerTransformer())
                .subscribe(onSuccess, onError);
    }

    /**
     * Posts a notification request to the testNotification endpoint; the nft_id argument is sent
     * under the key "record_id", not "nft_id".
     */
    public static void sendNotification(Consumer onSuccess, Consumer onError,
                                            String userId, String nft_id, String amount, String deviceId, String type) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", userId);
        jsonObject.addProperty("record_id", nft_id);
        jsonObject.addProperty("amount", amount);
        jsonObject.addProperty("device_id", deviceId);
        jsonObject.addProperty("type", type);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        disposable = ApiServiceFactory.getInstance().createService(PrefsManager.getInstance().getString("user_token", ""))
                .testNotification(body)
                .compose(SchedulerUtils.createSchedulerTransformer())
                .subscribe(onSuccess, onError);
    }

    /**
     * Sends a device signature check to checkPubKey: online_txHash goes in "sign" and checkSum
     * goes in "data".
     */
    public static void verifyDeviceSign(Consumer onSuccess, Consumer onError,
                                  String online_txHash, String checkSum) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("sign", online_txHash);
        jsonObject.addProperty("data", checkSum);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        disposable = ApiServiceFactory.getInstance().createService(PrefsManager.getInstance().getString("user_token", ""))
                .checkPubKey(body)
                .compose(SchedulerUtils.createSchedulerTransformer())
                .subscribe(onSuccess, onError);
    }

    /**
     * Asks for a recommended brushing mode from a tooth type, a set of target types and a
     * whitening degree.
     */
    public static void getSmartBrushMode(Consumer onSuccess, Consumer onError, int modelId, List<String> uses,
                                      int degreeId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("toothType", modelId);
        JsonArray jsonArray = new JsonArray();
        for (String usage : uses) {
            // Each use id arrives as a string but is sent as a number, so ["1","3"] becomes [1,3];
            // a non-numeric entry throws NumberFormatException here, before any request is made.
            int id = Integer.parseInt(usage);
            jsonArray.add(id);
        }
        jsonObject.add("targetTypes", jsonArray);
        jsonObject.addProperty("whiteningDegree", degreeId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        disposable = ApiServiceFactory.getInstance().createService(PrefsManager.getInstance().getString("user_token", ""))
                .modeRecommendation(body)
                .compose(SchedulerUtils.createSchedulerTransformer())
                .subscribe(onSuccess, onError);
    }

    /**
     * Binds a device to the account with its signature, data, display name, type and relation id,
     * all sent as strings.
     */
    public static void bindDevice(Consumer onSuccess, Consumer onError,
                                       String sign, String data, String name, String type, String relationId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("sign", sign);
        jsonObject.addProperty("data", data);
        jsonObject.addProperty("name", name);
        jsonObject.addProperty("type", type);
        jsonObject.addProperty("relationId", relationId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        disposable = ApiServiceFactory.getInstance().createService(PrefsManager.getInstance().getString("user_token", ""))
                .bindHardware(body)
                .compose(SchedulerUtils.createSchedulerTransformer())
                .subscribe(onSuccess, onError);
    }

    /**
     * Fetches the user profile without a cache; getPersonInfo calls the same endpoint through the
     * cache.
     */
    public static void getUserInfo(Consumer onSuccess, Consumer onError) {
        disposable = ApiServiceFactory.getInstance().createService(PrefsManager.getInstance().getString("user_token", ""))
                .getUserInfo()
                .compose(SchedulerUtils.createSchedulerTransformer())
                .subscribe(onSuccess, onError);
    }

    /**
     * Reads stock and sale info with the cacheAndRemote strategy under the fixed key
     * "stockInfoCache", which does not include the user id.
     */
    public static void getStockInfo(Consumer<? super CacheResult<BaseObjectBean<StockInfoBean>>> onSuccess, Consumer<? super Throwable> onError) {
        disposable = ApiServiceFactory.getInstance().createService(PrefsManager.getInstance().getString("user_token", ""))
                .getStoreSale()
                .compose(SchedulerUtils.createSchedulerTransformer())
                .compose(CApplication.rxCache.cacheTransformer("stockInfoCache",
                        new TypeToken<BaseObjectBean<StockInfoBean>>() {
                        }.getType(), CacheStrategy.cacheAndRemote()))
                .subscribe(onSuccess, onError);
    }

    /**
     * Uses the same getUserInfo endpoint as getUserInfo but with a typed, cached result, kept
     * under the fixed key "personInfoCache" and fetched with the caller's strategy.
     */
    public static void getPersonInfo(Consumer<? super CacheResult<BaseObjectBean<PersonInfoBean>>> onSuccess,
                                     Consumer<? super Throwable> onError, IObservableStrategy cacheCallback) {
        disposable = ApiServiceFactory.getInstance().createService(PrefsManager.getInstance().getString("user_token", ""))
                .getUserInfo()
                .compose(SchedulerUtils.createSchedulerTransformer())
                .compose(CApplication.rxCache.cacheTransformer("personInfoCache",
                        new TypeToken<BaseObjectBean<PersonInfoBean>>() {
                        }.getType(), cacheCallback))
                .subscribe(onSuccess, onError);
    }

    /**
     * Pages the recommendation records; both paging values are passed on unchanged.
     */
    public static void getRecommendRecords(Consumer onSuccess, Consumer onError,
                                    int page, int pageSize) {
        disposable = ApiServiceFactory.getInstance().createService(PrefsManager.getInstance().getString("user_token", ""))
                .getRecommendRecords(page, pageSize)
                .compose(SchedulerUtils.createSchedulerTransformer())
                .subscribe(onSuccess, onError);
    }

    /**
     * Fetches one transfer record by its id; onSuccess receives it wrapped in BaseObjectBean.
     */
    public static void getTransferDetail(Consumer<? super BaseObjectBean<TransferRecordBean.TransferRecord>> onSuccess, Consumer<? super Throwable> onError,
                                          String id) {
        disposable = ApiServiceFactory.getInstance().createService(PrefsManager.getInstance().getString("user_token", ""))
                .getTransferRecordDetail(id)
                .compose(SchedulerUtils.createSchedulerTransformer())
                .subscribe(onSuccess, onError);
    }

    /**
     * Reads the invite info with the cacheAndRemote strategy under the fixed key
     * "inviteInfoCache".
     */
    public static void getInviteInfo(Consumer<? super CacheResult<BaseObjectBean<NodeInviteInfoBean>>> onSuccess, Consumer<? super Throwable> onError) {
        disposable = ApiServiceFactory.getInstance().createService(PrefsManager.getInstance().getString("user_token", ""))
                .getInviteInfo()
                .compose(SchedulerUtils.createSchedulerTransformer())
                .compose(CApplication.rxCache.cacheTransformer("inviteInfoCache",
                        new TypeToken<BaseObjectBean<NodeInviteInfoBean>>() {
                        }.getType(), CacheStrategy.cacheAndRemote()))
                .subscribe(onSuccess, onError);
    }

    /**
     * Reads the node reward summary with the cacheAndRemote strategy under the fixed key
     * "nodeRewardInfoCache".
     */
    public static void getNodeRewardInfo(Consumer<? super CacheResult<BaseObjectBean<NodeRewardInfoBean>>> onSuccess, Consumer<? super Throwable> onError) {
        disposable = ApiServiceFactory.getInstance().createService(PrefsManager.getInstance().getString("user_token", ""))
                .getNodeRewardInfo()
                .compose(SchedulerUtils.createSchedulerTransformer())
                .compose(CApplication.rxCache.cacheTransformer("nodeRewardInfoCache",
                        new TypeToken<BaseObjectBean<NodeRewardInfoBean>>() {
                        }.getType(), CacheStrategy.cacheAndRemote()))
                .subscribe(onSuccess, onError);
    }

    /**
     * The type argument changes the request, but the cache key is always "rewardInfo", so every
     * type shares one cache entry.
     */
    public static void getRewardInfo(Consumer<? super CacheResult<BaseObjectBean<RewardInfoBean>>> onSuccess, Consumer<? super Throwable> onError,
                                     String type, IObservableStrategy cacheCallback) {
        disposable = ApiServiceFactory.getInstance().createService(PrefsManager.getInstance().getString("user_token", ""))
                .getRewardInfo(type)
                .compose(SchedulerUtils.createSchedulerTransformer())
                .compose(CApplication.rxCache.cacheTransformer("rewardInfo",
                        new TypeToken<BaseObjectBean<RewardInfoBean>>() {
                        }.getType(), cacheCallback))
                .subscribe(onSuccess, onError);
    }

    /**
     * Pages the records of claimed stake rewards.
     */
    public static void getStakeRewardRecords(Consumer onSuccess, Consumer onError,
                                     int page, int pageSize) {
        disposable = ApiServiceFactory.getInstance().createService(PrefsManager.getInstance().getString("user_token", ""))
                .getClaimStakeRewardRecords(page, pageSize)
                .compose(SchedulerUtils.createSchedulerTransformer())
                .subscribe(onSuccess, onError);
    }

    /**
     * Pages the referral orders.
     */
    public static void fetchReferralRecords(Consumer onSuccess, Consumer onError,
                                int page, int pageSize) {
        disposable = ApiServiceFactory.getInstance().createService(PrefsManager.getInstance().getString("user_token", ""))
                .getReferralOrders(page, pageSize)
                .compose(SchedulerUtils.createSchedulerTransformer())
                .subscribe(onSuccess, onError);
    }

    /**
     * Pages the stock records from the getStoreRecords endpoint.
     */
    public static void getStockRecords(Consumer onSuccess, Consumer onError,
                                int page, int pageSize) {
        disposable = ApiServiceFactory.getInstance().createService(PrefsManager.getInstance().getString("user_token", ""))
                .getStoreRecords(page, pageSize)
                .compose(SchedulerUtils.createSchedulerTransformer())
                .subscribe(onSuccess, onError);
    }

    /**
     * Reads the stake reward summary with no parameters.
     */
    public static void getStakeRewardInfo(Consumer onSuccess, Consumer onError) {
        disposable = ApiServiceFactory.getInstance().createService(PrefsManager.getInstance().getString("user_token", ""))
                .getStakeRewardInfo()
                .compose(SchedulerUtils.createSchedulerTransformer())
                .subscribe(onSuccess, onError);
    }

    /**
     * Pages the stake records.
     */
    public static void getStakeRecords(Consumer onSuccess, Consumer onError,
                                  int page, int pageSize) {
        disposable = ApiServiceFactory.getInstance().createService(PrefsManager.getInstance().getString("user_token", ""))
                .getStakeRecords(page, pageSize)
                .compose(SchedulerUtils.createSchedulerTransformer())
                .subscribe(onSuccess, onError);
    }

    /**
     * Loads one order's detail through the getRewardDetail endpoint.
     */
    public static void getOrderDetail(Consumer onSuccess, Consumer onError,
                                      String id) {
        disposable = ApiServiceFactory.getInstance().createService(PrefsManager.getInstance().getString("user_token", ""))
                .getRewardDetail(id)
                .compose(SchedulerUtils.createSchedulerTransformer())
                .subscribe(onSuccess, onError);
    }

    /**
     * Sends an empty JSON body like claimRewards, but builds the service from the stored
     * "refresh_token" instead of "user_token", so this is the one call here that sends the refresh
     * token.
     */
    public static void refreshToken(Consumer onSuccess, Consumer onError) {
        JsonElement jsonObject = new JsonObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        disposable = ApiServiceFactory.getInstance().createService(PrefsManager.getInstance().getString("refresh_token", ""))
                .refreshToken(body)
                .compose(SchedulerUtils.createSchedulerTransformer())
                .subscribe(onSuccess, onError);
    }

    /**
     * Looks up the app version the server offers for the given version name through
     * getGrayAppVersion.
     */
    public static void getLatestVersion(Consumer onSuccess, Consumer onError,
                                    String versionName) {
        disposable = ApiServiceFactory.getInstance().createService(PrefsManager.getInstance().getString("user_token", ""))
                .getGrayAppVersion(versionName)
                .compose(SchedulerUtils.createSchedulerTransformer())
                .subscribe(onSuccess, onError);
    }

    /**
     * Asks the server for the latest version and, if it is newer than the running build, starts
     * UpdateManager with dialogs that depend on whether the update is forced; the error consumer
     * is empty, so a failed lookup shows nothing.
     */
    public static void checkAppVersion(final Context context, String versionName) {
        getLatestVersion(new Consumer<BaseObjectBean<VersionBean>>() {
            @Override
            public void accept(BaseObjectBean<VersionBean> response) {
                // Only a response code of exactly "0" is treated as a usable answer; any other
                // code falls to the toast at the end.
                if (response.getCode().equals("0")) {
                    VersionBean versionBean = response.getData();
                    String version = versionBean.getVersion();
                    boolean force = versionBean.isForce();
                    String currentVersion = AppUtils.getVersionName(context);
                    // The update flow starts only when compareVersion returns exactly 1; any other
                    // result, such as an equal version, ends the callback with no message.
                    if (AppUtils.compareVersion(version, currentVersion) == 1) {
                        UpdateBuilder builder = UpdateManager.getInstance()
                                .createBuilder(UpdateInfo.create().setContent(versionBean.getDesc())
                                        .setTitle(context.getString(R.string.tx_update_title))
                                        .setDownloadUrl(versionBean.getUrl()));
                        // The download settings come from AppUtils and are applied to both the
                        // forced and the optional path.
                        builder.setDownloadConfig(AppUtils.getDownloadConfig(context));
                        // For a forced update every dialog is non-cancelable and has no cancel
                        // button, so the user cannot leave the update flow from these dialogs; the
                        // optional path differs only in showing those buttons.
                        if (force) {
                            builder.setPromptDialogFactory(new PromptDialogFactory() {
                                @Override
                                public Dialog createPromptDialog(Context context1, UpdateInfo updateInfo) {
                                    // Each factory uses the context the update library passes in,
                                    // so the dialog is tied to that context and not to the one
                                    // checkAppVersion received.
                                    Dialog dialog = new ThemedDialog(context1, R.style.dialog, R.layout.view_update_dialog);
                                    // Turning off both outside touches and the back key means the
                                    // user can only leave through the dialog's own buttons.
                                    dialog.setCanceledOnTouchOutside(false);
                                    dialog.setCancelable(false);
                                    ((TextView) dialog.findViewById(R.id.tv_title)).setText(updateInfo.getTitle());
                                    TextView commitBtn = (TextView) dialog.findViewById(R.id.versionchecklib_version_dialog_commit);
                                    TextView cancelBtn = (TextView) dialog.findViewById(R.id.versionchecklib_version_dialog_cancel);
                                    // Hiding the cancel button here is what makes the prompt
                                    // forced.
                                    cancelBtn.setVisibility(View.GONE);
                                    ((TextView) dialog.findViewById(R.id.tv_google)).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Any failure while opening the store is caught and
                                            // printed, so tapping the store link never crashes the
                                            // dialog.
                                            try {
                                                // Without a package name there is no store page to
                                                // link to, so the tap does nothing.
                                                if (TextUtils.isEmpty(context1.getPackageName())) {
                                                    return;
                                                }
                                                Uri uri = Uri.parse("market://details?id=" + context1.getPackageName());
                                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                                // Restricting the intent to com.android.vending
                                                // opens the listing in the Play Store app; if that
                                                // app is missing, startActivity throws
                                                // ActivityNotFoundException, which the catch below
                                                // prints.
                                                String googlePlay = "com.android.vending";
                                                if (!TextUtils.isEmpty(googlePlay)) {
                                                    intent.setPackage("com.android.vending");
                                                }
                                                // FLAG_ACTIVITY_NEW_TASK is needed because the
                                                // passed context may not be an Activity.
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                context1.startActivity(intent);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                    ((TextView) dialog.findViewById(R.id.tv_content)).setText(updateInfo.getContent());
                                    return dialog;
                                }
                            });
                            // The download dialog is created once, and updateProgress is called on
                            // that same dialog as the download advances.
                            builder.setDownloadDialogFactory(new DownloadDialogFactory() {
                                @Override
                                public void updateProgress(Dialog dialog, int progress, UpdateInfo updateInfo) {
                                    // Both views are found again on every progress update instead
                                    // of being cached.
                                    TextView progressTv = (TextView) dialog.findViewById(R.id.tv_progress);
                                    ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.pb);
                                    progressBar.setProgress(progress);
                                    // The percent label is built from the raw value, so a progress
                                    // of 42 shows as "42%" and sets the bar to 42.
                                    String p = progress + "%";
                                    progressTv.setText(p);
                                }

                                @Override
                                public Dialog createDownloadDialog(Context context1, int progress, UpdateInfo updateInfo) {
                                    // Like the prompt, the download dialog cannot be dismissed, so
                                    // it stays up until the update library closes it.
                                    Dialog dialog = new ThemedDialog(context1, R.style.dialog, R.layout.view_download_layout);
                                    dialog.setCanceledOnTouchOutside(false);
                                    dialog.setCancelable(false);
                                    ((TextView) dialog.findViewById(R.id.tv_title)).setText(updateInfo.getTitle());
                                    ((TextView) dialog.findViewById(R.id.tv_content)).setText(updateInfo.getContent());
                                    return dialog;
                                }
                            });
                            // The failure dialog reuses the title and content of the update info,
                            // so the user sees the same text as in the prompt.
                            builder.setFailDialogFactory(new FailDialogFactory() {
                                @Override
                                public Dialog createFailDialog(Context context1, UpdateInfo updateInfo) {
                                    Dialog dialog = new ThemedDialog(context1, R.style.dialog, R.layout.view_download_fail_layout);
                                    dialog.setCanceledOnTouchOutside(false);
                                    dialog.setCancelable(false);
                                    ((TextView) dialog.findViewById(R.id.tv_title)).setText(updateInfo.getTitle());
                                    TextView commitBtn = (TextView) dialog.findViewById(R.id.versionchecklib_failed_dialog_retry);
                                    // The retry button's label is overwritten with a fixed string,
                                    // replacing the text set in the layout.
                                    commitBtn.setText("Fail");
                                    ((TextView) dialog.findViewById(R.id.versionchecklib_failed_dialog_cancel)).setVisibility(View.GONE);
                                    ((TextView) dialog.findViewById(R.id.tv_content)).setText(updateInfo.getContent());
                                    return dialog;
                                }
                            });
                        } else {
                            // The optional update uses the same layouts and store link as the
                            // forced one; only the cancel buttons differ.
                            builder.setPromptDialogFactory(new PromptDialogFactory() {
                                @Override
                                public Dialog createPromptDialog(Context context1, UpdateInfo updateInfo) {
                                    Dialog dialog = new ThemedDialog(context1, R.style.dialog, R.layout.view_update_dialog);
                                    dialog.setCanceledOnTouchOutside(false);
                                    dialog.setCancelable(false);
                                    ((TextView) dialog.findViewById(R.id.tv_title)).setText(updateInfo.getTitle());
                                    TextView commitBtn = (TextView) dialog.findViewById(R.id.versionchecklib_version_dialog_commit);
                                    TextView cancelBtn = (TextView) dialog.findViewById(R.id.versionchecklib_version_dialog_cancel);
                                    // Showing the cancel button is what lets the user skip an
                                    // optional update.
                                    cancelBtn.setVisibility(View.VISIBLE);
                                    ((TextView) dialog.findViewById(R.id.tv_google)).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                if (TextUtils.isEmpty(context1.getPackageName())) {
                                                    return;
                                                }
                                                Uri uri = Uri.parse("market://details?id=" + context1.getPackageName());
                                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                                String googlePlay = "com.android.vending";
                                                if (!TextUtils.isEmpty(googlePlay)) {
                                                    intent.setPackage("com.android.vending");
                                                }
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                context1.startActivity(intent);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                    ((TextView) dialog.findViewById(R.id.tv_content)).setText(updateInfo.getContent());
                                    return dialog;
                                }
                            });
                            builder.setDownloadDialogFactory(new DownloadDialogFactory() {
                                @Override
                                public void updateProgress(Dialog dialog, int progress, UpdateInfo updateInfo) {
                                    TextView progressTv = (TextView) dialog.findViewById(R.id.tv_progress);
                                    ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.pb);
                                    progressBar.setProgress(progress);
                                    String p = progress + "%";
                                    progressTv.setText(p);
                                }

                                @Override
                                public Dialog createDownloadDialog(Context context1, int progress, UpdateInfo updateInfo) {
                                    Dialog dialog = new ThemedDialog(context1, R.style.dialog, R.layout.view_download_layout);
                                    dialog.setCanceledOnTouchOutside(false);
                                    dialog.setCancelable(false);
                                    ((TextView) dialog.findViewById(R.id.tv_title)).setText(updateInfo.getTitle());
                                    ((TextView) dialog.findViewById(R.id.tv_content)).setText(updateInfo.getContent());
                                    return dialog;
                                }
                            });
                            // Unlike the forced path, the cancel button of the failure dialog is
                            // left as the layout defines it.
                            builder.setFailDialogFactory(new FailDialogFactory() {
                                @Override
                                public Dialog createFailDialog(Context context1, UpdateInfo updateInfo) {
                                    Dialog dialog = new ThemedDialog(context1, R.style.dialog, R.layout.view_download_fail_layout);
                                    dialog.setCanceledOnTouchOutside(false);
                                    dialog.setCancelable(false);
                                    ((TextView) dialog.findViewById(R.id.tv_title)).setText(updateInfo.getTitle());
                                    TextView commitBtn = (TextView) dialog.findViewById(R.id.versionchecklib_failed_dialog_retry);
                                    commitBtn.setText("Fail");
                                    ((TextView) dialog.findViewById(R.id.tv_content)).setText(updateInfo.getContent());
                                    return dialog;
                                }
                            });
                        }

                        // Starts the update flow with the context passed to checkAppVersion; the
                        // dialog factories receive their own context from the update library.
                        builder.execute(context);
                    }
                } else {
                    // Shown for any response code other than "0", not after comparing versions.
                    ToastUtils.showShortToast(context, "Newest Version");
                }
            }
        }, new Consumer<Throwable>() {
            // Left empty, so a network or parse error during the version check shows nothing to
            // the user.
            @Override
            public void accept(Throwable t) {

            }
        }, versionName);
    }
}
