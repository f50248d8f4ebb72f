/*
 * One page of messages: total plus rows, each row with messageId, messageType code, title, content
 * and the isoffRead flag.
 */
package com.meldalia.pssp.bean;

import com.meldalia.pssp.base.BaseBean;

import java.util.List;

public class MessageListBean extends BaseBean {

    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * isoffRead 0 is unread.
     */
    public static class RowsBean {

        private int messageId;
        private int messageType;
        private String messageTitle;
        private String messageContent;
        private int isoffRead;

        public int getMessageId() {
            return messageId;
        }

        public int getMessageType() {
            return messageType;
        }

        public String getMessageTitle() {
            return messageTitle;
        }

        public String getMessageContent() {
            return messageContent;
        }

        public int getIsoffRead() {
            return isoffRead;
        }

        /**
         * This is the only setter on the row. It lets the read state change in place, so a list
         * already showing the row can reflect it, for example by moving the value off 0 once the
         * row is opened.
         */
        public void setIsoffRead(int isoffRead) {
            this.isoffRead = isoffRead;
        }
    }
}
