/*
 * Reply listing book categories under data, each pairing an id with its display name.
 */
package com.meldalia.pssp.bean;

import com.meldalia.pssp.base.BaseBean;

import java.util.List;

public class BooksCategoryBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int booksCategoryId;
        private String categoryName;

        public int getBooksCategoryId() {
            return booksCategoryId;
        }

        /**
         * Only DataBean in this reply has setters, so its entries can be built or changed in code
         * as well as read.
         */
        public void setBooksCategoryId(int booksCategoryId) {
            this.booksCategoryId = booksCategoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }
    }
}
