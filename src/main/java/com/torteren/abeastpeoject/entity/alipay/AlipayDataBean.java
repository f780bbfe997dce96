/*
 * Holds a three-level nested result: a top-level code and message wrap a data object, which pairs
 * an order number with a payment result record; Lombok @Data generates accessors, equals, hashCode
 * and toString at each level.
 */
package com.torteren.abeastpeoject.entity.alipay;

import lombok.Data;

/**
 * @Description:支付宝充值
 */
@Data
public class AlipayDataBean {

    private int code;
    private String msg;
    private DataBean data;


    @Data
    public static class DataBean {

        private AliResBean aliRes;
        private String privateOrderNo;

        @Data
        public static class AliResBean {

            /**
             * As a non-static int, this is an ordinary property with generated accessors like the
             * others.
             */
            private int serialVersionUID;
            private String creditAgreementId;
            private String creditBizOrderId;
            private String creditPayMode;
            private String merchantOrderNo;
            private String outTradeNo;
            private String sellerId;
            private String totalAmount;
            private String tradeNo;
            private String code;
            private String msg;
            private String subCode;
            private String subMsg;
            private String body;
            private ParamsBean params;

            /**
             * With no fields, every instance compares equal to every other.
             */
            @Data
            public static class ParamsBean {
            }
        }
    }
}
