/*
 * Holds a payment response in three nested levels: a status code and message, a data block with a
 * private order number, and the payment parameters themselves. Lombok's @Data generates the
 * accessors, and Gson matches JSON keys to field names except where @SerializedName overrides
 * them.
 */
package com.torteren.abeastpeoject.entity.wechat;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class WXPayBean {
  private String msg;
  private int code;
  private DataBean data;

  @Data
  public static class DataBean {

    private WxResBean wxRes;
    private String privateOrderNo;


    @Data
    public static class WxResBean {


      private String prePayParams;
      private String payUri;
      private String appId;
      private String timeStamp;
      private String nonceStr;
      private String signType;
      private String paySign;
      /**
       * The amount is kept as text like every other parameter, so no number conversion happens
       * here.
       */
      private String orderAmount;
      private String orderId;
      private String outTradeNo;
      private String mwebUrl;
      private String body;
      private String codeUrl;
      private String attach;
      private String payPlatformEnum;
      private String prepayId;
      private String partnerId;
      // JSON key "package" is a Java keyword
      @SerializedName("package")
      private String packageX;


    }
  }


}
