// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask: no Alipay here, so it answers unpaid ("6001") unless a test sets the answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static String answer = "6001";

    public PayTask(Activity activity) {
    }

    /** For tests only. */
    public static void setAnswer(String resultStatus) {
        answer = resultStatus;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", answer);
        return result;
    }
}
