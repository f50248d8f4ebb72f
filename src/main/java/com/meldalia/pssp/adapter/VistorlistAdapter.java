/*
 * Shows one visitor name string per row in tv_visitor_name.
 */
package com.meldalia.pssp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldalia.pssp.R;

public class VistorlistAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public VistorlistAdapter() {
        super(R.layout.item_vistor_list_layout);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String item) {
        baseViewHolder.setText(R.id.tv_visitor_name,item);
    }
}
