/*
 * Reply listing app versions under data, each with an int versionNumber and the downloadHarf
 * string.
 */
package com.meldalia.pssp.bean;

import com.meldalia.pssp.base.BaseBean;

import java.util.List;

public class AppVersionBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * versionNumber is an int, so versions compare numerically.
         */
        private int versionNumber;
        private String downloadHarf;

        public int getVersionNumber() {
            return versionNumber;
        }

        public String getDownloadHarf() {
            return downloadHarf;
        }
    }
}
