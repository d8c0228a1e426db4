/*
 * Wraps a payment type string with a nested pay_info object holding a payment number and a payment
 * url. pay_info is null until set, so reading pay_url needs a null check on it first.
 */
package com.lanlalor.xiubo.model.bean;

public class HnFourthRechargeBean {

    public PayInfoBean pay_info;
    public String pay_type;

    public PayInfoBean getPay_info() {
        return pay_info;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_info(PayInfoBean pay_info) {
        this.pay_info = pay_info;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    /**
     * Static nested holder whose instances exist independently of the outer bean.
     */
    public static class PayInfoBean {

        public String pay_no;
        public String pay_url;

        public String getPay_no() {
            return pay_no;
        }

        public String getPay_url() {
            return pay_url;
        }

        public void setPay_no(String pay_no) {
            this.pay_no = pay_no;
        }

        public void setPay_url(String pay_url) {
            this.pay_url = pay_url;
        }
    }
}
