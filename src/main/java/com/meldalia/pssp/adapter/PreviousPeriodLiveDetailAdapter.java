/*
 * Binds each video entry to a full player layout: host avatar, follow button, viewer text, and an
 * IjkVideoView given the row's video URL. A single PlayerConfig, built in the constructor, is
 * shared by every row's player. Taps on the avatar, follow button and share button are passed to
 * the screen's child-click listener. convert never starts playback; it only sets the URL, the
 * config and the scale.
 */
package com.meldalia.pssp.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.meldalia.pssp.R;
import com.meldalia.pssp.bean.VideoInfoListBean;

public class PreviousPeriodLiveDetailAdapter extends BaseQuickAdapter<VideoInfoListBean.RowsBean, BaseViewHolder> {

    /**
     * Built once and reused for every row, so all players share the same cache, surface view,
     * progress saving, looping and player-manager settings.
     */
    private final PlayerConfig playerConfig;

    public PreviousPeriodLiveDetailAdapter() {
        super(R.layout.view_player_content);
        // 创建PlayerConfig
        playerConfig = new PlayerConfig.Builder()
                .enableCache()//启用缓存
                .usingSurfaceView()
                .savingProgress()//保存播放进度
                .disableAudioFocus()//关闭AudioFocus监听
                .setLooping()                                                             //循环播放
                .addToPlayerManager()//将IjkVideoView添加到全局PlayerManager中
                .build();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, VideoInfoListBean.RowsBean rowsBean) {
        Glide.with(mContext).load(rowsBean.getMonkAvatar()).error(R.drawable.ic_default).placeholder(R.drawable.ic_default).into((ImageView) baseViewHolder.getView(R.id.riv_head));
        // In this library, setGone(id, true) makes the view visible and false makes it gone. So
        // the follow button is hidden when followStatus is 0 and shown for any other value.
        if (rowsBean.getFollowStatus() == 0) {
            baseViewHolder.setGone(R.id.tv_add_focus, false);
        } else {
            baseViewHolder.setGone(R.id.tv_add_focus, true);
        }
        // The viewer count is a fixed text and is not read from the bean.
        baseViewHolder.setText(R.id.tv_name, rowsBean.getMonkName()).setText(R.id.tv_audience, "0人观看");
        baseViewHolder.addOnClickListener(R.id.riv_head);
        baseViewHolder.addOnClickListener(R.id.tv_add_focus);
        baseViewHolder.addOnClickListener(R.id.tv_share);

        // Each bind points the recycled player at the new row's URL and config, so a reused holder
        // never keeps the previous row's video.
        IjkVideoView ijkVideoView = baseViewHolder.getView(R.id.video_view);
        ijkVideoView.setUrl(rowsBean.getVideoUrl());
        ijkVideoView.setPlayerConfig(playerConfig);
        ijkVideoView.setScreenScale(0);
    }

}
