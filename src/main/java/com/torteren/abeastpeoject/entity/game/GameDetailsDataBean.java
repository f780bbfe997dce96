/*
 * Holds a game-details JSON response as Gson-bound beans, with Lombok @Data generating accessors,
 * equals, hashCode and toString for each class. Gson fills fields by name, so each field name, or
 * its @SerializedName value, must match the JSON key exactly; keys absent from the JSON leave
 * primitives at 0 or false and references at null. Nested static classes follow the nesting of the
 * JSON objects: from the top-level status fields through ADInfo into base info, award lists and
 * group ranges, and separately into activities and their award records.
 */
package com.torteren.abeastpeoject.entity.game;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public class GameDetailsDataBean {

    private int status;
    private String msg;
    private String info;
    /**
     * The underscore name matches the JSON key as written, so Lombok derives getCurrent_timestamp
     * and setCurrent_timestamp from it.
     */
    private long current_timestamp;
    private int ptype;
    private int userId;
    private List<ActivityListBean> activityList;
    private AdChannelBean adChannel;
    private boolean supportAndroidQ;
    private int grade;
    /**
     * The JSON key "ADInfo" differs from the field name in case, so without this annotation Gson
     * would not find it and the field would stay null.
     */
    @SerializedName("ADInfo")
    private ADInfoBean aDInfo;

    @Data
    public static class AdChannelBean {

        private int appid;
        private String name;
        private int atype;
        private int isShowlogo;
        private String showName;
        private int boxtype;
        private int upversion;
        private int integral;
    }

    @Data
    public static class ADInfoBean {

        private BaseInfoBean baseInfo;
        private AwardListBean awardList;
        private ButInfoBean butInfo;
        private List<String> awardName;
        private GroupRangeBean groupRange;

        @Data
        public static class BaseInfoBean {

            private int limit;
            private String appIntro;
            private int adid;
            private String appSize;
            private String appDescription;
            private String unit;
            private String appAMoney;
            private String appShowMsg;
            private boolean appBind;
            private boolean appReg;
            private String adName;
            /**
             * Declared as Object, so Gson builds a generic tree here: JSON objects become maps,
             * arrays become lists and numbers become Double.
             */
            private Object gameInfo;
            private String nowDate;
            private String stopTime;
            private String imgUrl;
            private String pageName;
            private int adtype;
            private boolean needActvivate;
            private String h5ActivateUrl;
            private String h5ActivateMethod;
            private String tipsNote;
            private String avgMoney;
            private String magnitude;
            private boolean hiddenAward;
            private boolean hasAward;
            /**
             * The keys "amoney" and "AMoney" differ only in case and bind to two separate fields;
             * the annotation below makes Gson read "AMoney" into aMoney instead of looking for a
             * key named "aMoney".
             */
            private double amoney;
            @SerializedName("AMoney")
            private double aMoney;
        }

        @Data
        public static class AwardListBean {
            /**
             * award0 and award1 have identical fields but distinct types, so changing the shape of
             * one does not change the other.
             */
            private List<Award0Bean> award0;
            private List<Award1Bean> award1;

            @Data
            public static class Award0Bean {

                private int num;
                private int dlevel;
                private double needlevel;
                private String event;
                private String progress;
                private boolean progressType;
                private double money;
                private String unit;
                private String groupname;
                private int awardgroup;
            }

            @Data
            public static class Award1Bean {

                private int num;
                private int dlevel;
                private double needlevel;
                private String event;
                private String progress;
                private boolean progressType;
                private double money;
                private String unit;
                private String groupname;
                private int awardgroup;
            }
        }

        @Data
        public static class ButInfoBean {

            private int isLocalAPP;
            private int showBut;
            private String butName;
        }

        @Data
        public static class GroupRangeBean {
            /**
             * These names resolve to GroupRangeBean's own member classes below; the like-named
             * classes in AwardListBean are not in scope here.
             */
            private Award0Bean award0;
            private Award1Bean award1;

            @Data
            public static class Award0Bean {

                // Mapped from the JSON key "0"
                @SerializedName("0")
                private _$0Bean _$0;

                /**
                 * Object found under the key "0", pairing an ad id and award group with a
                 * description and a type code.
                 */
                @Data
                public static class _$0Bean {

                    private int adid;
                    private int awardgroup;
                    private String description;
                    private int itype;
                }
            }

            /**
             * Reuses Award0Bean._$0Bean for its "0" entry, so both groups share one shape and a
             * field added there appears in both.
             */
            @Data
            public static class Award1Bean {

                // Mapped from the JSON key "0"
                @SerializedName("0")
                private Award0Bean._$0Bean _$0;
            }
        }
    }

    @Data
    public static class ActivityListBean {

        /**
         * Every activity field is a String; Gson's string adapter also accepts JSON numbers and
         * booleans and stores their text, so numeric values in the response still bind.
         */
        private String adid;
        private String actid;
        private String etime;
        private String aname;
        private String pcount;
        private String orderindex;
        private String dlevel;
        private String intro;
        private String status;
        private String userrank;
        private List<AwardrecordBean> awardrecord;

        @Data
        public static class AwardrecordBean {

            private String arank;
            private String money;
            private String actid;
            private String merid;
            private String keycode;
            private String itime;
        }
    }
}
