/*
 * Holds a list of follow rows plus a total count, both plain fields behind getters and setters.
 * The total is stored apart from the list, so it need not equal rows.size().
 */
package com.meldalia.pssp.bean;

import com.meldalia.pssp.base.BaseBean;

import java.util.List;

public class FollowListBean extends BaseBean {

    private int total;
    /**
     * Null until setRows is called, so callers must check it before iterating.
     */
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested row type; each row pairs follow counters with a monkId, avatar and name, none
     * of which is validated or converted.
     */
    public static class RowsBean {

        private int followId;
        private int followNum;
        private int monkId;
        private String monkAvatar;
        private String monkName;

        public int getFollowId() {
            return followId;
        }

        public void setFollowId(int followId) {
            this.followId = followId;
        }

        public int getFollowNum() {
            return followNum;
        }

        public void setFollowNum(int followNum) {
            this.followNum = followNum;
        }

        public int getMonkId() {
            return monkId;
        }

        public void setMonkId(int monkId) {
            this.monkId = monkId;
        }

        public String getMonkAvatar() {
            return monkAvatar;
        }

        public void setMonkAvatar(String monkAvatar) {
            this.monkAvatar = monkAvatar;
        }

        public String getMonkName() {
            return monkName;
        }

        public void setMonkName(String monkName) {
            this.monkName = monkName;
        }
    }
}
