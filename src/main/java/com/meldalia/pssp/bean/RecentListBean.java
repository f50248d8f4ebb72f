/*
 * Holds one page of the recent live list. total is a count separate from rows, which holds only
 * the rows of this reply; each row is a live room with its host and booking state.
 */
package com.meldalia.pssp.bean;

import com.meldalia.pssp.base.BaseBean;

import java.util.List;

public class RecentListBean extends BaseBean {

    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    /**
     * Null if the reply has no rows key.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * liveStatus 1 upcoming, 2 live; liveSubscribeStatus 0 not booked.
     */
    public static class RowsBean {

        private int liveId;
        private String liveName;
        private String livePicUrl;
        /**
         * Text as sent; not parsed into a date here.
         */
        private String liveStartTime;
        private int liveStatus;
        private int liveSubscribeStatus;
        private String monkName;
        private String monkAvatar;

        public int getLiveId() {
            return liveId;
        }

        public String getLiveName() {
            return liveName;
        }

        public String getLivePicUrl() {
            return livePicUrl;
        }

        public String getLiveStartTime() {
            return liveStartTime;
        }

        public int getLiveStatus() {
            return liveStatus;
        }

        public int getLiveSubscribeStatus() {
            return liveSubscribeStatus;
        }

        public String getMonkName() {
            return monkName;
        }

        public String getMonkAvatar() {
            return monkAvatar;
        }
    }
}
