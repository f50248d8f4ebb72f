/*
 * Holds one page of the video list: total is a count separate from rows, which carries only this
 * reply's videos with name, cover, release state, and star and play counts.
 */
package com.meldalia.pssp.bean;

import com.meldalia.pssp.base.BaseBean;

import java.util.List;

public class VideoListBean extends BaseBean {

    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        // Null if the reply omits rows.
        return rows;
    }

    /**
     * videoStatus 1 is still being released.
     */
    public static class RowsBean {

        private int videoId;
        private String videoName;
        private String videoPic;
        private int videoStatus;
        private int starNum;
        private int playNum;

        public int getVideoId() {
            return videoId;
        }

        public String getVideoName() {
            return videoName;
        }

        public String getVideoPic() {
            return videoPic;
        }

        public int getVideoStatus() {
            return videoStatus;
        }

        public int getStarNum() {
            return starNum;
        }

        public int getPlayNum() {
            return playNum;
        }
    }
}
