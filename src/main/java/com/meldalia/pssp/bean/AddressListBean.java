/*
 * Reply listing addresses under data. Each Data entry holds addressId, name, iphone, cityname,
 * address and isoffDefault. Data is Serializable, so a single address can be written with Java
 * serialization.
 */
package com.meldalia.pssp.bean;

import com.meldalia.pssp.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class AddressListBean extends BaseBean {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    /**
     * Also the whole reply of get_address, hence BaseBean.
     */
    public static class Data extends BaseBean implements Serializable {

        /**
         * BaseBean is not Serializable, so code and msg are dropped when a Data is serialized.
         * Only the fields declared here are carried.
         */
        private int addressId;
        private String name;
        private String iphone;
        private String cityname;
        private String address;
        private int isoffDefault;

        public int getAddressId() {
            return addressId;
        }

        public String getName() {
            return name;
        }

        public String getIphone() {
            return iphone;
        }

        public String getCityname() {
            return cityname;
        }

        public String getAddress() {
            return address;
        }

        public int getIsoffDefault() {
            return isoffDefault;
        }
    }
}
