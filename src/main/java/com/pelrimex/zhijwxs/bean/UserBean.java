/*
 * Holds a reply made of a numeric code, a message of any type and a nested ResultBean of account
 * fields, with plain getters and setters and no checks or conversions; both classes are
 * Serializable, so the reply and its result can be serialized together.
 */
package com.pelrimex.zhijwxs.bean;

import java.io.Serializable;

public class UserBean implements Serializable {

    /**
     * Stays null until setResult is called; getResult never creates one.
     */
    private ResultBean result;
    private Object msg;
    private int code;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public static class ResultBean implements Serializable {

        /**
         * Status values are kept as raw ints rather than booleans, so callers compare them against
         * numbers themselves.
         */
        private int isVip;
        private int vipType;
        private int isbindPhone;
        /**
         * Times and the phone number are stored as strings exactly as set; nothing here parses or
         * formats them.
         */
        private String regTime;
        private String vipExpireTime;
        private String phoneNum;

        public int getIsVip() {
            return isVip;
        }

        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }

        public int getVipType() {
            return vipType;
        }

        public void setVipType(int vipType) {
            this.vipType = vipType;
        }

        public int getIsbindPhone() {
            return isbindPhone;
        }

        public void setIsbindPhone(int isbindPhone) {
            this.isbindPhone = isbindPhone;
        }

        public String getRegTime() {
            return regTime;
        }

        public void setRegTime(String regTime) {
            this.regTime = regTime;
        }

        public String getVipExpireTime() {
            return vipExpireTime;
        }

        public void setVipExpireTime(String vipExpireTime) {
            this.vipExpireTime = vipExpireTime;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public void setPhoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
        }
    }
}
