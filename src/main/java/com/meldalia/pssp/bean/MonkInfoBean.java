/*
 * Parses a JSON response with Gson, either into a MonkInfoBean whose data field holds a DataDTO
 * or, through DataDTO.objectFromData, straight into a DataDTO. Each call builds a fresh Gson,
 * which matches JSON keys to the Java field names, so renaming a field silently stops it from
 * being filled.
 */
package com.meldalia.pssp.bean;

import com.google.gson.Gson;
import com.meldalia.pssp.base.BaseBean;

import java.io.Serializable;

/**
 * 师父信息JavaBean
 */
public class MonkInfoBean extends BaseBean {

    private DataDTO data;

    /**
     * Throws Gson's JsonSyntaxException on malformed JSON; JSON keys with no matching field are
     * ignored.
     */
    public static MonkInfoBean objectFromData(String str) {

        return new Gson().fromJson(str, MonkInfoBean.class);
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Serializable by itself, so a DataDTO can go through Java serialization without the enclosing
     * response object.
     */
    public static class DataDTO implements Serializable {

        /**
         * Wrapper Integer fields stay null when the JSON omits their key, so unboxing for example
         * getFollowNum() into an int throws NullPointerException unless null is checked first.
         */
        private Integer monkId;
        private String monkName;
        private String monkIntroduce;
        private String monkAvatar;
        private Integer followNum;
        private Integer followBase;
        private Integer followStatus;

        public static DataDTO objectFromData(String str) {

            return new Gson().fromJson(str, DataDTO.class);
        }

        public Integer getMonkId() {
            return monkId;
        }

        public void setMonkId(Integer monkId) {
            this.monkId = monkId;
        }

        public String getMonkName() {
            return monkName;
        }

        public void setMonkName(String monkName) {
            this.monkName = monkName;
        }

        public String getMonkIntroduce() {
            return monkIntroduce;
        }

        public void setMonkIntroduce(String monkIntroduce) {
            this.monkIntroduce = monkIntroduce;
        }

        public String getMonkAvatar() {
            return monkAvatar;
        }

        public void setMonkAvatar(String monkAvatar) {
            this.monkAvatar = monkAvatar;
        }

        public Integer getFollowNum() {
            return followNum;
        }

        public void setFollowNum(Integer followNum) {
            this.followNum = followNum;
        }

        public Integer getFollowBase() {
            return followBase;
        }

        public void setFollowBase(Integer followBase) {
            this.followBase = followBase;
        }

        public Integer getFollowStatus() {
            return followStatus;
        }

        public void setFollowStatus(Integer followStatus) {
            this.followStatus = followStatus;
        }
    }
}
