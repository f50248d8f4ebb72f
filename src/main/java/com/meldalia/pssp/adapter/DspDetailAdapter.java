/*
 * Binds one short-video page per VideoInfoBean.DataBean: the author's avatar and name, a follow
 * button, star and share counts, a caption, and an IjkVideoView pointed at the item's URL. A
 * single PlayerConfig is built in the constructor and handed to every page's player, so all pages
 * share the same caching, looping and progress-saving setup. Tapping the video pauses or resumes
 * it. The avatar, follow, star and share views report their taps as item child clicks to whatever
 * listener is set on this adapter.
 */
package com.meldalia.pssp.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.meldalia.pssp.R;
import com.meldalia.pssp.bean.VideoInfoBean;

public class DspDetailAdapter extends BaseQuickAdapter<VideoInfoBean.DataBean, BaseViewHolder> {

    /**
     * Built once and shared by every bound player, so changing it affects all pages.
     */
    private final PlayerConfig playerConfig;

    public DspDetailAdapter() {
        super(R.layout.view_player_content_dsp);
        playerConfig = new PlayerConfig.Builder()
                //开启边播放边缓存
                .enableCache()
                //使用SurfaceView播放视频
                .usingSurfaceView()
                //设置进度管理器，实现断点续播功能
                .savingProgress()
                //禁用音频焦点监听
                .disableAudioFocus()
                //循环播放
                .setLooping()
                .addToPlayerManager()
                .build();
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoInfoBean.DataBean item) {
        RequestOptions options = new RequestOptions().error(R.drawable.ic_default).placeholder(R.drawable.ic_default);
        Glide.with(mContext).load(item.getMonkAvatar()).apply(options).into((ImageView) helper.getView(R.id.riv_head));
        // A followStatus of 0 and any non-zero value give the follow button opposite visibility.
        if (item.getFollowStatus()==0){
            helper.setGone(R.id.iv_add_focus,false);
        }else {
            helper.setGone(R.id.iv_add_focus,true);

        }
        TextView tvAddStar=helper.getView(R.id.tv_add_star);
        // A starStatus of 0 shows the pressed star icon and any other value shows the normal one,
        // drawn above the count text.
        if (item.getStarStatus()==0){
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_dsp_star_pressed);
            // setCompoundDrawables draws with the drawable's own bounds, so they are first set to
            // its minimum size; with empty bounds the icon would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvAddStar.setCompoundDrawablePadding(4);
            tvAddStar.setCompoundDrawables(null,drawable,null,null);
        }else {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_dsp_star_normal);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvAddStar.setCompoundDrawablePadding(4);
            tvAddStar.setCompoundDrawables(null,drawable,null,null);
        }

        IjkVideoView videoView=helper.getView(R.id.video_view);
        videoView.setOnClickListener(v -> {

        });
        // Pauses a playing video or resumes a stopped one, and flips iv_dsp_play's visibility to
        // match.
        helper.setOnClickListener(R.id.video_view, v -> {
            if (videoView.isPlaying()){
                videoView.pause();
                helper.setGone(R.id.iv_dsp_play,true);
            }else {
                videoView.resume();
                helper.setGone(R.id.iv_dsp_play,false);
            }

        });
        // Numbers go through string concatenation so the String overload of setText is used
        // instead of the resource-id one.
        helper.setText(R.id.tv_add_star,""+item.getStarNum())
                .setText(R.id.tv_share,""+item.getShareNum())
                .setText(R.id.tv_name,item.getMonkName())
                .setText(R.id.tv_content,item.getVideoName());
        helper.addOnClickListener(R.id.riv_head);
        helper.addOnClickListener(R.id.iv_add_focus);
        helper.addOnClickListener(R.id.tv_add_star);
        helper.addOnClickListener(R.id.tv_share);
        IjkVideoView ijkView = helper.getView(R.id.video_view);
        // URL and config are set on every bind, so a recycled page plays its new item's video and
        // not the one it held before.
        ijkView.setUrl(item.getVideoUrl());
        ijkView.setPlayerConfig(playerConfig);
        ijkView.setScreenScale(0);
    }

}
