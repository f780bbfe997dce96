/*
 * Holds a message, a numeric code and one nested data object, which carries open counts, gold
 * amounts and a list of per-pet entries.
 */
package com.torteren.abeastpeoject.entity.home;

import java.util.List;

import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString for every field here and in each
 * nested class.
 */
@Data
public class SudokuDataBean {

    private String msg;
    private int code;

    private  DataBean data;

    @Data
    public static class DataBean{
        private int sudokuOpenCount;
        private int packsackOpenCount;
        private double sudokuOpenPetGold;
        private double packsackOpenFireGold;

        private List<PetListBean> petList;

        @Data
        public static class PetListBean{
            private long packsackId;
            private String petId;
            private int petLevel;
            private String petHaveTime;
            private int feedCountSum;
            private int toDayFeedCount;
            private double curPetGoldUnget;//金豆收获
            private double curFireGoldUnget;
            private int curLocation; //当前位置

        }
    }
}
