/*
 * Fetches the VIP product data and passes it to a VipProductView. requestVipProducts takes no
 * parameters, runs the call on the io scheduler and delivers the response on the main thread. On
 * EC "0" it maps BM onto a VipProductBean with fastjson; other outcomes go to the view as null or
 * not at all.
 */
package app.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dormera.composition.api.ApiClient;
import com.dormera.composition.bean.CommonBean;
import com.dormera.composition.bean.VipProductBean;

import app.network.parser.ListJsonParser;
import app.view.VipProductView;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VipProductPresenter {


    ListJsonParser parser = new ListJsonParser();
    VipProductView view;

    public VipProductPresenter(VipProductView view) {
        this.view = view;
    }

    /**
     * 请求VIP产品，结果通过view回调，返回值始终为null
     */
    public List<VipProductBean> requestVipProducts() {
        // No loading guard exists, so repeated calls each send a request and each may call
        // updateVipProductData.
        ApiClient.getInstance().getPingDianApiService()
                .getVipProducts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.updateVipProductData(null);
                    }

                    @Override
                    public void onNext(String jsonStr) {
                        if (!TextUtils.isEmpty(jsonStr)) {
                            CommonBean bean = parser.parseCommonResult(jsonStr);
                            if ("0".equals(bean.EC)) {
                                // BM is mapped onto a single VipProductBean, not a list, even
                                // though the method's return type is a list.
                                VipProductBean vipBeans = JSON.parseObject(bean.BM,VipProductBean.class);
                                view.updateVipProductData(vipBeans);
                            }else {
                                // A non-zero code passes null to the view, so updateVipProductData
                                // must accept null; an error also passes null, an empty body
                                // calls nothing.
                                view.updateVipProductData(null);
                            }
                        }
                    }
                });
        // The subscription is asynchronous and returns before any response, so callers get data
        // only through updateVipProductData.
        return null;
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }

    public void unSubscribe() {
    }

}
