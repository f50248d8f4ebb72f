/*
 * Builds one full-screen live page per live entry: host avatar, follow button, audience count, a
 * video view playing the pull URL, and a visitor ticker in rlv_live_tip. Taps on five child views
 * go through the base adapter's child-click route, while the gift area reports the liveId to
 * OnItemClickListener. The ticker fields are shared across every page built.
 */
package com.meldalia.pssp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lmx.library.widget.ClearScreenLayout;
import com.lmx.library.widget.SlideDirection;
import com.meldalia.pssp.R;
import com.meldalia.pssp.bean.LiveBean;
import com.meldalia.pssp.widget.media.IjkVideoView;

import java.util.ArrayList;
import java.util.List;

public class LiveAdapter extends BaseQuickAdapter<LiveBean.DataBean, BaseViewHolder> {


    public LiveAdapter() {
        super(R.layout.liveplayer_activity_live_player_main);
    }

    /**
     * recyclerView and adapter are the ticker of the page that LiveActivity has selected
     * (setSelectedPage), whatever other pages are laid out; list is the carrier that convert
     * creates. addHYDM and clearHYDM need a page selected first.
     */
    private RecyclerView recyclerView;
    private VistorlistAdapter adapter;
    private List<String> list;

    /**
     * Reuses the shared list as a one-line carrier: it is cleared, given the visitor, and
     * appended. With 4 lines shown, the new line lands at index 4 and the scroll targets 4.
     */
    public void addHYDM(String visitor) {
        list.clear();
        list.add(visitor);
        adapter.addData(list);
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

    /**
     * Empties the shared list and passes it to replaceData, leaving the selected page's ticker
     * with no lines.
     */
    public void clearHYDM() {
        list.clear();
        adapter.replaceData(list);
    }
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
    @Override
    protected void convert(BaseViewHolder holder, LiveBean.DataBean bean) {

        ClearScreenLayout clearScreenLayout = holder.getView(R.id.layoutClear);
        clearScreenLayout.setSlideDirection(SlideDirection.RIGHT);
        clearScreenLayout.addClearViews(holder.getView(R.id.rl));
        Glide.with(mContext).load(bean.getMonkAvatar()).error(R.drawable.ic_default).placeholder(R.drawable.ic_default).into((ImageView)holder.getView(R.id.riv_head));
        // followStatus 0 passes false and any other value passes true to setGone for tv_add_focus,
        // so the button's visibility follows the follow state.
        if(bean.getFollowStatus()==0){
            holder.setGone(R.id.tv_add_focus, false);
        }else{
            holder.setGone(R.id.tv_add_focus, true);
        }
        holder.setText(R.id.tv_name, bean.getMonkName())
                .setText(R.id.tv_audience,bean.getPplNum()+"人观看");
        RelativeLayout rlGift = holder.getView(R.id.rl_gift);
        rlGift.setOnClickListener(v -> {
            onItemClickListener.onItemClick(bean.getLiveId());
        });
        holder.addOnClickListener(R.id.riv_head);
        holder.addOnClickListener(R.id.iv_live_history);
        holder.addOnClickListener(R.id.tv_add_focus);
        holder.addOnClickListener(R.id.rl_star);
        holder.addOnClickListener(R.id.rl_share);
        // These locals shadow the fields. Each page gets its own ticker adapter, and only
        // setSelectedPage later points the fields at one of them.
        RecyclerView recyclerView = holder.getView(R.id.rlv_live_tip);
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        VistorlistAdapter adapter = new VistorlistAdapter();
        //在RecyclerView的layoutManager里面设置
        mLayoutManager.setStackFromEnd(true);
        mLayoutManager.scrollToPositionWithOffset(adapter.getItemCount() - 1, Integer.MIN_VALUE);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        // The list is new and empty on each bind. addHYDM and clearHYDM clear it before use, so
        // earlier contents never reach a ticker.
        list = new ArrayList<>();
        adapter.replaceData(list);
        IjkVideoView videoView = holder.getView(R.id.video_view);
        videoView.setVideoPath(bean.getLivePullUrl());
        // screenSize 1 maps to screen-size type 0, and any other value maps to type 1.
        if(bean.getScreenSize()==1){
            videoView.setScreenSizeType(0);
        }else{
            videoView.setScreenSizeType(1);
        }
    }
    /** Points addHYDM and clearHYDM at the ticker of the page shown. */
    public void setSelectedPage(View page) {
        // Reads the ticker back from the page view and casts its adapter, which convert set as a
        // VistorlistAdapter.
        recyclerView = page.findViewById(R.id.rlv_live_tip);
        adapter = (VistorlistAdapter) recyclerView.getAdapter();
    }
    public interface OnItemClickListener{
        void onItemClick(int liveId);
    }
}
