/*
 * Holds a device-list response in which each device has a name, an IMEI, a login place and a last
 * login time; Lombok's @Data supplies accessors, equals, hashCode and toString.
 */
package com.torteren.abeastpeoject.entity.mine;

import java.util.List;

import lombok.Data;

@Data
public class FacilityDataBean {

    private String msg;
    private int code;
    private List<DataBean> data;

    /**
     * The equals that Lombok generates calls this to check the other object's type.
     */
    public boolean canEqual(Object o) {
        return o instanceof FacilityDataBean;
    }

    @Data
    public static class DataBean {

        private String equipmentName;  //设备名称
        private String equipmentIemi;  //设备IMEI码
        private String loginAddr;    //登录位置
        private String lastTime;     //最后登录时间

        public boolean canEqual(Object o) {
            return o instanceof DataBean;
        }
    }
}
