/*
 * Holds a login response: a numeric code, a message and a nested DataBean with the user's
 * nickname, token, id, image and phone, read and written only through plain getters and setters.
 */
package com.torteren.abeastpeoject.entity.login;

public class LoginUserBean {

    private int code;
    private DataBean data;
    private String msg;

    /**
     * Boxes the primitive field, so the result is never null, and a code that was never set reads
     * as 0.
     */
    public Integer getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Unboxes its argument, so passing null throws NullPointerException and leaves the stored code
     * unchanged.
     */
    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested class, so it can be built without an outer LoginUserBean; each of its String
     * fields starts as null.
     */
    public static class DataBean {

        private String nikeName;
        private String token;
        private String userId;
        private String userImg;
        private String userPhone;

        public String getNikeName() {
            return nikeName;
        }

        public String getToken() {
            return token;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserImg() {
            return userImg;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setNikeName(String nikeName) {
            this.nikeName = nikeName;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserImg(String userImg) {
            this.userImg = userImg;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }
    }
}
