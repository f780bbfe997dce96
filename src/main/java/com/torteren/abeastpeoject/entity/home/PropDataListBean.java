/*
 * Mirrors the fields of PropBackPackBean.DataBean, but holds version as a String instead of an
 * int.
 */
package com.torteren.abeastpeoject.entity.home;

import lombok.Data;

@Data
public class PropDataListBean {

    private long propPacksackId;
    private long userId;
    private int propType;
    private String havePropTime;
    private int propCount;
    private String version;

}
