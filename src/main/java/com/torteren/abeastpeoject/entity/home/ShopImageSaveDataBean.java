/*
 * Holds a response made of a numeric code, a message and a list of pet entries; Lombok @Data
 * generates getters, setters, equals, hashCode and toString for both classes.
 */
package com.torteren.abeastpeoject.entity.home;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ShopImageSaveDataBean implements Serializable {

    private int code;
    private String msg;
    private List<DataBean> data;


    /**
     * Each stage level from 1 to 3 has two image and two GIF string fields.
     */
    @Data
    public static class DataBean implements Serializable {

        private String petId;
        private String petName;
        private String initImg;
        private String stageLevel1Img1;
        private String stageLevel1Img2;
        private String stageLevel1Gif1;
        private String stageLevel1Gif2;
        private String stageLevel2Img1;
        private String stageLevel2Img2;
        private String stageLevel2Gif1;
        private String stageLevel2Gif2;
        private String stageLevel3Img1;
        private String stageLevel3Img2;
        private String stageLevel3Gif1;
        private String stageLevel3Gif2;
        private String buyPetGold;
        private String buyFireGold;
        /**
         * These boxed Integer fields can stay null when a value is absent, unlike the primitive
         * code field, which defaults to 0.
         */
        private Integer petStatus;
        private String petDes;
        private Integer petFeedCount;
        private Integer petMindCount;
        private String creatorTime;

    }
}
