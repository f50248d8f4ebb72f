/*
 * Reply holding one activity's detail under data: id, name, picture, content text, carefulMatter
 * text, address, enrollment window, enrolled count and enrollment status. Every field has a getter
 * only, so callers cannot change the object once it is filled.
 */
package com.meldalia.pssp.bean;

import com.meldalia.pssp.base.BaseBean;

public class ActivityInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int activityId;
        private String activityName;
        private String activityPic;
        private String activityContent;
        private String carefulMatter;
        private String activityAddress;
        /**
         * The enrollment start and end times stay as the strings the reply sends. No date parsing
         * happens here.
         */
        private String enrollStartTime;
        private String enrollEndTime;
        /**
         * enrollNum and enrollStatus are primitive ints, so a reply that omits them leaves both at
         * 0.
         */
        private int enrollNum;
        private int enrollStatus;

        public int getActivityId() {
            return activityId;
        }

        public String getActivityName() {
            return activityName;
        }

        public String getActivityPic() {
            return activityPic;
        }

        public String getActivityContent() {
            return activityContent;
        }

        public String getCarefulMatter() {
            return carefulMatter;
        }

        public String getActivityAddress() {
            return activityAddress;
        }

        public String getEnrollStartTime() {
            return enrollStartTime;
        }

        public String getEnrollEndTime() {
            return enrollEndTime;
        }

        public int getEnrollNum() {
            return enrollNum;
        }

        public int getEnrollStatus() {
            return enrollStatus;
        }
    }
}
