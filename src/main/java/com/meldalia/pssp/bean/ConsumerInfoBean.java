/*
 * Reply holding a consumer's profile under data: name, avatar, signature, sex, birthday string,
 * grade, integral balance, signStatus and a list of picture strings. DataBean is Serializable, so
 * the whole profile can be written with Java serialization, picture list included.
 */
package com.meldalia.pssp.bean;

import com.meldalia.pssp.base.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

public class ConsumerInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String consumerName;
        private String consumerAvatar;
        private String consumeSignature;
        private String consumerSex;
        private String consumerBirthday;
        private int consumerGrade;
        private int consumerIntegral;
        private int signStatus;
        /**
         * picList is declared as ArrayList rather than List. Its concrete type is therefore known
         * to be Serializable, which lets the list travel with the bean.
         */
        private ArrayList<String> picList;

        public String getConsumerName() {
            return consumerName;
        }

        public String getConsumerAvatar() {
            return consumerAvatar;
        }

        public String getConsumeSignature() {
            return consumeSignature;
        }

        public String getConsumerSex() {
            return consumerSex;
        }

        public String getConsumerBirthday() {
            return consumerBirthday;
        }

        public int getConsumerGrade() {
            return consumerGrade;
        }

        public int getConsumerIntegral() {
            return consumerIntegral;
        }

        public int getSignStatus() {
            return signStatus;
        }

        public ArrayList<String> getPicList() {
            return picList;
        }
    }
}
