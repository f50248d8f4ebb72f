/*
 * Same shape as LiveListBean: a total, a list of LiveBean.DataBean rows and a nested RowsBean of
 * live-entry fields, all behind plain accessors. Its RowsBean differs only in holding screenSize
 * as an int, so an unset value reads as 0 rather than null. No method here derives, checks or
 * converts a value.
 */
package com.meldalia.pssp.bean;

import com.meldalia.pssp.base.BaseBean;

import java.util.List;

public class LiveListMyBean extends BaseBean {

    /**
     * Independent of rows.size(); the two are stored and set separately.
     */
    private int total;
    /**
     * Null until setRows is called; elements are LiveBean.DataBean, a type defined elsewhere.
     */
    private List<LiveBean.DataBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<LiveBean.DataBean> getRows() {
        return rows;
    }

    public void setRows(List<LiveBean.DataBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested type, instantiable without an outer LiveListMyBean; it is a different class
     * from LiveListBean.RowsBean despite the matching name, so instances cannot be assigned across
     * the two.
     */
    public static class RowsBean {

        /**
         * Primitive ints read as 0 when never set, and String fields read as null.
         */
        private int monkId;
        private String monkName;
        private String monkIntroduce;
        private String monkAvatar;
        /**
         * followNum with followBase, pplNum with pplBase and starNum with starBase are stored side
         * by side but never combined here.
         */
        private int followNum;
        private int followBase;
        private int liveId;
        private String liveName;
        /**
         * Plain Strings; no check is made that they hold usable URLs.
         */
        private String livePullUrl;
        private String playbackUrl;
        private int pplNum;
        private int pplBase;
        private String livePicUrl;
        /**
         * No range check; whatever int is set is what getLiveStatus returns.
         */
        private int liveStatus;
        private int starBase;
        private int starNum;
        private int giftNum;
        /**
         * Raw Strings with no parsing, so their format is whatever was stored.
         */
        private String liveStartTime;
        private String liveEndTime;
        private int activityId;
        private int subscribeNum;
        /**
         * Primitive int here, where LiveListBean.RowsBean uses Object, so code moving values
         * between the two must convert, and a never-set value reads as 0.
         */
        private int screenSize;
        /**
         * Still Object, so callers check the runtime type before casting and handle null.
         */
        private Object liveSubscribeStatus;
        private Object followStatus;

        public int getMonkId() {
            return monkId;
        }

        public void setMonkId(int monkId) {
            this.monkId = monkId;
        }

        public String getMonkName() {
            return monkName;
        }

        public void setMonkName(String monkName) {
            this.monkName = monkName;
        }

        public String getMonkIntroduce() {
            return monkIntroduce;
        }

        public void setMonkIntroduce(String monkIntroduce) {
            this.monkIntroduce = monkIntroduce;
        }

        public String getMonkAvatar() {
            return monkAvatar;
        }

        public void setMonkAvatar(String monkAvatar) {
            this.monkAvatar = monkAvatar;
        }

        public int getFollowNum() {
            return followNum;
        }

        public void setFollowNum(int followNum) {
            this.followNum = followNum;
        }

        public int getFollowBase() {
            return followBase;
        }

        public void setFollowBase(int followBase) {
            this.followBase = followBase;
        }

        public int getLiveId() {
            return liveId;
        }

        public void setLiveId(int liveId) {
            this.liveId = liveId;
        }

        public String getLiveName() {
            return liveName;
        }

        public void setLiveName(String liveName) {
            this.liveName = liveName;
        }

        public String getLivePullUrl() {
            return livePullUrl;
        }

        public void setLivePullUrl(String livePullUrl) {
            this.livePullUrl = livePullUrl;
        }

        public String getPlaybackUrl() {
            return playbackUrl;
        }

        public void setPlaybackUrl(String playbackUrl) {
            this.playbackUrl = playbackUrl;
        }

        public int getPplNum() {
            return pplNum;
        }

        public void setPplNum(int pplNum) {
            this.pplNum = pplNum;
        }

        public int getPplBase() {
            return pplBase;
        }

        public void setPplBase(int pplBase) {
            this.pplBase = pplBase;
        }

        public String getLivePicUrl() {
            return livePicUrl;
        }

        public void setLivePicUrl(String livePicUrl) {
            this.livePicUrl = livePicUrl;
        }

        public int getLiveStatus() {
            return liveStatus;
        }

        public void setLiveStatus(int liveStatus) {
            this.liveStatus = liveStatus;
        }

        public int getStarBase() {
            return starBase;
        }

        public void setStarBase(int starBase) {
            this.starBase = starBase;
        }

        public int getStarNum() {
            return starNum;
        }

        public void setStarNum(int starNum) {
            this.starNum = starNum;
        }

        public int getGiftNum() {
            return giftNum;
        }

        public void setGiftNum(int giftNum) {
            this.giftNum = giftNum;
        }

        public String getLiveStartTime() {
            return liveStartTime;
        }

        public void setLiveStartTime(String liveStartTime) {
            this.liveStartTime = liveStartTime;
        }

        public String getLiveEndTime() {
            return liveEndTime;
        }

        public void setLiveEndTime(String liveEndTime) {
            this.liveEndTime = liveEndTime;
        }

        public int getActivityId() {
            return activityId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public int getSubscribeNum() {
            return subscribeNum;
        }

        public void setSubscribeNum(int subscribeNum) {
            this.subscribeNum = subscribeNum;
        }

        /**
         * Returns 0 when never set, which is indistinguishable from a stored 0.
         */
        public int getScreenSize() {
            return screenSize;
        }

        public void setScreenSize(int screenSize) {
            this.screenSize = screenSize;
        }

        /**
         * Returns the stored Object unchanged, possibly null.
         */
        public Object getLiveSubscribeStatus() {
            return liveSubscribeStatus;
        }

        public void setLiveSubscribeStatus(Object liveSubscribeStatus) {
            this.liveSubscribeStatus = liveSubscribeStatus;
        }

        public Object getFollowStatus() {
            return followStatus;
        }

        public void setFollowStatus(Object followStatus) {
            this.followStatus = followStatus;
        }
    }
}
