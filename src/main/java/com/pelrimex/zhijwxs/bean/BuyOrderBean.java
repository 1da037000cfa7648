/*
 * Holds an order response: an int code, an untyped msg and one ResultBean with the order id, the
 * pay type and a body string.
 */
package com.pelrimex.zhijwxs.bean;

import java.io.Serializable;

public class BuyOrderBean implements Serializable {

    private int code;//响应码
    private Object msg;//响应信息
    private ResultBean result;//具体结果

    public int getCode() {
        return code;
    }

    public Object getMsg() {
        return msg;
    }

    /**
     * Null until set, so check it before reading the order fields.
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

    /**
     * Unset fields read null for the two Strings and 0 for order_id, so an id of 0 cannot be told
     * apart from a missing one.
     */
    public static class ResultBean implements Serializable {

        private String body;
        private int order_id;//订单ID
        private String pay_type;//支付类型

        public String getBody() {
            return body;
        }

        public int getOrder_id() {
            return order_id;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }
    }
}
