/*
 * Holds a goods list response: an int code, an untyped msg and a list of ResultBean entries, each
 * an item with two prices and a period. Both levels implement Serializable, and the list
 * serializes only if the stored list implementation does.
 */
package com.pelrimex.zhijwxs.bean;

import java.io.Serializable;
import java.util.List;

public class BookGoodsBean implements Serializable {

    private int code;//响应码
    /**
     * Declared as Object, so it may hold any type, and callers check it with instanceof before
     * casting.
     */
    private Object msg;//响应信息
    private List<ResultBean> result;//具体结果

    public int getCode() {
        return code;
    }

    public Object getMsg() {
        return msg;
    }

    /**
     * Returns the stored list directly, and null if it was never set.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {
        private int goodsgroupId;//商品ID
        private int isAgreement;//是否开通自动续费
        /**
         * Both prices are doubles, so differences between them may carry binary rounding; for
         * example, 30.0 - 19.9 evaluates to 10.100000000000001.
         */
        private double oPrice;//原价
        private int period;//时长
        private int periodType;//周期类型
        private double price;//价格

        public int getGoodsgroupId() {
            return goodsgroupId;
        }

        public int getIsAgreement() {
            return isAgreement;
        }

        public double getOPrice() {
            return oPrice;
        }

        public int getPeriod() {
            return period;
        }

        public int getPeriodType() {
            return periodType;
        }

        public double getPrice() {
            return price;
        }

        public void setGoodsgroupId(int goodsgroupId) {
            this.goodsgroupId = goodsgroupId;
        }

        public void setIsAgreement(int isAgreement) {
            this.isAgreement = isAgreement;
        }

        public void setOPrice(double oPrice) {
            this.oPrice = oPrice;
        }

        public void setPeriod(int period) {
            this.period = period;
        }

        public void setPeriodType(int periodType) {
            this.periodType = periodType;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }
}
