/*
 * Lists goods with a picture, name, introduction and price. After setting the price text, it
 * restyles that text with size spans so the parts of the number are drawn at different sizes.
 */
package com.meldalia.pssp.adapter;

import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldalia.pssp.R;
import com.meldalia.pssp.bean.GoodsListBean;
import com.meldalia.pssp.util.PriceUtils;

public class PsspAdapter extends BaseQuickAdapter<GoodsListBean.RowsDTO, BaseViewHolder> {

    public PsspAdapter() {
        super(R.layout.item_pssp_layout);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GoodsListBean.RowsDTO rowsDTO) {
        Glide.with(mContext).load(rowsDTO.getGoodsPic()).error(R.drawable.ic_default).placeholder(R.drawable.ic_default).into((ImageView) baseViewHolder.getView(R.id.iv_product_head));
        // The goods price is divided by 100.0 before formatting and gets a ¥ sign in front; for
        // example, 1250 becomes ¥12.50.
        baseViewHolder.setText(R.id.tv_product_title, rowsDTO.getGoodsName()).setText(R.id.tv_product_content, rowsDTO.getGoodsIntroduce()).setText(R.id.tv_product_price, "¥" + PriceUtils.format_price(rowsDTO.getGoodsPrice() / 100.0));
        TextView textView = baseViewHolder.getView(R.id.tv_product_price);
        // The spans are built from the text that was just set. With ¥12.50 (length 6), index 1 up
        // to 3 ("12") is drawn at double size, the last three characters (".50") at 1.5 times, and
        // the ¥ at index 0 stays normal size. These ranges rely on the formatted price ending in
        // three characters such as ".50".
        SpannableString spannableString = new SpannableString(textView.getText().toString());
        spannableString.setSpan(new RelativeSizeSpan(2), 1, textView.length() - 3, 0);
        spannableString.setSpan(new RelativeSizeSpan(1.5f), textView.length() - 3, textView.length(), 0);
        textView.setText(spannableString);
    }
}
