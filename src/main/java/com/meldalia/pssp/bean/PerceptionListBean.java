/*
 * Holds one page of perception entries: a total count and a rows list. Each RowsBean carries id,
 * title, time, picture and details, the same first five fields as PerceptionInfoBean.DataBean but
 * without its counters or status flags.
 */
package com.meldalia.pssp.bean;

import com.meldalia.pssp.base.BaseBean;

import java.util.List;

public class PerceptionListBean extends BaseBean {

    /**
     * Stored apart from rows, so total may exceed getRows().size() when the list holds only one
     * page.
     */
    private int total;
    /**
     * Null until setRows is called, and returned by reference from getRows.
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

    public static class RowsBean {

        private int perceptionId;
        private String title;
        private String perceptionTime;
        private String perceptionPic;
        private String perceptionDetails;

        public int getPerceptionId() {
            return perceptionId;
        }

        public void setPerceptionId(int perceptionId) {
            this.perceptionId = perceptionId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPerceptionTime() {
            return perceptionTime;
        }

        public void setPerceptionTime(String perceptionTime) {
            this.perceptionTime = perceptionTime;
        }

        public String getPerceptionPic() {
            return perceptionPic;
        }

        public void setPerceptionPic(String perceptionPic) {
            this.perceptionPic = perceptionPic;
        }

        public String getPerceptionDetails() {
            return perceptionDetails;
        }

        public void setPerceptionDetails(String perceptionDetails) {
            this.perceptionDetails = perceptionDetails;
        }
    }
}
