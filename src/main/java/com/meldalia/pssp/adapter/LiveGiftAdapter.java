/*
 * Shows the gift grid for a live page. Each cell is a quarter of the screen wide and shows a level
 * badge, a name and a picture. The badge background tells whether the viewer level mlv meets the
 * gift's minimum grade. addData swaps the whole list in place and redraws, and a tap on a cell
 * reports its position to OnItemClickListener.
 */
package com.meldalia.pssp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.meldalia.pssp.App;
import com.meldalia.pssp.R;
import com.meldalia.pssp.bean.LiveGiftListBean;

import java.util.List;

public class LiveGiftAdapter extends RecyclerView.Adapter<LiveGiftAdapter.ViewHolder> {

    private Context mContext;
    private List<LiveGiftListBean.DataBean> mList;
    private int mlv;
    /**
     * Read once when the adapter is built. onCreateViewHolder divides it by 4, so on a
     * 1080-pixel-wide screen each cell is 270 pixels wide.
     */
    private int screenWidth = App.getScreenWidth();

    public LiveGiftAdapter(Context context, List<LiveGiftListBean.DataBean> list,int lv) {
        mContext = context;
        // The list passed in is kept by reference, so addData's clear and addAll also change the
        // caller's list.
        mList = list;
        mlv = lv;
    }
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * Replaces the items rather than appending: the old items are cleared first, then
     * notifyDataSetChanged redraws every cell.
     */
    public void addData(List<LiveGiftListBean.DataBean> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LiveGiftAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_live_gift_layout, parent, false);
        itemView.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth / 4, RelativeLayout.LayoutParams.WRAP_CONTENT));
        return new LiveGiftAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A gift is reached when its minimum grade is at most mlv. With mlv 3, a grade-3 gift gets
        // the pressed badge and a grade-4 gift gets the normal one.
        if(mList.get(position).getMinGrade()<=mlv){
            holder.tv_lv.setBackground(mContext.getResources().getDrawable(R.drawable.ic_live_gift_pressed));
        }else{
            holder.tv_lv.setBackground(mContext.getResources().getDrawable(R.drawable.ic_live_gift_normal));
        }
        holder.tv_lv.setText("lv"+mList.get(position).getMinGrade());
        holder.iv_gift_name.setText(mList.get(position).getGiftName());
        Glide.with(mContext).load(mList.get(position).getGiftPic()).placeholder(R.drawable.ic_default).error(R.drawable.ic_default).into(holder.iv_gift);
        holder.ll.setOnClickListener(v -> {
            onItemClickListener.onItemClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll;
        private TextView tv_lv;
        private ImageView iv_gift;
        private TextView iv_gift_name;
        public ViewHolder(View itemView) {
            super(itemView);
            ll = itemView.findViewById(R.id.ll);
            tv_lv = itemView.findViewById(R.id.tv_lv);
            iv_gift = itemView.findViewById(R.id.iv_gift);
            iv_gift_name = itemView.findViewById(R.id.iv_gift_name);
        }
    }
    public interface OnItemClickListener{
        void onItemClick(int position);
    }
}
