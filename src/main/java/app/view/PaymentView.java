/*
 * Callbacks for payment: raw server result, loading and toasts, two kinds of pay success, and a
 * WeiXinPay object.
 */
package app.view;

import com.dormera.composition.bean.WeiXinPay;

public interface PaymentView {



    void onServerBack(String result);

    void showLoading();
    void hideLoading();
    void showToast(String msg);
    void pingDianPaySuccess();
    void zuoWenHaoPaySuccess();

    void parsePDServerWXCallBack(WeiXinPay weiXinPay);
}
