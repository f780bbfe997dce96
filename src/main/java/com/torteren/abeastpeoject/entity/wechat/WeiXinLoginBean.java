/*
 * Holds a login response: a status code and message plus a data block with userId, nikeName,
 * userImg, userPhone and token. Lombok generates the accessors.
 */
package com.torteren.abeastpeoject.entity.wechat;

import lombok.Data;

@Data
public class WeiXinLoginBean {

  private int code;
  private String msg;
  private DataBean data;


  @Data
  public static class DataBean {

    private long userId;
    private String nikeName;
    private String userImg;
    private String userPhone;
    private String token;

  }
}
