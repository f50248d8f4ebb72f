/*
 * Reply holding one order under data: consignee name, phone and address, goods name and picture,
 * goodsNum and orderPrice.
 */
package com.meldalia.pssp.bean;

import com.meldalia.pssp.base.BaseBean;

/**
 * orderPrice is in fen.
 */
public class OrderInfoBean extends BaseBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private String consignee;
        private String consigneePhone;
        private String consigneeAddress;
        private String goodsName;
        private String goodsPic;
        /**
         * goodsNum and orderPrice are separate ints. No unit price is stored, and neither value is
         * derived from the other here.
         */
        private int goodsNum;
        /**
         * Divide by 100 for display, so 3600 becomes 36.00 yuan.
         */
        private int orderPrice;

        public String getConsignee() {
            return consignee;
        }

        public String getConsigneePhone() {
            return consigneePhone;
        }

        public String getConsigneeAddress() {
            return consigneeAddress;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsPic() {
            return goodsPic;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public int getOrderPrice() {
            return orderPrice;
        }
    }
}
