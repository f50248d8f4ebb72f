/*
 * Carries one book record as a DataBean under the fields inherited from BaseBean, read and written
 * only through plain getters and setters. Nothing here validates or converts values, so whatever a
 * caller stores is returned unchanged.
 */
package com.meldalia.pssp.bean;

import com.meldalia.pssp.base.BaseBean;

public class BooksInfoBean extends BaseBean {

    /**
     * Stays null until setData is called, so callers of getData must check for null before reading
     * any book field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an enclosing BooksInfoBean; it holds the same
     * fields as BooksNextBean.DataBean plus shareUrl.
     */
    public static class DataBean {

        /**
         * int fields read as 0 when never set, so a booksId of 0 cannot be told apart from one
         * that was never assigned; String fields read as null instead.
         */
        private int booksId;
        private String booksName;
        private String booksIntroduce;
        private String booksPic;
        private int monkId;
        private String shareUrl;
        /**
         * This is the only accessor pair that BooksNextBean.DataBean lacks; being a String, it
         * returns null until setShareUrl has been called.
         */
        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }
        private int playTimes;
        private int collectNum;
        /**
         * Held as a plain String; nothing here checks that it is a well-formed URL before it is
         * handed back.
         */
        private String booksUrl;
        private int booksType;
        /**
         * Stored as a plain int with no range or code check; any value set is returned as is by
         * getCollectStatus.
         */
        private int collectStatus;

        public int getBooksId() {
            return booksId;
        }

        public void setBooksId(int booksId) {
            this.booksId = booksId;
        }

        public String getBooksName() {
            return booksName;
        }

        public void setBooksName(String booksName) {
            this.booksName = booksName;
        }

        public String getBooksIntroduce() {
            return booksIntroduce;
        }

        public void setBooksIntroduce(String booksIntroduce) {
            this.booksIntroduce = booksIntroduce;
        }

        public String getBooksPic() {
            return booksPic;
        }

        public void setBooksPic(String booksPic) {
            this.booksPic = booksPic;
        }

        public int getMonkId() {
            return monkId;
        }

        public void setMonkId(int monkId) {
            this.monkId = monkId;
        }

        public int getPlayTimes() {
            return playTimes;
        }

        public void setPlayTimes(int playTimes) {
            this.playTimes = playTimes;
        }

        public int getCollectNum() {
            return collectNum;
        }

        public void setCollectNum(int collectNum) {
            this.collectNum = collectNum;
        }

        public String getBooksUrl() {
            return booksUrl;
        }

        public void setBooksUrl(String booksUrl) {
            this.booksUrl = booksUrl;
        }

        public int getBooksType() {
            return booksType;
        }

        public void setBooksType(int booksType) {
            this.booksType = booksType;
        }

        public int getCollectStatus() {
            return collectStatus;
        }

        public void setCollectStatus(int collectStatus) {
            this.collectStatus = collectStatus;
        }
    }
}
