/*
 * Holds a message, a code and a data object with a list of pet entries, a remaining count and a
 * next feed time string.
 */
package com.torteren.abeastpeoject.entity.home;

import java.util.List;

import lombok.Data;

@Data
public class WenAquariumBean {

    private String msg;
    private int code;

    private  DataBean data;

    @Data
    public static class DataBean{
        private List<IndexBean> index;
        private int surplusCount;
        private String nextFeedTime;

        @Data
        public static class IndexBean{
            private long packsackId;
            private String petId;
            private int petLevel;
            private String petHaveTime;
            private int needFeedCountSum;//需要喂养次数
            private int feedCountSum;//实际喂养次数
            private int toDayFeedCount;//今日喂养次数
            private double curPetGoldUnget;//金豆收获
            private double curFireGoldUnget;
            /**
             * Kept as a String here, while the matching field in SudokuDataBean is an int.
             */
            private String curLocation;
        }
    }
}
