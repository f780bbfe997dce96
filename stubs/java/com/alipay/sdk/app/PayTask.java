// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app.PayTask, not served by any registry): a billing
// stand-in that always answers unpaid, as if the user had cancelled.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** Returns resultStatus "6001" (cancelled by the user), an empty result and a memo; nothing is paid. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
