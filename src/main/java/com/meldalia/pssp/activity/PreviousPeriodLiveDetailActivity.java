/*
 * Plays back a recorded live broadcast picked by the "liveId" intent extra, and lets the user
 * follow its host or share it. initView configures the IjkVideoView with caching, SurfaceView
 * output, saved progress, looping and the player manager. initData then calls live_record, whose
 * success stores dataBean, fills the header views, sets the scale and URL and starts playback.
 * onClick's follow and share branches need dataBean, and follow hides the follow button once the
 * server accepts. Lifecycle callbacks resume and pause the player with the activity and release
 * the managed player on destroy.
 */
package com.meldalia.pssp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.meldalia.pssp.R;
import com.meldalia.pssp.base.BaseActivity;
import com.meldalia.pssp.base.BaseBean;
import com.meldalia.pssp.base.BaseObserver;
import com.meldalia.pssp.bean.LiveRecordBean;
import com.meldalia.pssp.http.HttpAction;
import com.meldalia.pssp.util.CopyUtils;
import com.meldalia.pssp.util.ShareUtils;
import com.meldalia.pssp.util.ToastUtil;
import com.meldalia.pssp.widget.PreviousStandardVideoController;
import com.meldalia.pssp.widget.SentimentShareDialog;
import com.meldalia.pssp.widget.WaitUI;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class PreviousPeriodLiveDetailActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.video_view)
    IjkVideoView mVideoView;
    @BindView(R.id.riv_head)
    RadiusImageView riv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_add_focus)
    TextView tv_add_focus;
    @BindView(R.id.tv_audience)
    TextView tv_audience;
    @BindView(R.id.iv_share)
    ImageView iv_share;

    private PlayerConfig playerConfig;
    private boolean ifplay = false;
    private Timer mTimer;
    private TimerTask mTimerTask;
    private boolean isChanging = false;
    /**
     * Null until live_record succeeds. onClick and the share callbacks read it for the host id,
     * live id, name and cover.
     */
    private LiveRecordBean.Data dataBean;

    @Override
    public int setLayout() {
        return R.layout.view_player_content;
    }

    @Override
    public void initView() {

        PreviousStandardVideoController controller = new PreviousStandardVideoController(this);
        playerConfig = new PlayerConfig.Builder()
                .enableCache()
                .usingSurfaceView()
                .savingProgress()
                .disableAudioFocus()
                .setLooping()
                .addToPlayerManager()
                .build();
        mVideoView.setPlayerConfig(playerConfig);
        mVideoView.setVideoController(controller);
    }

    @Override
    public void initData() {

        // Falls back to -1 when the extra is missing, and that -1 is still sent to live_record.
        int liveId = getIntent().getIntExtra("liveId", -1);
        live_record(liveId);
    }

    @OnClick({R.id.iv_back, R.id.tv_add_focus, R.id.iv_share})
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.iv_back:

                finish();
                break;

            case R.id.tv_add_focus:

                // Follow and share read dataBean, which is assigned only after live_record
                // succeeds; until then they do nothing.
                if (dataBean == null) break;
                follow(dataBean.getMonkId());
                break;
            case R.id.iv_share:

                if (dataBean == null) break;
                SentimentShareDialog dialog = new SentimentShareDialog(mContext);
                dialog.setClick(new SentimentShareDialog.ClickCallBack() {
                    @Override
                    public void wx() {
                        // wx sends to a chat and wxment to Moments, with the same link, title and
                        // cover.
                        ShareUtils.wXSceneWeb("https://share.example/mobile/video?videoId=" + dataBean.getLiveId(), dataBean.getLiveName(), true, dataBean.getLivePicUrl());
                    }

                    @Override
                    public void wxment() {
                        ShareUtils.wXSceneWeb("https://share.example/mobile/video?videoId=" + dataBean.getLiveId(), dataBean.getLiveName(), false, dataBean.getLivePicUrl());
                    }

                    @Override
                    public void savePic() {
                        // savePic copies the share link to the clipboard instead of sharing it.
                        CopyUtils.copyContentToClipboard("https://share.example/mobile/video?videoId=" + dataBean.getLiveId(), mContext);
                    }
                });
                dialog.show();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view is checked first because the bound field can be null once unbind has cleared
        // it.
        if (mVideoView != null) {
            mVideoView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released through the shared VideoViewManager, not through mVideoView
        // directly.
        VideoViewManager.instance().releaseVideoPlayer();
    }

    private void playVideo() {
        if (mVideoView != null) {
            mVideoView.start();
        }
    }

    public void live_record(int liveId) {

        Map map = new HashMap();
        map.put("liveId", liveId + "");
        HttpAction.getInstance().live_record(map).subscribe(new BaseObserver<LiveRecordBean>() {

            @Override
            public void onSuccess(LiveRecordBean liveRecordBean) {

                // Stored before the views are filled, so later follow and share taps can use it.
                dataBean = liveRecordBean.getData();
                //直播人头像
                Glide.with(mContext).load(dataBean.getMonkAvatar())
                        .error(R.drawable.ic_default)
                        .placeholder(R.drawable.ic_default)
                        .into(riv_head);
                // A followStatus of 0 hides the follow button, and any other value shows it.
                if (dataBean.getFollowStatus() == 0) {

                    tv_add_focus.setVisibility(View.GONE);
                } else {

                    tv_add_focus.setVisibility(View.VISIBLE);
                }
                tv_name.setText(dataBean.getMonkName());
                // If both getters return numbers they are added before the suffix is joined,
                // because Java evaluates + from left to right.
                tv_audience.setText(dataBean.getPplBase() + dataBean.getPplNum() + "人观看");

                if (dataBean.getScreenSize() == 1) {
                    mVideoView.setScreenScale(0);
                } else {
                    mVideoView.setScreenScale(5);
                }
                // The scale is set before the URL, and playVideo starts playback only after both
                // are in place.
                mVideoView.setUrl(dataBean.getPlaybackUrl());
                playVideo();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

    public void follow(int monkId) {

        Map map = new HashMap();
        map.put("monkId", monkId + "");
        // Each show is matched by a WaitUI.cancel in both callbacks, so the waiting indicator
        // closes on success and on error.
        WaitUI.show(mContext);
        HttpAction.getInstance().follow(map).subscribe(new BaseObserver<BaseBean>() {

            @Override
            public void onSuccess(BaseBean baseBean) {

                WaitUI.cancel();
                // Only the button is hidden. dataBean keeps the followStatus it was loaded with.
                tv_add_focus.setVisibility(View.GONE);
            }

            @Override
            public void onError(String msg) {

                WaitUI.cancel();
                ToastUtil.showShort(mContext, msg);
            }
        });
    }
}
