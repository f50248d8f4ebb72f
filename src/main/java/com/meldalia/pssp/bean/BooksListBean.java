/*
 * One page of books: total reports the overall count, and rows holds this page. Each entry has id,
 * name, title, picture, a booksUrl string, a booksType code and a playTimes count.
 */
package com.meldalia.pssp.bean;

import com.meldalia.pssp.base.BaseBean;

import java.util.List;

public class BooksListBean extends BaseBean {

    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private int booksId;
        private String booksName;
        private String booksTitle;
        private String booksPic;
        private String booksUrl;
        private int booksType;
        /**
         * playTimes is a primitive int, so an absent value reads as 0.
         */
        private int playTimes;

        public int getBooksId() {
            return booksId;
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

        public int getBooksType() {
            return booksType;
        }

        public int getPlayTimes() {
            return playTimes;
        }
    }
}
