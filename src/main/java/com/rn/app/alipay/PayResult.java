/*
 * Copies the resultStatus, result and memo entries out of a result map; a null map or a missing
 * key leaves that field null.
 */
package com.rn.app.alipay;

import java.util.Map;

/**
 * 支付宝同步返回的支付结果
 */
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

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
