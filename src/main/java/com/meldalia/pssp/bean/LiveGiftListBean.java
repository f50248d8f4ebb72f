/*
 * Reply listing gifts under data, each with id, name, picture and minGrade.
 */
package com.meldalia.pssp.bean;

import com.meldalia.pssp.base.BaseBean;

import java.util.List;

public class LiveGiftListBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * minGrade is the lowest user grade that may send the gift.
     */
    public static class DataBean {

        private int liveGiftId;
        private String giftName;
        private String giftPic;
        /**
         * Compare this with a grade such as consumerGrade: minGrade 3 admits grade 3 and above but
         * not grade 2. A missing value reads as 0.
         */
        private int minGrade;

        public int getLiveGiftId() {
            return liveGiftId;
        }

        public String getGiftName() {
            return giftName;
        }

        public String getGiftPic() {
            return giftPic;
        }

        public int getMinGrade() {
            return minGrade;
        }
    }
}
