/*
 * Shows image URL strings, one per item_product_image_layout cell. Each string goes to Glide
 * unchanged, and ic_default is shown while loading or when the load fails.
 */
package com.meldalia.pssp.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldalia.pssp.R;

public class ImageAdpter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ImageAdpter() {
        super(R.layout.item_product_image_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        Glide.with(mContext).load(item).placeholder(R.drawable.ic_default).error(R.drawable.ic_default).into((ImageView)holder.getView(R.id.iv));
    }
}
