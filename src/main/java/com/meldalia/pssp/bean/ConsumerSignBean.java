/*
 * Reply whose data holds two integral amounts, todayIntegral and tomorrowIntegral. Both are ints
 * that read 0 when the reply omits them.
 */
package com.meldalia.pssp.bean;

import com.meldalia.pssp.base.BaseBean;

public class ConsumerSignBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int todayIntegral;
        private int tomorrowIntegral;

        public int getTodayIntegral() {
            return todayIntegral;
        }

        public int getTomorrowIntegral() {
            return tomorrowIntegral;
        }
    }
}
