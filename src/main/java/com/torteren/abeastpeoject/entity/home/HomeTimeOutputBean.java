/*
 * Holds a message, an integer code and a nested data object with two int unget counts and one pet
 * record; Lombok @Data generates accessors, equals, hashCode and toString at every level.
 */
package com.torteren.abeastpeoject.entity.home;

import lombok.Data;

@Data
public class HomeTimeOutputBean {
    private String msg;
    private int code;
    private DataBean data;

    @lombok.Data
    public static class DataBean {
        private PetResBean petRes;
        private int curPetGoldUngetCount;
        private int curFireGoldUngetCount;

        @lombok.Data
        public static class PetResBean {
            private long packsackId;
            private int petId;
            private int petLevel;
            private String petHaveTime;
            private int feedCountSum;
            private int toDayFeedCount;
            /**
             * These unget amounts are doubles, while the matching counts in DataBean are ints.
             */
            private double curPetGoldUnget;
            private double curFireGoldUnget;
            private String curLocation;
        }
    }
}
