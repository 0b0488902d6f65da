/*
 * Runs the payment steps for one PaymentView: paying with a card, fetching signing data, fetching
 * the "WX" signing data, and the zuoWenHaoPay call. Every method first calls showLoading and
 * relies on onCompleted or onError to call hideLoading. Transport errors show a fixed retry toast.
 * There is no in-flight guard, so repeated calls send parallel requests, each with its own loading
 * pair. Replies with a failure code show the server's message, except in zuoWenHaoPay and
 * requestWXSignInfo, which show EM from the CommonBean wrapper, as requestSignInfo also does.
 */
package app.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dormera.composition.AppApplication;
import com.dormera.composition.api.ApiClient;
import com.dormera.composition.bean.CommonBean;

import app.network.RequestParams;
import app.network.parser.ListJsonParser;
import app.support.PrefsHelper;
import app.view.PaymentView;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayPresenter{

    PaymentView view;

    public PayPresenter(PaymentView viewG){
        view = viewG;
    }

    /**
     * A single parser shared by every request's subscriber.
     */
    ListJsonParser parser = new ListJsonParser();

    /**
     * The compId argument is sent as "cid" and the cid argument as "tid". Unlike the other
     * methods, the reply is read as raw JSON with "code" and "msg" fields instead of through
     * parseCommonResult.
     */
    public void pingdianPay(String compId, String cid) {
        view.showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("cid", compId);
        params.put("tid", cid);
        params.put("udid", AppApplication.getInstance().getUserInfo().udid);
        params.put("token", PrefsHelper.getUserToken(AppApplication.getInstance()));

        ApiClient.getInstance().getPingDianApiService()
                .dpCardPay(RequestParams.getRequestParam(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.showToast("访问失败，请重试");
                    }

                    @Override
                    public void onNext(String s) {
                        if (!TextUtils.isEmpty(s)) {
                            JSONObject jsonObject = JSON.parseObject(s);
                            // The Integer is unboxed into an int, so the reply must contain
                            // "code". A code of 0 means success; any other value shows the
                            // server's msg text as a toast.
                            int code = jsonObject.getInteger("code");
                            if (0 == code) {
                                view.pingDianPaySuccess();
                            } else {
                                view.showToast(jsonObject.getString("msg"));
                            }
                        }
                    }
                });
    }

    /**
     * The composition id is sent under the key "content". On EC "0", the parsed signing data goes
     * to onServerBack.
     */
    public void requestSignInfo(String compId) {
        view.showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("content", compId);
        params.put("udid", AppApplication.getInstance().getUserInfo().udid);
        params.put("token", PrefsHelper.getUserToken(AppApplication.getInstance()));

        ApiClient.getInstance().getPingDianApiService()
                .getSignServerInfo(RequestParams.getRequestParam(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.showToast("访问失败，请重试");
                    }

                    @Override
                    public void onNext(String s) {
                        if (!TextUtils.isEmpty(s)) {
                            CommonBean commonBean = parser.parseCommonResult(s);
                            if ("0".equals(commonBean.EC)) {
                                view.onServerBack(parser.parseSingInfo(commonBean.BM));
                            } else {
                                view.showToast(commonBean.EM);
                            }
                        }
                    }
                });
    }

    /**
     * The key used for cardId depends on type: "3" sends it as "vipId", and any other value, for
     * example "1", sends it as "dpCardId". Only one of the two keys is ever present.
     */
    public void requestWXSignInfo(String type, String compId, String cardId, String vipPrice, String renwuId, String teaId) {
        view.showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("buyType", type);
        params.put("compId", compId);
        if ("3".equals(type)) {
            params.put("vipId", cardId);
        } else {
            params.put("dpCardId", cardId);
        }
        params.put("price", vipPrice);
        params.put("rid", renwuId);
        params.put("tid", teaId);
        params.put("udid", AppApplication.getInstance().getUserInfo().udid);
        params.put("token", PrefsHelper.getUserToken(AppApplication.getInstance()));

        ApiClient.getInstance().getPingDianApiService()
                .getWXAutograph(RequestParams.getRequestParam(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.showToast("访问失败，请重试");
                    }

                    @Override
                    public void onNext(String s) {
                        if (!TextUtils.isEmpty(s)) {
                            CommonBean commonBean = parser.parseCommonResult(s);
                            if ("0".equals(commonBean.EC)) {
                                view.parsePDServerWXCallBack(parser.parseWXSignInfo(commonBean.BM));
                            } else {
                                view.showToast(commonBean.EM);
                            }
                        }
                    }
                });
    }

    /**
     * Sends compId, tid, compoNo and udid, without the token the other methods add. Success reuses
     * the pingDianPaySuccess callback, and a failure code shows EM.
     */
    public void zuoWenHaoPay(String compId, String cid, String orderNum) {
        view.showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("compId", compId);
        params.put("tid", cid);
        params.put("compoNo", orderNum);
        params.put("udid", AppApplication.getInstance().getUserInfo().udid);
        ApiClient.getInstance().getPingDianApiService()
                .zuoWenHaoPay(RequestParams.getRequestParam(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.showToast("访问失败，请重试");
                    }

                    @Override
                    public void onNext(String s) {
                        if (!TextUtils.isEmpty(s)) {
                            CommonBean commonBean = parser.parseCommonResult(s);
                            if ("0".equals(commonBean.EC)) {
                                view.pingDianPaySuccess();
                            } else {
                                view.showToast(commonBean.EM);
                            }
                        }
                    }
                });
    }

    /**
     * These lifecycle hooks are empty, so pending requests keep running and keep calling the view.
     */
    public void destroy() {

    }

    public void pause() {

    }

    public void resume() {

    }

    public void unSubscribe() {

    }
}
