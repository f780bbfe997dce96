/*
 * Plain data holder: a top-level object with a message, an int code and one nested data object,
 * which holds the current and next stage records and five double amounts; Lombok @Data generates
 * accessors, equals, hashCode and toString at each level.
 */
package com.torteren.abeastpeoject.entity.earnings;

import lombok.Data;

@Data
public class EarningsDataBean {

    private String msg;
    private int code;
    private DataBean data;

    @Data
    public static class DataBean {

        private CurStageBean curStage;

        private NextStageBean nextStage;
        private double curStagePlan;
        private double curStageBalance;
        private double totalEarnings;
        private double twoLevelEarnings;
        private double threeLevelEarnings;

        @Data
        public static class CurStageBean {
            private int stageId;
            private int stageLevel;
            private String stageName;
            private double stageMultiple;
            private double stageEarnings;
            private String stageDes;
        }

        @Data
        public static class NextStageBean {
            private int stageId;
            private int stageLevel;
            private String stageName;
            private double stageMultiple;
            private double stageEarnings;
            private String stageDes;
        }
    }
}
