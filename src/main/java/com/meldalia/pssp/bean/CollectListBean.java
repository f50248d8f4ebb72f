/*
 * One page of collected items: total plus rows, where each row carries fileId, name, picture,
 * introduce text, booksType and collectNum. RowsBean implements MultiItemEntity, so a multi-type
 * list adapter picks each row's layout from getItemType.
 */
package com.meldalia.pssp.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.meldalia.pssp.base.BaseBean;

import java.util.List;

public class CollectListBean extends BaseBean {

    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * type is set by the screen (tab index) and is the adapter's item type.
     */
    public static class RowsBean implements MultiItemEntity {

        private int fileId;
        private String name;
        private String picUrl;
        private String introduce;
        private int booksType;
        private int collectNum;
        /**
         * type starts at 0 and changes only through setType, so a row that is never tagged reads
         * as item type 0.
         */
        private int type;

        public int getFileId() {
            return fileId;
        }

        public String getName() {
            return name;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getIntroduce() {
            return introduce;
        }

        public int getBooksType() {
            return booksType;
        }

        public int getCollectNum() {
            return collectNum;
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
