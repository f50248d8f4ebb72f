/*
 * One page of orders: total plus rows. Each row has orderId, orderStatus, an orderTime string,
 * goods name and picture, goodsNum, orderPrice and the calculateSend string.
 */
package com.meldalia.pssp.bean;

import com.meldalia.pssp.base.BaseBean;

import java.util.List;

public class OrderListBean extends BaseBean {

    private int total;
    private List<RowsDTO> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsDTO> getRows() {
        return rows;
    }

    /**
     * orderStatus 1 unpaid, 2 paid, 3 done, 4 cancelled; orderPrice is in fen.
     */
    public static class RowsDTO {

        private int orderId;
        /**
         * A row missing this field reads as 0, which matches none of the codes 1 to 4. Values
         * outside that range have no meaning in this class.
         */
        private int orderStatus;
        private String orderTime;
        private String goodsName;
        private String goodsPic;
        private int goodsNum;
        /**
         * Divide by 100 for display, so 12800 becomes 128.00 yuan.
         */
        private int orderPrice;
        private String calculateSend;

        public int getOrderId() {
            return orderId;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getOrderTime() {
            return orderTime;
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

        public String getCalculateSend() {
            return calculateSend;
        }
    }
}
