/*
 * Holds a response with an int code, an untyped msg and one ResultBean of three int flags about
 * unsubscribing and agreement signing.
 */
package com.pelrimex.zhijwxs.bean;

import java.io.Serializable;

public class BookVipInfo implements Serializable {

    private int code;//响应码
    /**
     * An Object, so callers check its type before casting.
     */
    private Object msg;//响应信息
    private ResultBean result;//具体结果

    public int getCode() {
        return code;
    }

    public Object getMsg() {
        return msg;
    }

    /**
     * Null until set, so check it before reading the flags.
     */
    public ResultBean getResult() {
        return result;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {

        /**
         * The flags are plain ints with no range check, and an unset flag reads 0.
         */
        private int offRefund;//是否关闭退订
        private int allowRefund;//是否允许退订
        private int isAgreement;//用户是否签约
        public int getOffRefund() {
            return offRefund;
        }

        public int getAllowRefund() {
            return allowRefund;
        }

        public int getIsAgreement() {
            return isAgreement;
        }

        public void setOffRefund(int offRefund) {
            this.offRefund = offRefund;
        }

        public void setAllowRefund(int allowRefund) {
            this.allowRefund = allowRefund;
        }

        public void setIsAgreement(int isAgreement) {
            this.isAgreement = isAgreement;
        }
    }
}
