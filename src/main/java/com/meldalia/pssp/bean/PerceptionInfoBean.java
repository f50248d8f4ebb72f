/*
 * Holds the detail record for one perception entry under data. That record has the text and
 * picture fields also found in PerceptionListBean rows, plus share, collect and star counters, the
 * monk name and avatar, and collect and star status flags. All members are plain stored values
 * with no checks or derived results, so a caller reading getData() must handle null when it was
 * never set.
 */
package com.meldalia.pssp.bean;

import com.meldalia.pssp.base.BaseBean;

public class PerceptionInfoBean  extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The first five fields match PerceptionListBean.RowsBean in name and type, so a list row
         * and this detail record can be paired by perceptionId.
         */
        private int perceptionId;
        private String title;
        private String perceptionTime;
        private String perceptionPic;
        private String perceptionDetails;
        /**
         * Counters are int, so a missing value reads 0 rather than null.
         */
        private int shareNum;
        private int collectNum;
        private int starNum;
        private String monkAvatar;
        private String monkName;
        /**
         * Status flags are raw ints whose meaning is decided outside this class; changing
         * collectStatus or starStatus here does not adjust collectNum or starNum.
         */
        private int collectStatus;
        private int starStatus;

        public int getPerceptionId() {
            return perceptionId;
        }

        public void setPerceptionId(int perceptionId) {
            this.perceptionId = perceptionId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPerceptionTime() {
            return perceptionTime;
        }

        public void setPerceptionTime(String perceptionTime) {
            this.perceptionTime = perceptionTime;
        }

        public String getPerceptionPic() {
            return perceptionPic;
        }

        public void setPerceptionPic(String perceptionPic) {
            this.perceptionPic = perceptionPic;
        }

        public String getPerceptionDetails() {
            return perceptionDetails;
        }

        public void setPerceptionDetails(String perceptionDetails) {
            this.perceptionDetails = perceptionDetails;
        }

        public int getShareNum() {
            return shareNum;
        }

        public void setShareNum(int shareNum) {
            this.shareNum = shareNum;
        }

        public int getCollectNum() {
            return collectNum;
        }

        public void setCollectNum(int collectNum) {
            this.collectNum = collectNum;
        }

        public int getStarNum() {
            return starNum;
        }

        public void setStarNum(int starNum) {
            this.starNum = starNum;
        }

        public String getMonkAvatar() {
            return monkAvatar;
        }

        public void setMonkAvatar(String monkAvatar) {
            this.monkAvatar = monkAvatar;
        }

        public String getMonkName() {
            return monkName;
        }

        public void setMonkName(String monkName) {
            this.monkName = monkName;
        }

        public int getCollectStatus() {
            return collectStatus;
        }

        public void setCollectStatus(int collectStatus) {
            this.collectStatus = collectStatus;
        }

        public int getStarStatus() {
            return starStatus;
        }

        public void setStarStatus(int starStatus) {
            this.starStatus = starStatus;
        }
    }
}
