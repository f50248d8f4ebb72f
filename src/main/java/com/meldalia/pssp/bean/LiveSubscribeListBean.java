/*
 * Holds one page of a live-subscription listing: a total count and a rows list. Each RowsBean
 * joins the monk* profile fields (name, introduce, avatar, follow counts) with one live session's
 * fields (pull and playback URLs, picture, status, start and end times, counters). Every accessor
 * only stores or returns its field, with no checks, copies or derived values, so a caller reads
 * getRows() and walks the RowsBean getters. Fields declared int read 0 when never set, while
 * String and Object fields read null.
 */
package com.meldalia.pssp.bean;

import com.meldalia.pssp.base.BaseBean;

import java.util.List;

/**
 * 直播预约列表
 */
public class LiveSubscribeListBean extends BaseBean {

    /**
     * Set apart from rows, so nothing here keeps it equal to getRows().size(); a total of 37
     * beside a 10-row list is a valid state, so paging arithmetic must use total, not the list
     * size.
     */
    private int total;
    /**
     * Null until setRows is called; getRows returns the stored reference itself, so adding to or
     * removing from that list changes this bean's contents.
     */
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested class, so a RowsBean needs no enclosing LiveSubscribeListBean and can be kept
     * or passed on by itself.
     */
    public static class RowsBean {

        private int monkId;
        private String monkName;
        private String monkIntroduce;
        private String monkAvatar;
        private int followNum;
        /**
         * followNum and followBase are two separate ints, and nothing in this class adds or
         * compares them, so any value derived from both is computed outside.
         */
        private int followBase;
        private int liveId;
        private String liveName;
        private String livePullUrl;
        private String playbackUrl;
        /**
         * pplNum, starNum, giftNum, subscribeNum, screenSize and followStatus are typed Object, so
         * a caller must check for null and the runtime type before using one as a number; a plain
         * cast to Integer throws ClassCastException when another type was stored.
         */
        private Object pplNum;
        private int pplBase;
        private String livePicUrl;
        /**
         * Raw int with no constants defined here; what each value means is decided outside this
         * class, and an unset row reads 0.
         */
        private int liveStatus;
        private int starBase;
        private Object starNum;
        private Object giftNum;
        private String liveStartTime;
        private String liveEndTime;
        /**
         * Declared int here but Object in RecentBean.DataBean, while subscribeNum is Object here
         * but int there, so copying values between the two beans needs a conversion in each
         * direction.
         */
        private int activityId;
        private Object subscribeNum;
        private Object screenSize;
        /**
         * An unset value reads 0, so a caller cannot tell "never set" apart from an explicit 0.
         */
        private int liveSubscribeStatus;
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

        public Object getPplNum() {
            return pplNum;
        }

        public void setPplNum(Object pplNum) {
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

        public Object getStarNum() {
            return starNum;
        }

        public void setStarNum(Object starNum) {
            this.starNum = starNum;
        }

        public Object getGiftNum() {
            return giftNum;
        }

        public void setGiftNum(Object giftNum) {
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

        public Object getSubscribeNum() {
            return subscribeNum;
        }

        public void setSubscribeNum(Object subscribeNum) {
            this.subscribeNum = subscribeNum;
        }

        public Object getScreenSize() {
            return screenSize;
        }

        public void setScreenSize(Object screenSize) {
            this.screenSize = screenSize;
        }

        public int getLiveSubscribeStatus() {
            return liveSubscribeStatus;
        }

        public void setLiveSubscribeStatus(int liveSubscribeStatus) {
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
