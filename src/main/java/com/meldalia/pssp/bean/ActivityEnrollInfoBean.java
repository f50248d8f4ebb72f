/*
 * Reply holding one activity enrollment under data: the activity name, a qrCode string, start
 * time, address and an activityStatus code. All fields have getters only.
 */
package com.meldalia.pssp.bean;

import com.meldalia.pssp.base.BaseBean;

public class ActivityEnrollInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String activityName;
        /**
         * qrCode is kept as the string the reply sends. Turning it into an image is left to the
         * caller.
         */
        private String qrCode;
        private String startTime;
        private String activityAddress;
        private int activityStatus;

        public String getActivityName() {
            return activityName;
        }

        public String getQrCode() {
            return qrCode;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getActivityAddress() {
            return activityAddress;
        }

        public int getActivityStatus() {
            return activityStatus;
        }
    }
}
