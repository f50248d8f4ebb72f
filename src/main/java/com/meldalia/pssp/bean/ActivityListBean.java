/*
 * One page of activities: total is the overall count the reply reports, and rows holds this page's
 * entries, each with id, name, picture and start time.
 */
package com.meldalia.pssp.bean;

import com.meldalia.pssp.base.BaseBean;

import java.util.List;

public class ActivityListBean extends BaseBean {

    private int total;
    /**
     * rows is never initialized here, so it is null unless the reply fills it.
     */
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private int activityId;
        private String activityName;
        private String activityPic;
        private String startTime;

        public int getActivityId() {
            return activityId;
        }

        public String getActivityName() {
            return activityName;
        }

        public String getActivityPic() {
            return activityPic;
        }

        public String getStartTime() {
            return startTime;
        }
    }
}
