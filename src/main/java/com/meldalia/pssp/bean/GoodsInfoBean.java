/*
 * Reply holding one goods item under data: id, name, picture, current and original price, and the
 * calculateSend string. DataDTO is Serializable, so the item can be written with Java
 * serialization; code and msg stay on the outer reply.
 */
package com.meldalia.pssp.bean;

import com.meldalia.pssp.base.BaseBean;

import java.io.Serializable;

/**
 * Prices are in fen (hundredths of a yuan).
 */
public class GoodsInfoBean extends BaseBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO implements Serializable {

        private int goodsId;
        private String goodsName;
        private String goodsPic;
        /**
         * goodsPrice and originalPrice are whole fen. For example, 1990 becomes 19.90 yuan once
         * divided by 100.
         */
        private int goodsPrice;
        private int originalPrice;
        private String calculateSend;

        public int getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsPic() {
            return goodsPic;
        }

        public int getGoodsPrice() {
            return goodsPrice;
        }

        public int getOriginalPrice() {
            return originalPrice;
        }

        public String getCalculateSend() {
            return calculateSend;
        }
    }
}
