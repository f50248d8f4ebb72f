/*
 * Fills one home library row per book: Glide loads the cover, a type label is picked from
 * booksType, and the name, title and a view-count text are set. The divider under the row is
 * hidden only for the last row.
 */
package com.meldalia.pssp.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldalia.pssp.R;
import com.meldalia.pssp.bean.PagePageHomeBean;

public class HomeLibraryAdapter extends BaseQuickAdapter<PagePageHomeBean.BooksBean, BaseViewHolder> {
    public HomeLibraryAdapter() {
        super(R.layout.item_library_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, PagePageHomeBean.BooksBean bean) {
        Glide.with(mContext).load(bean.getBooksPic()).placeholder(R.drawable.ic_default).error(R.drawable.ic_default).into((ImageView)holder.getView(R.id.riv_));
        // booksType 1 picks the first label, and any other value picks the second.
        holder.setText(R.id.tv_library_type,bean.getBooksType()==1?"电子书":"听书")
                .setText(R.id.tv_titile,bean.getBooksName())
                .setText(R.id.tv_content,bean.getBooksTitle())
                .setText(R.id.tv_pre,bean.getPlayTimes()+"次浏览");
        // Compares the holder position with the data size, so with 3 books only position 2 hides
        // v_line. The else branch shows it again, because a recycled holder may have been the last
        // row before.
        if(holder.getPosition()==getData().size()-1){
            holder.setVisible(R.id.v_line,false);
        }else{
            holder.setVisible(R.id.v_line,true);
        }
    }
}
