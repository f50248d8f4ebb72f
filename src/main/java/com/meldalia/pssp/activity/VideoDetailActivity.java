/*
 * Runs the video detail screen: a player for the current episode, a horizontal episode list, a
 * two-column grid of recommended videos, two tabs built in code, and buttons to like, collect,
 * follow the uploader and share. initData reads the "videoId" extra and starts two requests.
 * video_info fills the header, marks and plays the chosen episode, and stores the ids and counters
 * that later clicks and onDestroy use. video_infoList fills the recommendation grid. Each toggle
 * button picks its add or remove request from the current view state and changes that state only
 * when the request succeeds.
 */
package com.meldalia.pssp.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.meldalia.pssp.R;
import com.meldalia.pssp.adapter.VideoJAdapter;
import com.meldalia.pssp.adapter.VideoTJAdapter;
import com.meldalia.pssp.base.BaseActivity;
import com.meldalia.pssp.base.BaseBean;
import com.meldalia.pssp.base.BaseObserver;
import com.meldalia.pssp.bean.VideoInfoBean;
import com.meldalia.pssp.bean.VideoInfoListBean;
import com.meldalia.pssp.http.HttpAction;
import com.meldalia.pssp.util.DensityUtil;
import com.meldalia.pssp.util.IntentUtils;
import com.meldalia.pssp.util.ShareUtils;
import com.meldalia.pssp.util.SpUtils;
import com.meldalia.pssp.util.ToastUtil;
import com.meldalia.pssp.widget.VideoDetailShareDialog;
import com.meldalia.pssp.widget.WaitUI;
import com.meldalia.pssp.widget.XStandardVideoController;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class VideoDetailActivity extends BaseActivity {


    @BindView(R.id.video_view)
    IjkVideoView mVideoView;
    @BindView(R.id.tv_video_title)
    TextView tvVideoTitle;
    @BindView(R.id.tv_add_focus)
    TextView tvAddFocus;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.riv_head)
    RadiusImageView rivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_gz)
    TextView tvGz;
    @BindView(R.id.ll_active_status)
    LinearLayout llActiveStatus;
    @BindView(R.id.cb_star)
    CheckBox cbStar;
    @BindView(R.id.tv_star)
    TextView tvStar;
    @BindView(R.id.cb_collect)
    CheckBox cbCollect;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.ll_j)
    LinearLayout llJ;
    @BindView(R.id.rlv_j)
    RecyclerView rlvJ;
    @BindView(R.id.tv_all_j)
    TextView tvAllJ;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.rlv_recommend)
    RecyclerView rlvRecommend;
    /**
     * Tab labels; a label's position in this list becomes its tab's index and view id.
     */
    private List<String> list = new ArrayList<>();
    private VideoJAdapter videoJAdapter;//选集
    private VideoTJAdapter videoTJAdapter;//推荐视频
    /**
     * The recommendation request always asks for page 1 with up to 100 items; no other page is
     * requested here.
     */
    private int pageNum = 1;
    private int pageSize = 100;
    /**
     * Stays null until video_info succeeds; the share case checks it before opening the dialog.
     */
    private VideoInfoBean.DataBean videoInfoBean;
    /**
     * Kept locally and changed by one after each successful follow or unfollow, so the count is
     * not reloaded from the server.
     */
    private int mFollowNum;//关注人数
    private int mMonkId;//视频博主id
    private boolean isFirst;
    /**
     * Index of the chosen episode in the serial list; set by video_info and by an episode click,
     * and sent by video_record_time.
     */
    private int mVideoNum;
    /**
     * Playback position from the server; onDestroy records the player's own position instead.
     */
    private long mTimeVaule;
    private int mVideoId;//视频id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on for as long as this window is shown, so the display does not sleep
        // during playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_video_detail_layout;
    }

    @Override
    public void initView() {
        // The controller's back button first leaves fullscreen and forces portrait; only outside
        // fullscreen does it close the screen.
        XStandardVideoController controller = new XStandardVideoController(this);
        controller.findViewById(R.id.back).setOnClickListener(v -> {
            if (mVideoView.isFullScreen()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mVideoView.stopFullScreen();
            } else {
                finish();
            }
        });
        // playerConfig is a field initializer, so it has been built when the instance was
        // constructed, even though it is declared further down.
        mVideoView.setPlayerConfig(playerConfig);
        mVideoView.setScreenScale(0);

        mVideoView.setVideoController(controller);

        //设置tab------------------------------------------------------------begin
        rlvJ.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Episodes scroll horizontally in a single row.
        rlvJ.setAdapter(videoJAdapter = new VideoJAdapter());
        // Recommendations use a two-column grid; the 7 dp spacing is converted to pixels before it
        // is passed to the decoration.
        rlvRecommend.setLayoutManager(new GridLayoutManager(mContext, 2));
        int spacingInPixels = DensityUtil.dip2px(mContext, 7);
        rlvRecommend.addItemDecoration(new GridSpacingItemDecoration(2, spacingInPixels, false));
        rlvRecommend.setAdapter(videoTJAdapter = new VideoTJAdapter());
        // An episode tap clears the choose flag on every item and sets it only on the tapped one.
        // For example, tapping position 3 of 5 leaves just item 3 flagged, stores 3 in mVideoNum,
        // redraws the list and switches playback.
        videoJAdapter.setOnItemClickListener((adapter, view, position) -> {
            VideoInfoBean.DataBean.SerialVideoResBean serialVideoRes = (VideoInfoBean.DataBean.SerialVideoResBean) adapter.getData().get(position);
            List<VideoInfoBean.DataBean.SerialVideoResBean> dataBeans = adapter.getData();
            for (int i = 0; i < dataBeans.size(); i++) {
                dataBeans.get(i).setIsChoose(0);
            }
            serialVideoRes.setIsChoose(1);
            mVideoNum = position;
            videoJAdapter.notifyDataSetChanged();
            // The new URL is set before refresh and start, so the player loads the tapped episode
            // rather than the previous one.
            mVideoView.setUrl(serialVideoRes.getVideoUrl());
            mVideoView.refresh();
            playVideo();
        });
        // A recommendation of type 1 opens a new instance of this screen with an int extra and
        // closes this one. Type 2 opens DspDetailActivity and keeps this screen. Any other type
        // does nothing.
        videoTJAdapter.setOnItemClickListener((adapter, view, position) -> {
            VideoInfoBean.DataBean item = (VideoInfoBean.DataBean) adapter.getData().get(position);
            if (item.getVideoType() == 1) {
                Bundle bundle = new Bundle();
                bundle.putInt("videoId", item.getVideoId());
                IntentUtils.toClass(mContext, VideoDetailActivity.class, bundle);
                // Closing this screen runs its onDestroy, which sends its playback record before
                // the new detail screen takes over.
                finish();
            } else if (item.getVideoType() == 2) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("videoId", item.getVideoId());
                IntentUtils.toClass(mContext, DspDetailActivity.class, bundle);
            }
        });
        // Each label becomes a vertical, weight-1 LinearLayout holding a TextView at child 0 and
        // an 18×3 dp indicator line at child 1. selector depends on this child order.
        list.add("选集");
        list.add("详情");
        for (int i = 0; i < list.size(); i++) {
            String text = list.get(i);
            LinearLayout tabView = new LinearLayout(mContext);
            tabView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            // The tab's id equals its index, 0 or 1, which lets the click listener find the tab by
            // comparing ids.
            tabView.setId(i);
            tabView.setOrientation(LinearLayout.VERTICAL);
            tabView.setGravity(Gravity.CENTER);
            TextView tv = new TextView(mContext);
            tv.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tv.setId(i);
            tv.setText(text);
            tv.setTextColor(mContext.getResources().getColor(R.color.text_color6));
            tv.setTextSize(16);
            tabView.addView(tv);
            View view = new View(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dip2px(mContext, 18), DensityUtil.dip2px(mContext, 3));
            // The top margin is given in raw pixels, while the line's width and height are
            // converted from dp.
            params.topMargin = 6;
            view.setLayoutParams(params);
            view.setBackground(mContext.getResources().getDrawable(R.drawable.shape_active_bottom_line));
            // Indicators start hidden; selector shows only the one for the selected tab.
            view.setVisibility(View.GONE);
            tabView.addView(view);
            llActiveStatus.addView(tabView);
            // Because each id equals its index, the loop matches exactly one child, with j equal
            // to the tapped tab's index.
            tabView.setOnClickListener(v -> {
                for (int j = 0; j < llActiveStatus.getChildCount(); j++) {
                    if (v.getId() == llActiveStatus.getChildAt(j).getId()) {
                        selector(llActiveStatus, j);
                    }
                }
            });
        }
        //默认选中第一个
        selector(llActiveStatus, 0);
        //设置tab------------------------------------------------------------end
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // If the extra is missing, -1 is used and is still sent to the server as "-1".
        int videoId = intent.getIntExtra("videoId", -1);
        video_info(videoId);
        video_infoList();
    }

    /**
     * Guards against a missing player view; starts whatever URL was last set.
     */
    private void playVideo() {
        if (mVideoView != null) {
            mVideoView.start();
        }
    }

    //configuration
    private PlayerConfig playerConfig = new PlayerConfig.Builder()
            .enableCache()
            .usingSurfaceView()
            .savingProgress()
            .disableAudioFocus()
            .setLooping()
            .addToPlayerManager()
            .build();

    @Override
    public void onResume() {
        super.onResume();
        // Resume and pause follow the activity lifecycle, so playback stops while the screen is in
        // the background.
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
        // The playback record, with the player's current position, is sent only for logged-in
        // users. If video_info never succeeded, the ids and time sent are still 0.
        boolean login = (boolean) SpUtils.get(mContext, "is_login", false);
        if (login) {
            // The position is read here, before releaseVideoPlayer below frees the player.
            video_record_time(mVideoId, mVideoNum, mVideoView.getCurrentPosition());
        }
        VideoViewManager.instance().releaseVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // If the player reports that it handled the press, the activity stays open; otherwise the
        // default back handling closes it.
        if (!mVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * 设置tab选中
     */
    private void selector(LinearLayout llActiveStatus, int position) {
        // Restyles every tab from scratch. The selected tab gets 19 sp bold text in text_color3
        // and a visible indicator, and its page is shown. The others get 16 sp regular text in
        // text_color6 and a hidden indicator. For example, position 1 bolds the second tab and
        // shows the detail text.
        for (int i = 0; i < llActiveStatus.getChildCount(); i++) {
            LinearLayout child = (LinearLayout) llActiveStatus.getChildAt(i);
            TextView childAt = (TextView) child.getChildAt(0);
            View childAt1 = child.getChildAt(1);

            if (i == position) {
                childAt.setTextSize(19);
                childAt.setTextColor(mContext.getResources().getColor(R.color.text_color3));
                childAt.getPaint().setFakeBoldText(true);
                childAt1.setVisibility(View.VISIBLE);
                //显示对应tab的页面
                show(position);
            } else {
                childAt.setTextSize(16);
                childAt.setTextColor(mContext.getResources().getColor(R.color.text_color6));
                childAt.getPaint().setFakeBoldText(false);
                childAt1.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示对应的页面
     */
    private void show(int position) {
        // The two sections are mutually exclusive: index 0 shows the episode section, and any
        // other index shows the detail text.
        if (position == 0) {//选集
            llJ.setVisibility(View.VISIBLE);
            tvDetail.setVisibility(View.GONE);
        } else {//详情
            llJ.setVisibility(View.GONE);
            tvDetail.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.cb_collect, R.id.cb_star, R.id.tv_add_focus, R.id.tv_share, R.id.tv_collect, R.id.tv_star})
    public void onClick(View view) {
        // Like and collect read the selected flag, not the checked state, because the selected
        // flag is what video_info and the success callbacks set. A failed request leaves the flag
        // unchanged and only shows a toast.
        switch (view.getId()) {
            case R.id.cb_star://点赞
                if (!cbStar.isSelected()) {//点赞接口
                    star(mVideoId);
                } else {//取消点赞接口
                    star_p(mVideoId);
                }
                break;
            case R.id.cb_collect://收藏
                if (!cbCollect.isSelected()) {//收藏接口
                    collect(mVideoId);
                } else {//取消收藏
                    collect_p(mVideoId);
                }
                break;
            case R.id.tv_add_focus://加关注
                // The choice depends on the button's label, which video_info, follow and follow_p
                // always set to one of two fixed texts.
                if (tvAddFocus.getText().equals("+关注")) {//加关注接口
                    follow(mMonkId);
                } else {//取消关注
                    follow_p(mMonkId);
                }
                break;
            case R.id.tv_share:
                // Nothing to share until video_info has succeeded.
                if (videoInfoBean == null) break;
                // The two callbacks build the same link, title and picture from videoInfoBean;
                // they differ only in the boolean passed to ShareUtils.wXSceneWeb, true for wx and
                // false for wxment.
                VideoDetailShareDialog shareDialog = new VideoDetailShareDialog(mContext);
                shareDialog.setClick(new VideoDetailShareDialog.ClickCallBack() {
                    @Override
                    public void wx() {
                        // Uses videoInfoBean from video_info; the sheet opens only once that
                        // request has succeeded.
                        ShareUtils.wXSceneWeb("https://app.video-share.example/sp_mobile/video?videoId=" + videoInfoBean.getVideoId(), videoInfoBean.getVideoName(), true, videoInfoBean.getVideoPic());
                    }

                    @Override
                    public void wxment() {
                        ShareUtils.wXSceneWeb("https://app.video-share.example/sp_mobile/video?videoId=" + videoInfoBean.getVideoId(), videoInfoBean.getVideoName(), false, videoInfoBean.getVideoPic());
                    }
                });
                shareDialog.show();
                break;
        }
    }

    /**
     * Shared buffer for stringForTime; Formatter appends to it, so it must be emptied before each
     * use.
     */
    StringBuilder mFormatBuilder = new StringBuilder();
    Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());

    /**
     * Splits seconds into h:mm:ss, dropping the hour part when it is zero. For example, 3725 gives
     * hours 1, minutes 2, seconds 5, so "1:02:05"; 125 gives "02:05".
     */
    private String stringForTime(int totalSeconds) {
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        // Without this reset, each result would be appended after the previous one in the shared
        // builder.
        mFormatBuilder.setLength(0);
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }

    }

    /**
     * Shows the wait UI, asks for one video's details and, on success, fills every header view and
     * starts playback. On error it only hides the wait UI and shows the message, leaving the ids,
     * the counter and videoInfoBean at their defaults.
     */
    public void video_info(int videoId) {
        Map<String, String> params = new HashMap<>();
        params.put("videoId", videoId + "");
        WaitUI.show(mContext);
        HttpAction.getInstance().video_info(params).subscribe(new BaseObserver<VideoInfoBean>() {
            @Override
            public void onSuccess(VideoInfoBean bean) {
                WaitUI.cancel();
                videoInfoBean = bean.getData();
                // These ids and the counter are stored for the like, collect, follow and record
                // requests that run later.
                mFollowNum = videoInfoBean.getFollowNum();
                mVideoId = videoInfoBean.getVideoId();
                mMonkId = videoInfoBean.getMonkId();
                Glide.with(mContext).load(videoInfoBean.getMonkAvatar()).placeholder(R.drawable.ic_default).error(R.drawable.ic_default).into(rivHead);
                tvName.setText(videoInfoBean.getMonkName());
                tvGz.setText(videoInfoBean.getFollowNum() + "人已关注");
                tvVideoTitle.setText(videoInfoBean.getVideoName());
                // Builds the "updated to N of M episodes" label from videoNum and totalNum; for
                // example, 5 and 20 fill the two numbers in the text.
                tvAllJ.setText("更新至" + videoInfoBean.getVideoNum() + "集 共" + videoInfoBean.getTotalNum() + "集");
                if (videoInfoBean.getVideoDetails() != null) {
                    // The details are rendered as HTML; when they are null, the text view keeps
                    // its layout text.
                    tvDetail.setText(Html.fromHtml(videoInfoBean.getVideoDetails()));
                }
                // A status of 0 marks the box as selected; any other value clears it. The same
                // rule is applied to the star status below.
                cbCollect.setSelected(videoInfoBean.getCollectStatus() == 0);
                cbStar.setSelected(videoInfoBean.getStarStatus() == 0);
                // A follow status of 0 gives the followed label and style; any other value gives
                // the add label, which onClick then reads.
                if (videoInfoBean.getFollowStatus() == 0) {
                    tvAddFocus.setText("已关注");
                    tvAddFocus.setTextColor(getResources().getColor(R.color.text_color9));
                    tvAddFocus.setBackground(getResources().getDrawable(R.drawable.ic_not_focus));
                } else {
                    tvAddFocus.setText("+关注");
                    tvAddFocus.setTextColor(getResources().getColor(R.color.white));
                    tvAddFocus.setBackground(getResources().getDrawable(R.drawable.ic_add_focus));
                }
                // gettVideoNum is used directly as a list index, so it must lie within the range
                // of getSerialVideoRes. It is also the episode that starts playing and, until
                // another is picked, the episode number sent on destroy.
                videoInfoBean.getSerialVideoRes().get(videoInfoBean.gettVideoNum()).setIsChoose(1);
                // The list is replaced after the flag is set, so the chosen episode appears
                // highlighted on first draw.
                videoJAdapter.replaceData(videoInfoBean.getSerialVideoRes());
                mVideoNum = videoInfoBean.gettVideoNum();
                mTimeVaule = videoInfoBean.getTimeVaule();
                isFirst = true;
                // The URL comes from the same index as the highlighted item, so the list and the
                // player agree.
                String videoUrl = videoInfoBean.getSerialVideoRes().get(videoInfoBean.gettVideoNum()).getVideoUrl();
                mVideoView.setUrl(videoUrl);
                playVideo();
            }

            @Override
            public void onError(String msg) {
                WaitUI.cancel();
                ToastUtil.showLong(mContext, msg);
            }
        });

    }

    /**
     * Loads the recommendation grid without a wait dialog; a success replaces every item with the
     * returned rows.
     */
    public void video_infoList() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", pageNum + "");
        params.put("pageSize", pageSize + "");
        HttpAction.getInstance().video_infoList(params).subscribe(new BaseObserver<VideoInfoListBean>() {
            @Override
            public void onSuccess(VideoInfoListBean bean) {
                videoTJAdapter.replaceData(bean.getRows());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showLong(mContext, msg);
            }
        });
    }

    //收藏接口
    public void collect(int videoId) {
        // Sends the video id as fileId with collectType "2"; collect_p sends the same parameters
        // to its own endpoint.
        Map<String, String> params = new HashMap<>();
        params.put("fileId", videoId + "");
        params.put("collectType", "2");
        WaitUI.show(mContext);
        HttpAction.getInstance().collect(params).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                WaitUI.cancel();
                // The box is selected only after the server accepts the request, so the next tap
                // sends the cancel request.
                cbCollect.setSelected(true);
            }

            @Override
            public void onError(String msg) {
                WaitUI.cancel();
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

    //取消收藏接口
    public void collect_p(int videoId) {
        Map<String, String> params = new HashMap<>();
        params.put("fileId", videoId + "");
        params.put("collectType", "2");
        WaitUI.show(mContext);
        HttpAction.getInstance().collect_p(params).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                WaitUI.cancel();
                cbCollect.setSelected(false);
            }

            @Override
            public void onError(String msg) {
                WaitUI.cancel();
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

    //点赞接口
    public void star(int videoId) {
        // Sends starStatus "2" here and in star_p; only the endpoint differs between like and
        // unlike.
        Map<String, String> params = new HashMap<>();
        params.put("fileId", videoId + "");
        params.put("starStatus", "2");
        WaitUI.show(mContext);
        HttpAction.getInstance().star(params).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                WaitUI.cancel();
                cbStar.setSelected(true);
            }

            @Override
            public void onError(String msg) {
                WaitUI.cancel();
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

    //取消点赞接口
    public void star_p(int videoId) {
        Map<String, String> params = new HashMap<>();
        params.put("fileId", videoId + "");
        params.put("starStatus", "2");
        WaitUI.show(mContext);
        HttpAction.getInstance().star_p(params).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                WaitUI.cancel();
                cbStar.setSelected(false);
            }

            @Override
            public void onError(String msg) {
                WaitUI.cancel();
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

    //关注接口
    public void follow(int monkId) {
        // On success it switches the button to the followed style and raises the local count by
        // one, so for example 10 followers becomes "11" in the label.
        Map<String, String> params = new HashMap<>();
        params.put("monkId", monkId + "");
        WaitUI.show(mContext);
        HttpAction.getInstance().follow(params).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                WaitUI.cancel();
                tvAddFocus.setText("已关注");
                tvAddFocus.setTextColor(getResources().getColor(R.color.text_color9));
                tvAddFocus.setBackground(getResources().getDrawable(R.drawable.ic_not_focus));
                mFollowNum++;
                tvGz.setText(mFollowNum + "人已关注");
            }

            @Override
            public void onError(String msg) {
                WaitUI.cancel();
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

    //取消关注接口
    public void follow_p(int monkId) {
        Map<String, String> params = new HashMap<>();
        params.put("monkId", monkId + "");
        WaitUI.show(mContext);
        HttpAction.getInstance().follow_p(params).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                WaitUI.cancel();
                tvAddFocus.setText("+关注");
                tvAddFocus.setTextColor(getResources().getColor(R.color.white));
                tvAddFocus.setBackground(getResources().getDrawable(R.drawable.ic_add_focus));
                // Lowers the local count by one to match the add-follow increment, without asking
                // the server for a new total.
                mFollowNum--;
                tvGz.setText(mFollowNum + "人已关注");
            }

            @Override
            public void onError(String msg) {
                WaitUI.cancel();
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

    //视频播放记录接口
    public void video_record_time(int videoId, int videoNum, long timeVaule) {
        // All three values are sent as strings. A success needs no action, and a failure only
        // shows a toast.
        Map<String, String> params = new HashMap<>();
        params.put("videoId", videoId + "");
        params.put("timeVaule", timeVaule + "");
        params.put("videoNum", videoNum + "");
        HttpAction.getInstance().video_record_time(params).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {


            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(mContext, msg);
            }
        });
    }
}
