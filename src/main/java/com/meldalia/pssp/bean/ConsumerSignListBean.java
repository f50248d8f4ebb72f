/*
 * Reply whose data holds a top-level integral, a signList of day entries and a taskList of tasks.
 * Each SignListBean gives a day's signStatus, its integral, todayStatus and a signInTime string.
 * Each TaskListBean gives a task's name, picture, taskIntegral, two progress counts, finishStatus
 * and a jumpType code.
 */
package com.meldalia.pssp.bean;

import com.meldalia.pssp.base.BaseBean;

import java.util.List;

public class ConsumerSignListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * This top-level integral is separate from the per-day integral in each SignListBean.
         */
        private int integral;
        private List<SignListBean> signList;
        private List<TaskListBean> taskList;

        public int getIntegral() {
            return integral;
        }

        public List<SignListBean> getSignList() {
            return signList;
        }

        public List<TaskListBean> getTaskList() {
            return taskList;
        }

        /**
         * signStatus 0 signed, 1 pending, 2 missed; todayStatus 0 marks today.
         */
        public static class SignListBean {

            private int signStatus;
            private int integral;
            /**
             * todayStatus is held apart from signStatus, so the entry marked as today still has
             * its own signed, pending or missed state.
             */
            private int todayStatus;
            private String signInTime;

            public int getSignStatus() {
                return signStatus;
            }

            public int getIntegral() {
                return integral;
            }

            public int getTodayStatus() {
                return todayStatus;
            }

            public String getSignInTime() {
                return signInTime;
            }
        }

        public static class TaskListBean {

            private String taskName;
            private String taskPic;
            private int taskIntegral;
            /**
             * doneTimes and finishTimes are two independent int counts. No relation between them
             * is checked in this class.
             */
            private int doneTimes;
            private int finishTimes;
            private int finishStatus;
            /**
             * jumpType is a bare int code with no values defined here. An absent value reads as 0.
             */
            private int jumpType;

            public String getTaskName() {
                return taskName;
            }

            public String getTaskPic() {
                return taskPic;
            }

            public int getTaskIntegral() {
                return taskIntegral;
            }

            public int getDoneTimes() {
                return doneTimes;
            }

            public int getFinishTimes() {
                return finishTimes;
            }

            public int getFinishStatus() {
                return finishStatus;
            }

            public int getJumpType() {
                return jumpType;
            }
        }
    }
}
