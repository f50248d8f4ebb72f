/*
 * Holds one live-session record under data. It joins the session's own fields (pull and playback
 * URLs, picture, status, start and end times, counters) with the monk name, avatar, follow count
 * and follow status, plus a subscribePic string. The shape overlaps
 * LiveSubscribeListBean.RowsBean, but several shared names have different Java types, so values
 * cannot be copied across without conversion. Every accessor only stores or returns its field.
 */
package com.meldalia.pssp.bean;

import com.meldalia.pssp.base.BaseBean;

public class RecentBean extends BaseBean {

    /**
     * Null until setData is called, so callers must check getData() before reading any field of
     * the record.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int liveId;
        private String liveName;
        private String livePullUrl;
        private String playbackUrl;
        /**
         * pplNum, starNum, giftNum, activityId and screenSize are Object, so their runtime type
         * must be checked before any arithmetic; the neighbouring pplBase and starBase are int and
         * read 0 when unset.
         */
        private Object pplNum;
        private int pplBase;
        private String livePicUrl;
        private int monkId;
        /**
         * Raw int with no constants defined here; what each value means is decided outside this
         * class.
         */
        private int liveStatus;
        private int starBase;
        private Object starNum;
        private Object giftNum;
        private String liveStartTime;
        private String liveEndTime;
        /**
         * Object here while LiveSubscribeListBean.RowsBean declares it int; assigning from that
         * class boxes the int, and the reverse direction needs a type check and a cast.
         */
        private Object activityId;
        /**
         * int here but Object in LiveSubscribeListBean.RowsBean; an unset value reads 0.
         */
        private int subscribeNum;
        private Object screenSize;
        private int liveSubscribeStatus;
        private String monkName;
        private String monkAvatar;
        private int followNum;
        /**
         * int here, Object in LiveSubscribeListBean.RowsBean and Integer in MonkInfoBean.DataDTO,
         * so a 0 here may be an explicit 0 or a value that was never set.
         */
        private int followStatus;
        /**
         * Of these beans, only RecentBean.DataBean declares subscribePic; it stays null unless
         * set.
         */
        private String subscribePic;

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

        public Object getActivityId() {
            return activityId;
        }

        public void setActivityId(Object activityId) {
            this.activityId = activityId;
        }

        public int getSubscribeNum() {
            return subscribeNum;
        }

        public void setSubscribeNum(int subscribeNum) {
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

        public int getFollowStatus() {
            return followStatus;
        }

        public void setFollowStatus(int followStatus) {
            this.followStatus = followStatus;
        }

        public String getSubscribePic() {
            return subscribePic;
        }

        public void setSubscribePic(String subscribePic) {
            this.subscribePic = subscribePic;
        }
    }
}
