/*
 * Mutable holder of 23 fields that DaoSession registers as the entity class handled by
 * SaveShopDataBeanDao. It has no logic: each getter returns its field as stored and each setter
 * overwrites it with no checks, so any field may be null. An instance can be built empty and
 * filled through setters, or in one call through the constructor that takes every field.
 */
package com.torteren.abeastpeoject.SqlitUtils.sqlitbean;

public class SaveShopDataBean {
    /**
     * Boxed so it can be null, unlike a primitive long that would default to 0.
     */
    private Long id;
    private String petId;
    private String petName;
    private String initImg;
    /**
     * Four string fields per stage level, two Img and two Gif, repeated for levels 1 to 3, twelve
     * in all; nothing in this class checks their contents.
     */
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
    /**
     * Stored as String, so a caller that needs a number must parse it; nothing here rejects
     * non-numeric text.
     */
    private String buyPetGold;
    private String buyFireGold;
    /**
     * Integer rather than int, so these can be null, and unboxing a null from their getters into
     * an int throws NullPointerException.
     */
    private Integer petStatus;
    private String petDes;
    private Integer petFeedCount;
    private Integer petMindCount;
    /**
     * Kept as a String with no format enforced.
     */
    private String creatorTime;

    /**
     * Leaves every field null; used when an instance is filled through setters afterwards.
     */
    public SaveShopDataBean() {
    }

    /**
     * Getters are ordered alphabetically by property, not in field declaration order.
     */
    public String getBuyFireGold() {
        return buyFireGold;
    }

    public String getBuyPetGold() {
        return buyPetGold;
    }

    public String getCreatorTime() {
        return creatorTime;
    }

    public Long getId() {
        return id;
    }

    public String getInitImg() {
        return initImg;
    }

    public String getPetDes() {
        return petDes;
    }

    public Integer getPetFeedCount() {
        return petFeedCount;
    }

    public String getPetId() {
        return petId;
    }

    public Integer getPetMindCount() {
        return petMindCount;
    }

    public String getPetName() {
        return petName;
    }

    public Integer getPetStatus() {
        return petStatus;
    }

    public String getStageLevel1Gif1() {
        return stageLevel1Gif1;
    }

    public String getStageLevel1Gif2() {
        return stageLevel1Gif2;
    }

    public String getStageLevel1Img1() {
        return stageLevel1Img1;
    }

    public String getStageLevel1Img2() {
        return stageLevel1Img2;
    }

    public String getStageLevel2Gif1() {
        return stageLevel2Gif1;
    }

    public String getStageLevel2Gif2() {
        return stageLevel2Gif2;
    }

    public String getStageLevel2Img1() {
        return stageLevel2Img1;
    }

    public String getStageLevel2Img2() {
        return stageLevel2Img2;
    }

    public String getStageLevel3Gif1() {
        return stageLevel3Gif1;
    }

    public String getStageLevel3Gif2() {
        return stageLevel3Gif2;
    }

    public String getStageLevel3Img1() {
        return stageLevel3Img1;
    }

    public String getStageLevel3Img2() {
        return stageLevel3Img2;
    }

    /**
     * Setters are also alphabetical; each stores the reference it is given, including null.
     */
    public void setBuyFireGold(String buyFireGold) {
        this.buyFireGold = buyFireGold;
    }

    public void setBuyPetGold(String buyPetGold) {
        this.buyPetGold = buyPetGold;
    }

    public void setCreatorTime(String creatorTime) {
        this.creatorTime = creatorTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInitImg(String initImg) {
        this.initImg = initImg;
    }

    public void setPetDes(String petDes) {
        this.petDes = petDes;
    }

    public void setPetFeedCount(Integer petFeedCount) {
        this.petFeedCount = petFeedCount;
    }

    public void setPetId(String petId) {
        this.petId = petId;
    }

    public void setPetMindCount(Integer petMindCount) {
        this.petMindCount = petMindCount;
    }

    public void setPetName(String petName) {
        this.petName = petName;
    }

    public void setPetStatus(Integer petStatus) {
        this.petStatus = petStatus;
    }

    public void setStageLevel1Gif1(String stageLevel1Gif1) {
        this.stageLevel1Gif1 = stageLevel1Gif1;
    }

    public void setStageLevel1Gif2(String stageLevel1Gif2) {
        this.stageLevel1Gif2 = stageLevel1Gif2;
    }

    public void setStageLevel1Img1(String stageLevel1Img1) {
        this.stageLevel1Img1 = stageLevel1Img1;
    }

    public void setStageLevel1Img2(String stageLevel1Img2) {
        this.stageLevel1Img2 = stageLevel1Img2;
    }

    public void setStageLevel2Gif1(String stageLevel2Gif1) {
        this.stageLevel2Gif1 = stageLevel2Gif1;
    }

    public void setStageLevel2Gif2(String stageLevel2Gif2) {
        this.stageLevel2Gif2 = stageLevel2Gif2;
    }

    public void setStageLevel2Img1(String stageLevel2Img1) {
        this.stageLevel2Img1 = stageLevel2Img1;
    }

    public void setStageLevel2Img2(String stageLevel2Img2) {
        this.stageLevel2Img2 = stageLevel2Img2;
    }

    public void setStageLevel3Gif1(String stageLevel3Gif1) {
        this.stageLevel3Gif1 = stageLevel3Gif1;
    }

    public void setStageLevel3Gif2(String stageLevel3Gif2) {
        this.stageLevel3Gif2 = stageLevel3Gif2;
    }

    public void setStageLevel3Img1(String stageLevel3Img1) {
        this.stageLevel3Img1 = stageLevel3Img1;
    }

    public void setStageLevel3Img2(String stageLevel3Img2) {
        this.stageLevel3Img2 = stageLevel3Img2;
    }

    /**
     * Parameters follow field declaration order, id first and creatorTime last. Since nineteen of
     * them are String, swapping two string arguments still compiles and silently stores values in
     * the wrong fields.
     */
    public SaveShopDataBean(Long id, String petId, String petName, String initImg, String stageLevel1Img1, String stageLevel1Img2, String stageLevel1Gif1, String stageLevel1Gif2, String stageLevel2Img1, String stageLevel2Img2, String stageLevel2Gif1, String stageLevel2Gif2, String stageLevel3Img1, String stageLevel3Img2, String stageLevel3Gif1, String stageLevel3Gif2, String buyPetGold, String buyFireGold, Integer petStatus, String petDes, Integer petFeedCount, Integer petMindCount, String creatorTime) {
        this.id = id;
        this.petId = petId;
        this.petName = petName;
        this.initImg = initImg;
        this.stageLevel1Img1 = stageLevel1Img1;
        this.stageLevel1Img2 = stageLevel1Img2;
        this.stageLevel1Gif1 = stageLevel1Gif1;
        this.stageLevel1Gif2 = stageLevel1Gif2;
        this.stageLevel2Img1 = stageLevel2Img1;
        this.stageLevel2Img2 = stageLevel2Img2;
        this.stageLevel2Gif1 = stageLevel2Gif1;
        this.stageLevel2Gif2 = stageLevel2Gif2;
        this.stageLevel3Img1 = stageLevel3Img1;
        this.stageLevel3Img2 = stageLevel3Img2;
        this.stageLevel3Gif1 = stageLevel3Gif1;
        this.stageLevel3Gif2 = stageLevel3Gif2;
        this.buyPetGold = buyPetGold;
        this.buyFireGold = buyFireGold;
        this.petStatus = petStatus;
        this.petDes = petDes;
        this.petFeedCount = petFeedCount;
        this.petMindCount = petMindCount;
        this.creatorTime = creatorTime;
    }

}
