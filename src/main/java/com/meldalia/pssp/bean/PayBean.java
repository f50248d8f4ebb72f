/*
 * Parsed reply of the pay call, with every signed field kept as text exactly as the server sent
 * it.
 */
package com.meldalia.pssp.bean;

import com.google.gson.annotations.SerializedName;
import com.meldalia.pssp.base.BaseBean;

import java.io.Serializable;

/**
 * data holds the WeChat pay request fields of the new order.
 */
public class PayBean extends BaseBean {

    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Serializable, so the whole block can be put into an Intent or Bundle as one extra.
     */
    public static class Data implements Serializable {

        private String partnerid;
        private String prepayid;
        /**
         * The JSON key is package, a Java keyword, so Gson maps it onto the field packages.
         */
        @SerializedName("package")
        private String packages;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackages() {
            return packages;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
