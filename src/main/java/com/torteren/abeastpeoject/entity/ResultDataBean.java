/*
 * Plain response holder; Lombok @Data generates its accessors, equals and toString.
 */
package com.torteren.abeastpeoject.entity;

import lombok.Data;

@Data
public class ResultDataBean {
    private int code;
    private String msg;
    private String data;
}
