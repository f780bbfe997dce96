/*
 * Copies resultStatus, result and memo from a raw result map; a null map or a missing key leaves
 * that field null. Lombok @Data generates the accessors, equals, hashCode and toString.
 */
package com.torteren.abeastpeoject.entity.alipay;

import java.util.Map;

import lombok.Data;

/**
 * @Description:支付宝支付结果（resultStatus 9000 为成功）
 */
@Data
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }
}
