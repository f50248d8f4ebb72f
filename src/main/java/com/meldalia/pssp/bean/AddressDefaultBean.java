package com.meldalia.pssp.bean;

import com.meldalia.pssp.base.BaseBean;

/**
 * tag 0: data holds the default address; otherwise there is none.
 */
public class AddressDefaultBean extends BaseBean {

    private int tag;
    private AddressListBean.Data data;

    public int getTag() {
        return tag;
    }

    public AddressListBean.Data getData() {
        return data;
    }
}
