/*
 * Reply whose data holds a customerWx string and an androidOpenFlag int.
 */
package com.meldalia.pssp.bean;

import com.meldalia.pssp.base.BaseBean;

public class CustomerServiceInfoBean extends BaseBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private String customerWx;
        /**
         * androidOpenFlag is a primitive int, so it reads 0 when the reply leaves it out.
         */
        private int androidOpenFlag;

        public String getCustomerWx() {
            return customerWx;
        }

        public int getAndroidOpenFlag() {
            return androidOpenFlag;
        }
    }
}
