/*
 * One page of integral history: total plus rows, each row giving a reason text, a createTime
 * string, the integralStatus flag and the integral amount.
 */
package com.meldalia.pssp.bean;

import com.meldalia.pssp.base.BaseBean;

import java.util.List;

public class ConsumerIntegralDetailsBean extends BaseBean {

    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * integralStatus 1 is a gain, any other value a spend.
     */
    public static class RowsBean {

        private String integralReason;
        private String createTime;
        private int integralStatus;
        /**
         * integral is the amount, and integralStatus decides its direction. For example, status 1
         * with integral 5 is a gain of 5, while status 2 with integral 5 is a spend of 5.
         */
        private int integral;

        public String getIntegralReason() {
            return integralReason;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getIntegralStatus() {
            return integralStatus;
        }

        public int getIntegral() {
            return integral;
        }
    }
}
