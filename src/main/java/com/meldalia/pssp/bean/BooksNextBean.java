/*
 * Mirrors BooksInfoBean with a DataBean of book fields under BaseBean, minus the share URL, all
 * exposed through plain getters and setters with no checks. Being separate types, the two DataBean
 * classes cannot be assigned to each other even though their shared fields match.
 */
package com.meldalia.pssp.bean;

import com.meldalia.pssp.base.BaseBean;

public class BooksNextBean extends BaseBean {

    /**
     * Null until setData is called, so callers must check it before reading book fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so instances need no enclosing BooksNextBean and can be built on their own.
     */
    public static class DataBean {

        /**
         * Primitive ints read as 0 when never set and String fields read as null, so a missing id
         * and an id of 0 look the same.
         */
        private int booksId;
        private String booksName;
        private String booksIntroduce;
        private String booksPic;
        private int monkId;
        private int playTimes;
        private int collectNum;
        /**
         * Kept as a String; nothing here checks that it is a well-formed URL.
         */
        private String booksUrl;
        private int booksType;
        /**
         * No range is enforced on either field; the setters store any int and the getters return
         * it unchanged.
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
