/*
 * Holds a message, a code and a list of pet records; Lombok @Data generates accessors, equals,
 * hashCode and toString.
 */
package com.torteren.abeastpeoject.entity.home;

import java.util.List;

import lombok.Data;

/**
 * 描述: 心经列表
 */
@Data
public class MindListDataBean {

    private String msg;
    private int code;
    private List<DataBean> data;

    @lombok.Data
    public static class DataBean {

        private long packsackId;
        /**
         * petId is a String here, whereas the pet record in HomeTimeOutputBean declares it as an
         * int.
         */
        private String petId;
        private int petLevel;
        private String petHaveTime;
        private int feedCountSum;
        private int toDayFeedCount;
        private double curPetGoldUnget;
        private double curFireGoldUnget;
        private String curLocation;
    }
}
