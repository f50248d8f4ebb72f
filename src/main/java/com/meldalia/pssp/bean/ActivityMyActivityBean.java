/*
 * One page of the user's activities: total plus a rows list whose entries carry activity id, name,
 * picture and a joinStatus code.
 */
package com.meldalia.pssp.bean;

import com.meldalia.pssp.base.BaseBean;

import java.util.List;

public class ActivityMyActivityBean extends BaseBean {

    private int total;
    private List<RowsDTO> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsDTO> getRows() {
        return rows;
    }

    public static class RowsDTO {

        private int activityId;
        private String activityName;
        private String activityPic;
        /**
         * joinStatus is a bare int with no values defined in this class. A missing value reads as
         * 0.
         */
        private int joinStatus;

        public int getActivityId() {
            return activityId;
        }

        public String getActivityName() {
            return activityName;
        }

        public String getActivityPic() {
            return activityPic;
        }

        public int getJoinStatus() {
            return joinStatus;
        }
    }
}
