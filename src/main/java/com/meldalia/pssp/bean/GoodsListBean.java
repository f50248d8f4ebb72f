/*
 * One page of goods: total plus rows, each row with id, name, introduce text, picture and price.
 */
package com.meldalia.pssp.bean;

import com.meldalia.pssp.base.BaseBean;

import java.util.List;

public class GoodsListBean extends BaseBean {

    private int total;
    private List<RowsDTO> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsDTO> getRows() {
        return rows;
    }

    /**
     * goodsPrice is in fen.
     */
    public static class RowsDTO {

        private int goodsId;
        private String goodsName;
        private String goodsIntroduce;
        private String goodsPic;
        /**
         * Divide by 100 for display, so 2500 becomes 25.00. An int in fen tops out near 21,474,836
         * yuan.
         */
        private int goodsPrice;

        public int getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsIntroduce() {
            return goodsIntroduce;
        }

        public String getGoodsPic() {
            return goodsPic;
        }

        public int getGoodsPrice() {
            return goodsPrice;
        }
    }
}
