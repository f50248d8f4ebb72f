/*
 * One page of videos: total plus rows, each row with videoId, name, picture, monkName, monkAvatar,
 * videoStatus and type. RowsDTO implements MultiItemEntity, so a multi-type adapter picks each
 * row's layout from getItemType, which returns type.
 */
package com.meldalia.pssp.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.meldalia.pssp.base.BaseBean;

import java.util.List;

public class MonkListBean extends BaseBean {

    private int total;
    private List<RowsDTO> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsDTO> getRows() {
        return rows;
    }

    /**
     * type is the adapter's item type: 0 a past live, 1 a video. The screen may overwrite it.
     */
    public static class RowsDTO implements MultiItemEntity {

        private int videoId;
        private String name;
        private String picUrl;
        private String monkName;
        private String monkAvatar;
        private int videoStatus;
        /**
         * type is 0 unless the reply or setType fills it, so an untagged row is shown as a past
         * live.
         */
        private int type;

        public int getVideoId() {
            return videoId;
        }

        public String getName() {
            return name;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getMonkName() {
            return monkName;
        }

        public String getMonkAvatar() {
            return monkAvatar;
        }

        public int getVideoStatus() {
            return videoStatus;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public int getItemType() {
            return type;
        }
    }
}
