/*
 * Models a response of code, msg and data, where data describes a steal target and the amounts
 * involved. Lombok @Data generates accessors for every field, and numeric fields hold 0 until set.
 */
package com.torteren.abeastpeoject.entity.home;

import lombok.Data;

/**
 * @Description:偷取目标
 */
@Data
public class HomeGameTQBean {

    private int code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {

        private String stealUserImg;
        private String stealUserNikeName;
        private double stealUserPetGold;
        private double stealUserFireGold;
        private double stealPetGold;
        private double stealFireGold;
        private int curStealCount;
        private int curTaskStealCount;
        private double donatePetGold;
        private double donateFireGold;
    }
}
