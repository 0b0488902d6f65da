/*
 * Requests the details of one bill from the service and passes the parsed result to a
 * BillsDetailView. requestBillDetail builds the request map only when a stored user exists. It
 * runs the call on the io scheduler and delivers the response to BillDetailSubscriber on the main
 * thread. The subscriber renders only when the code read from the raw response is "0"; errors and
 * completion do nothing, and the lifecycle methods are empty.
 */
package app.presenter;

import android.text.TextUtils;

import com.dormera.composition.AppApplication;
import com.dormera.composition.api.ApiClient;
import com.dormera.composition.bean.CommonBean;
import com.dormera.composition.bean.PingDianUser;

import app.network.RequestParams;
import app.network.parser.BaseParser;
import app.support.PrefsHelper;
import app.view.BillsDetailView;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BillDetailPresenter {


    BillsDetailView view;
    BaseParser parser = new BaseParser();

    public BillDetailPresenter(BillsDetailView view) {
        this.view = view;
    }

    class BillDetailSubscriber extends Subscriber<String> {

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onNext(String jsonStr) {
            // A null or empty body is skipped, so the view gets no callback at all for that
            // response.
            if (!TextUtils.isEmpty(jsonStr)) {
                CommonBean bean = parser.parseCommonResult(jsonStr);
                // Success is judged by parsePingDianCode on the raw string rather than by bean.EC,
                // and bean supplies only the BM payload handed to parseBillsDetail.
                if ("0".equals(parser.parsePingDianCode(jsonStr))) {
                    view.renderPageByData(parser.parseBillsDetail(bean.BM));
                }
            }
        }
    }

    /**
     * 请求账单详情
     * @param billId
     * @param status
     */
    public void requestBillDetail(String billId,String status) {
        BillDetailSubscriber subscriber = new BillDetailSubscriber();
        PingDianUser user = PrefsHelper.getUserInfo(AppApplication.getInstance());
        // With no stored user nothing is sent and the view is never called.
        if (user != null) {
            Map<String, Object> args = new HashMap<>();
            // Concatenating with "" turns a null billId into the text "null" instead of leaving
            // the value empty.
            args.put("id", "" + billId);
            args.put("type", status);
            args.put("token", PrefsHelper.getUserToken(AppApplication.getInstance()));
            ApiClient.getInstance().getPingDianApiService()
                    .billDetails(RequestParams.getRequestParam(args))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber);
        }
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
