/*
 * Parses a JSON string into a grade record with Gson and exposes its fields through getters and
 * setters. The outer objectFromData reads a whole document whose data member becomes a DataDTO,
 * while DataDTO.objectFromData reads a bare data object on its own. Gson fills the private fields
 * by reflection, matching JSON keys to the Java field names, so renaming a field stops that key
 * from being read.
 */
package com.meldalia.pssp.bean;

import com.google.gson.Gson;
import com.meldalia.pssp.base.BaseBean;

import java.io.Serializable;

public class ConsumerGradeInfoBean extends BaseBean {

    /**
     * Builds a new Gson on each call; a null input yields null, and malformed JSON makes Gson
     * throw JsonSyntaxException instead of returning a partly filled bean.
     */
    public static ConsumerGradeInfoBean objectFromData(String str) {
        return new Gson().fromJson(str, ConsumerGradeInfoBean.class);
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Declared after its accessors, which has no effect on them; it stays null when the parsed
     * JSON has no data member.
     */
    private DataDTO data;

    /**
     * Static nested, so Gson can instantiate it without an outer instance; Serializable, with only
     * String and Integer fields, lets it go through Java serialization.
     */
    public static class DataDTO implements Serializable {
        /**
         * Same parsing as the outer objectFromData, but for JSON whose top level is the data
         * object itself rather than a wrapper holding it.
         */
        public static DataDTO objectFromData(String str) {
            return new Gson().fromJson(str, DataDTO.class);
        }

        public String getConsumerName() {
            return consumerName;
        }

        public void setConsumerName(String consumerName) {
            this.consumerName = consumerName;
        }

        public String getConsumerAvatar() {
            return consumerAvatar;
        }

        public void setConsumerAvatar(String consumerAvatar) {
            this.consumerAvatar = consumerAvatar;
        }

        public Integer getConsumerIntegral() {
            return consumerIntegral;
        }

        public void setConsumerIntegral(Integer consumerIntegral) {
            this.consumerIntegral = consumerIntegral;
        }

        public Integer getConsumerGrade() {
            return consumerGrade;
        }

        public void setConsumerGrade(Integer consumerGrade) {
            this.consumerGrade = consumerGrade;
        }

        public Integer getNextGrade() {
            return nextGrade;
        }

        public void setNextGrade(Integer nextGrade) {
            this.nextGrade = nextGrade;
        }

        public Integer getMinIntegral() {
            return minIntegral;
        }

        public void setMinIntegral(Integer minIntegral) {
            this.minIntegral = minIntegral;
        }

        public Integer getNeedIntegral() {
            return needIntegral;
        }

        public void setNeedIntegral(Integer needIntegral) {
            this.needIntegral = needIntegral;
        }

        public Integer getMaxIntegral() {
            return maxIntegral;
        }

        public void setMaxIntegral(Integer maxIntegral) {
            this.maxIntegral = maxIntegral;
        }

        public Integer getMaxGradeStatus() {
            return maxGradeStatus;
        }

        public void setMaxGradeStatus(Integer maxGradeStatus) {
            this.maxGradeStatus = maxGradeStatus;
        }

        private String consumerName;
        private String consumerAvatar;
        /**
         * Boxed Integer fields stay null when the JSON omits them, so unboxing one into an int,
         * for example in an arithmetic comparison, throws NullPointerException on a missing key.
         */
        private Integer consumerIntegral;
        private Integer consumerGrade;
        private Integer nextGrade;
        private Integer minIntegral;
        private Integer needIntegral;
        private Integer maxIntegral;
        private Integer maxGradeStatus;
    }
}
