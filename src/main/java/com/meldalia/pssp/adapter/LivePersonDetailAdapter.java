/*
 * Lists host-related items in two layouts, picked by each item's itemType. Type 0 is a card with a
 * picture, the host avatar, the item name, the host name and a fixed date text. Type 1 is a series
 * card with a picture, the name and a status label.
 */
package com.meldalia.pssp.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldalia.pssp.R;
import com.meldalia.pssp.bean.MonkListBean;

import java.util.List;

public class LivePersonDetailAdapter extends BaseMultiItemQuickAdapter<MonkListBean.RowsDTO, BaseViewHolder> {

    public LivePersonDetailAdapter(List<MonkListBean.RowsDTO> data) {
        super(data);
        // The keys 0 and 1 are the values convert switches on, so a new type needs both a layout
        // here and a case there.
        addItemType(0, R.layout.item_my_appointment_layout);
        addItemType(1, R.layout.item_lz_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, MonkListBean.RowsDTO bean) {
        switch (bean.getItemType()) {
            case 0:
                Glide.with(mContext).load(bean.getPicUrl()).placeholder(R.drawable.ic_default).error(R.drawable.ic_default).into((ImageView) holder.getView(R.id.riv_pic));
                Glide.with(mContext).load(bean.getMonkAvatar()).placeholder(R.drawable.ic_default).error(R.drawable.ic_default).into((ImageView) holder.getView(R.id.riv_head));
                holder.setText(R.id.tv_title, bean.getName())
                        .setText(R.id.tv_name,bean.getMonkName())
                        .setText(R.id.tv_date,"08月05日 20:00");
                break;
            case 1:
                Glide.with(mContext).load(bean.getPicUrl()).placeholder(R.drawable.ic_default).error(R.drawable.ic_default).into((ImageView) holder.getView(R.id.riv));
                // videoStatus 1 picks the first status label, and any other value picks the
                // second.
                holder.setText(R.id.tv_title, bean.getName())
                        .setText(R.id.tv_status, bean.getVideoStatus()==1?"连载中":"完结");
                break;
        }
    }
}
