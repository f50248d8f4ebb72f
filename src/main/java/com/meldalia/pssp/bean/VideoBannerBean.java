/*
 * Parsed reply of video_banner: the data list holds the banner images, each reduced to its picture
 * URL.
 */
package com.meldalia.pssp.bean;

import com.meldalia.pssp.base.BaseBean;

import java.util.List;

public class VideoBannerBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String picUrl;

        public String getPicUrl() {
            return picUrl;
        }
    }
}
