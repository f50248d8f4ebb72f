/*
 * Reply holding one message under data: its title and content strings, each null when absent.
 */
package com.meldalia.pssp.bean;

import com.meldalia.pssp.base.BaseBean;

public class MessageBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String messageTitle;
        private String messageContent;

        public String getMessageTitle() {
            return messageTitle;
        }

        public String getMessageContent() {
            return messageContent;
        }
    }
}
