/*
 * Holds one video's detail record under data: identity, name, URL, text fields, counters, status
 * flags, monk fields and a long timeVaule. For series content it also holds tVideoNum and a
 * serialVideoRes list of per-episode entries. DataBean and SerialVideoResBean are both
 * Serializable, so a whole record with its episode list can be written through Java serialization.
 * Accessors only store and return their fields; gettVideoNum and settVideoNum are the bean-style
 * names derived from the field tVideoNum.
 */
package com.meldalia.pssp.bean;

import com.meldalia.pssp.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class VideoInfoBean extends BaseBean {

    /**
     * Null until setData is called, so check getData() before reading the record.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializable with no serialVersionUID, so adding or changing fields changes the computed id,
     * and older serialized copies then fail to read. SerialVideoResBean is Serializable too, so a
     * DataBean goes through Java serialization with its episode list.
     */
    public static class DataBean implements Serializable {

        private int videoId;
        private String videoName;
        private String videoUrl;
        private String videoDetails;
        private String videoIntroduce;
        /**
         * videoNum exists both here and in each SerialVideoResBean; they are separate fields, and
         * nothing in this class keeps them in step.
         */
        private int videoNum;
        private int videoStatus;
        private int starNum;
        private int shareNum;
        /**
         * collectStatus, starStatus, videoStatus, videoType and followStatus are raw ints with no
         * constants defined here, so each value's meaning is decided outside this class.
         */
        private int collectStatus;
        private int starStatus;
        /**
         * totalNum, starNum, shareNum and videoNum are int, so an absent value reads 0; totalNum
         * is not derived from serialVideoRes.size() and may differ from it.
         */
        private int totalNum;
        private int monkId;
        private String monkName;
        private String monkAvatar;
        private int videoType;
        private int followNum;
        private int followStatus;
        private String videoPic;
        /**
         * long rather than int, so values above 2,147,483,647 fit; this class does not fix its
         * unit or meaning.
         */
        private long timeVaule;
        //系列剧
        private int tVideoNum;
        /**
         * Declared as List, so serializing the DataBean succeeds only if the stored list
         * implementation is itself Serializable, as ArrayList is; otherwise writeObject throws
         * NotSerializableException. It is null until set and returned by reference.
         */
        private List<SerialVideoResBean> serialVideoRes;

        public int getVideoId() {
            return videoId;
        }

        public void setVideoId(int videoId) {
            this.videoId = videoId;
        }

        public int getVideoType() {
            return videoType;
        }

        public void setVideoType(int videoType) {
            this.videoType = videoType;
        }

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

        public String getVideoName() {
            return videoName;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }

        public int getVideoStatus() {
            return videoStatus;
        }

        public void setVideoStatus(int videoStatus) {
            this.videoStatus = videoStatus;
        }

        public String getVideoPic() {
            return videoPic;
        }

        public void setVideoPic(String videoPic) {
            this.videoPic = videoPic;
        }

        public String getVideoDetails() {
            return videoDetails;
        }

        public void setVideoDetails(String videoDetails) {
            this.videoDetails = videoDetails;
        }

        public int getVideoNum() {
            return videoNum;
        }

        public void setVideoNum(int videoNum) {
            this.videoNum = videoNum;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public int getStarNum() {
            return starNum;
        }

        public void setStarNum(int starNum) {
            this.starNum = starNum;
        }

        public int getShareNum() {
            return shareNum;
        }

        public void setShareNum(int shareNum) {
            this.shareNum = shareNum;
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

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public long getTimeVaule() {
            return timeVaule;
        }

        public void setTimeVaule(long timeVaule) {
            this.timeVaule = timeVaule;
        }

        public int gettVideoNum() {
            return tVideoNum;
        }

        public void settVideoNum(int tVideoNum) {
            this.tVideoNum = tVideoNum;
        }

        public List<SerialVideoResBean> getSerialVideoRes() {
            return serialVideoRes;
        }

        public void setSerialVideoRes(List<SerialVideoResBean> serialVideoRes) {
            this.serialVideoRes = serialVideoRes;
        }

        public String getVideoIntroduce() {
            return videoIntroduce;
        }

        public void setVideoIntroduce(String videoIntroduce) {
            this.videoIntroduce = videoIntroduce;
        }

        /**
         * One entry of serialVideoRes. Serializable, like the enclosing DataBean.
         */
        public static class SerialVideoResBean implements Serializable {

            private int videoNum;
            private String videoUrl;
            /**
             * Per-entry int flag; nothing here ensures that only one entry in serialVideoRes
             * carries a given isChoose value, so a caller marking a selection must clear the other
             * entries itself.
             */
            private int isChoose;

            public int getIsChoose() {
                return isChoose;
            }

            public void setIsChoose(int isChoose) {
                this.isChoose = isChoose;
            }

            public int getVideoNum() {
                return videoNum;
            }

            public void setVideoNum(int videoNum) {
                this.videoNum = videoNum;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }
        }




    }
}
