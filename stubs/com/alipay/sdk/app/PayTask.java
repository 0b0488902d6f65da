// Stands in for Alipay's PayTask (com.alipay.sdk.app). Alipay payment is not rebuilt: every
// payment answers as cancelled by the user (resultStatus 6001), unless a test sets another status
// with answerWith.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /** For tests only: the resultStatus that payV2 answers from now on. */
    public static void answerWith(String status) {
        resultStatus = status;
    }

    /**
     * orderInfo and showPayLoading are ignored.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", "6001".equals(resultStatus) ? "用户取消" : "");
        return result;
    }
}
