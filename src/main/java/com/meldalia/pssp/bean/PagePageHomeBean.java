/*
 * Holds the parsed reply of page_pageHome, which fills the whole home screen in one call: banners,
 * live rooms, videos, books, one activity, past activities and the MQTT connection details. Each
 * section is a private field with only a getter, so values arrive only by deserialization and
 * nothing in the class changes them afterward. A key missing from the reply leaves its list or
 * object null and its numbers zero. The nested types mirror the JSON object of each section, and
 * InfoBean borrows its topic rows from the live room reply, so the home page and the room share
 * one topic shape.
 */
package com.meldalia.pssp.bean;

import com.meldalia.pssp.base.BaseBean;

import java.util.List;

/**
 * The home page. Its sections sit at the root of the reply, not under data; info holds the MQTT
 * settings of the home topic.
 */
public class PagePageHomeBean extends BaseBean {

    /**
     * Banner images in reply order; only each picture URL is mapped.
     */
    private List<PageBannerBean> pageBanner;
    /**
     * Null, not empty, when the reply lacks the key, so callers check before iterating; the same
     * holds for every list here.
     */
    private List<LiveBean> live;
    private List<VideoBean> video;
    private List<BooksBean> books;
    /**
     * A single object, unlike the lists around it.
     */
    private ActivityBean activity;
    /**
     * Past activities; each row has exactly ActivityBean's four fields.
     */
    private List<OldActivityBean> oldActivity;
    private InfoBean info;

    public List<PageBannerBean> getPageBanner() {
        return pageBanner;
    }

    public List<LiveBean> getLive() {
        return live;
    }

    public List<VideoBean> getVideo() {
        return video;
    }

    public List<BooksBean> getBooks() {
        return books;
    }

    public ActivityBean getActivity() {
        return activity;
    }

    public List<OldActivityBean> getOldActivity() {
        return oldActivity;
    }

    public InfoBean getInfo() {
        return info;
    }

    public static class PageBannerBean {

        private String picUrl;

        public String getPicUrl() {
            return picUrl;
        }
    }

    /**
     * liveStatus 1 upcoming, 2 live.
     */
    public static class LiveBean {

        private int liveId;
        private String liveName;
        private String livePicUrl;
        /**
         * Kept as the server's text; nothing here parses it into a date.
         */
        private String liveStartTime;
        private int liveStatus;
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

        public String getMonkName() {
            return monkName;
        }

        public String getMonkAvatar() {
            return monkAvatar;
        }
    }

    /**
     * videoType 1 series, 2 short video.
     */
    public static class VideoBean {

        private int videoId;
        private int videoType;
        private String videoName;
        private String videoPic;
        private int playNum;

        public int getVideoId() {
            return videoId;
        }

        public int getVideoType() {
            return videoType;
        }

        public String getVideoName() {
            return videoName;
        }

        public String getVideoPic() {
            return videoPic;
        }

        public int getPlayNum() {
            return playNum;
        }
    }

    public static class BooksBean {

        private int booksId;
        private int booksType;
        private String booksName;
        private String booksTitle;
        private String booksPic;
        /**
         * booksUrl and booksName have the same names as the extras that ReadActivity reads for its
         * text and its title.
         */
        private String booksUrl;
        private int playTimes;

        public int getBooksId() {
            return booksId;
        }

        public int getBooksType() {
            return booksType;
        }

        public String getBooksName() {
            return booksName;
        }

        public String getBooksTitle() {
            return booksTitle;
        }

        public String getBooksPic() {
            return booksPic;
        }

        public String getBooksUrl() {
            return booksUrl;
        }

        public int getPlayTimes() {
            return playTimes;
        }
    }

    public static class ActivityBean {

        private int activityId;
        private String activityName;
        private String activityPic;
        private String startTime;

        public int getActivityId() {
            return activityId;
        }

        public String getActivityName() {
            return activityName;
        }

        public String getActivityPic() {
            return activityPic;
        }

        public String getStartTime() {
            return startTime;
        }
    }

    /**
     * Adds no fields, so a past activity has the same JSON shape as ActivityBean, and its getters
     * come from there.
     */
    public static class OldActivityBean extends ActivityBean {
    }

    /**
     * topics use the room topic type, since the name LiveBean is taken here by the home row.
     */
    public static class InfoBean {

        private String host;
        private String clientId;
        private String username;
        private String password;
        private List<com.meldalia.pssp.bean.LiveBean.DataBean.TopicsBean> topics;

        public String getHost() {
            return host;
        }

        public String getClientId() {
            return clientId;
        }

        public String getUsername() {
            return username;
        }

        public String getPassword() {
            return password;
        }

        public List<com.meldalia.pssp.bean.LiveBean.DataBean.TopicsBean> getTopics() {
            return topics;
        }
    }
}
