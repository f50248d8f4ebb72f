/*
 * Wraps one live record under BaseBean as a Data object with plain getters and setters for its
 * fields. Unlike the list beans, Data is a non-static inner class and stores liveSubscribeStatus
 * and followStatus as ints rather than Object. Nothing here validates or converts values.
 */
package com.meldalia.pssp.bean;

import com.meldalia.pssp.base.BaseBean;

public class LiveRecordBean extends BaseBean {

    /**
     * Null until setData is called, so callers must check it before reading record fields.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so every Data instance is tied to an enclosing LiveRecordBean; code
     * outside must write outer.new Data() and cannot create one on its own.
     */
    public class Data{

        /**
         * int fields read 0 when never set, so a liveId of 0 cannot be told apart from a missing
         * one.
         */
        private int liveId;
        private String liveName;
        /**
         * Both URLs are plain Strings with no format check and are null until set.
         */
        private String livePullUrl;
        private String playbackUrl;
        /**
         * Count and base values for ppl and star are separate fields; nothing here adds them
         * together.
         */
        private int pplNum;
        private int pplBase;
        private String livePicUrl;
        private int monkId;
        private String monkName;
        private String monkAvatar;
        /**
         * Has followNum but, unlike the RowsBean types in the list beans, no followBase or
         * monkIntroduce field.
         */
        private int followNum;
        /**
         * No range or code check; any int set is returned unchanged.
         */
        private int liveStatus;
        private int starNum;
        private int starBase;
        private int giftNum;
        /**
         * Kept as raw Strings with no parsing or format check.
         */
        private String liveStartTime;
        private String liveEndTime;
        private int activityId;
        private int subscribeNum;
        /**
         * These three are primitive ints here, so absent values read as 0, whereas
         * LiveListBean.RowsBean holds them as Object and can hold null.
         */
        private int screenSize;
        private int liveSubscribeStatus;
        private int followStatus;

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

        public int getMonkId() {
            return monkId;
        }

        public void setMonkId(int monkId) {
            this.monkId = monkId;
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

        public int getScreenSize() {
            return screenSize;
        }

        public void setScreenSize(int screenSize) {
            this.screenSize = screenSize;
        }

        /**
         * Returns the stored int unchanged; no mapping of codes to meanings is done here.
         */
        public int getLiveSubscribeStatus() {
            return liveSubscribeStatus;
        }

        public void setLiveSubscribeStatus(int liveSubscribeStatus) {
            this.liveSubscribeStatus = liveSubscribeStatus;
        }

        /**
         * The monkName, monkAvatar, followNum and followStatus accessors are grouped after the
         * others; their position does not change behaviour.
         */
        public String getMonkName() {
            return monkName;
        }

        public void setMonkName(String monkName) {
            this.monkName = monkName;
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

        /**
         * Returns 0 when never set, the same as a stored 0.
         */
        public int getFollowStatus() {
            return followStatus;
        }

        public void setFollowStatus(int followStatus) {
            this.followStatus = followStatus;
        }
    }
}
