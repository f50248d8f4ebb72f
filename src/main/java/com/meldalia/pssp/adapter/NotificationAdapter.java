/*
 * Binds message rows. It picks an icon from the message type, sets the title and content text, and
 * shows an unread marker on rows that have not been read.
 */
package com.meldalia.pssp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldalia.pssp.R;
import com.meldalia.pssp.bean.MessageListBean;

public class NotificationAdapter extends BaseQuickAdapter<MessageListBean.RowsBean, BaseViewHolder> {

    public NotificationAdapter() {
        super(R.layout.item_notification_layout);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MessageListBean.RowsBean rowsBean) {
        // Types 1, 2 and 3 each have their own icon. Any other type, including 0, falls to the
        // default icon, so every row gets an image.
        switch (rowsBean.getMessageType()) {
            case 1:
                baseViewHolder.setImageDrawable(R.id.riv_pic, mContext.getResources().getDrawable(R.drawable.ic_notification));
                break;
            case 2:
                baseViewHolder.setImageDrawable(R.id.riv_pic, mContext.getResources().getDrawable(R.drawable.ic_active));
                break;
            case 3:
                baseViewHolder.setImageDrawable(R.id.riv_pic, mContext.getResources().getDrawable(R.drawable.ic_message));
                break;
            default:
                baseViewHolder.setImageDrawable(R.id.riv_pic, mContext.getResources().getDrawable(R.drawable.ic_notification_new));
                break;
        }
        baseViewHolder.setText(R.id.tv_name, rowsBean.getMessageTitle()).setText(R.id.tv_content, rowsBean.getMessageContent());
        // The marker shows only when getIsoffRead returns 0. setVisible switches between visible
        // and invisible, so the marker keeps its space in the layout either way.
        baseViewHolder.setVisible(R.id.tv_notification_tip,rowsBean.getIsoffRead()==0);
    }
}
