/*
 * Lists book rows from a books-list response and routes taps by book type. convert fills the
 * cover, two labels, the name, a title and a view count, then sets a click listener. booksType 1
 * opens ReadActivity with the book name and URL; any other type opens LibraryDetailActivity with
 * the book id.
 */
package com.meldalia.pssp.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldalia.pssp.R;
import com.meldalia.pssp.activity.LibraryDetailActivity;
import com.meldalia.pssp.bean.BooksListBean;
import com.meldalia.pssp.lib.view.activity.ReadActivity;
import com.meldalia.pssp.util.IntentUtils;

public class LibraryListAdapter extends BaseQuickAdapter<BooksListBean.RowsBean, BaseViewHolder> {
    public LibraryListAdapter() {
        super(R.layout.item_library_list_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, BooksListBean.RowsBean bean) {
        Glide.with(mContext).load(bean.getBooksPic()).placeholder(R.drawable.ic_default).error(R.drawable.ic_default).into((ImageView)holder.getView(R.id.riv_));
        // Both labels depend on booksType==1, so the type label and the action label always agree.
        // booksTitle is parsed as HTML, so its markup shows as styled text.
        holder.setText(R.id.tv_library_type,bean.getBooksType()==1?"电子书":"听书")
                .setText(R.id.tv_play,bean.getBooksType()==1?"阅读":"播放")
                .setText(R.id.tv_titile,bean.getBooksName())
                .setText(R.id.tv_content,Html.fromHtml(bean.getBooksTitle()))
                .setText(R.id.tv_pre,bean.getPlayTimes()+"次浏览");
        // The listener is set again on every bind and captures this bean, so a recycled row opens
        // the book it shows now.
        holder.itemView.setOnClickListener(v -> {
            if(bean.getBooksType()==1){
                Bundle bundle = new Bundle();
                bundle.putString("booksName",bean.getBooksName());
                bundle.putString("booksUrl",bean.getBooksUrl());
                Intent intent = new Intent(mContext, ReadActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }else{
                Bundle bundle = new Bundle();
                bundle.putInt("booksId",bean.getBooksId());
                IntentUtils.toClass(mContext,LibraryDetailActivity.class,bundle);
            }
        });
    }
}
