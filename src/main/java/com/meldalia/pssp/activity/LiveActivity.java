/*
 * Plays a vertically paged feed of live video rooms, one full-screen page per room, loading room
 * lists over HTTP and attaching a room-specific MQTT subscription to whichever page is selected.
 * Selecting a page through the PagerLayoutManager listener starts its video, records liveId and
 * position_gift, and calls live1. live1 fetches the room, updates that page's follow and audience
 * views, and builds a new MqttAndroidClient whose messages add on-screen notices, queue gift
 * animations or end the room. Incoming gifts and gifts sent by this user share the live4Beans
 * queue and the single mSVGAKninghtood view, so a new gift waits while one is animating. The
 * selected tab sets type and pageNum, which pull-to-refresh and load-more then reuse.
 */
package com.meldalia.pssp.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.acmenxd.logger.Logger;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lmx.library.widget.ClearScreenLayout;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.meldalia.pssp.R;
import com.meldalia.pssp.adapter.LiveAdapter;
import com.meldalia.pssp.base.BaseActivity;
import com.meldalia.pssp.base.BaseBean;
import com.meldalia.pssp.base.BaseMqqtBean;
import com.meldalia.pssp.base.BaseObserver;
import com.meldalia.pssp.bean.ConsumerInfoBean;
import com.meldalia.pssp.bean.LiveBean;
import com.meldalia.pssp.bean.LiveGiftListBean;
import com.meldalia.pssp.bean.LiveListBean;
import com.meldalia.pssp.bean.LiveListMyBean;
import com.meldalia.pssp.bean.LivegiftSendBean;
import com.meldalia.pssp.bean.MessageArrivedLive2Bean;
import com.meldalia.pssp.bean.MessageArrivedLive3Bean;
import com.meldalia.pssp.bean.MessageArrivedLive4Bean;
import com.meldalia.pssp.http.HttpAction;
import com.meldalia.pssp.mqqt.MqttSimple;
import com.meldalia.pssp.util.CopyUtils;
import com.meldalia.pssp.util.DensityUtil;
import com.meldalia.pssp.util.IntentUtils;
import com.meldalia.pssp.util.ShareUtils;
import com.meldalia.pssp.util.SpUtils;
import com.meldalia.pssp.util.ToastUtil;
import com.meldalia.pssp.widget.LiveCloseDialog;
import com.meldalia.pssp.widget.LiveGiftDialog;
import com.meldalia.pssp.widget.OnViewPagerListener;
import com.meldalia.pssp.widget.PagerLayoutManager;
import com.meldalia.pssp.widget.SentimentShareDialog;
import com.meldalia.pssp.widget.WaitUI;
import com.meldalia.pssp.widget.media.IjkVideoView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.lang.reflect.Field;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.MqttException;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class LiveActivity extends BaseActivity {

    /**
     * Caps fling speed by writing the RecyclerView's private mMaxFlingVelocity field, which
     * RecyclerView uses as its fling velocity limit in pixels per second. If the lookup or the
     * write throws, the exception is printed and the view keeps its default limit.
     */
    public static void setScrollSpeed(RecyclerView recyclerView, int scrollSpeed) {
        try {
            // getDeclaredField searches only the exact runtime class of the view, so the field is
            // found when that class is RecyclerView itself; otherwise the lookup throws and lands
            // in the catch.
            Field field = recyclerView.getClass().getDeclaredField("mMaxFlingVelocity");//找到mMaxFlingVelocity
            field.setAccessible(true);//设置私有属性可以修改
            field.set(recyclerView, scrollSpeed);//设置新的最大参数
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @BindView(R.id.rlv)
    RecyclerView rlv;
    private LiveAdapter liveAdapter;
    /**
     * Tab labels; liveTab appends to this list, and child i of llLiveStatus is built from entry i.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Holds the room fetched by live() for the room id passed in the intent; live_list1 compares
     * each listed row with element 0 so that room is not shown twice.
     */
    private List<LiveBean.DataBean> liveList = new ArrayList<>();
    @BindView(R.id.ll_live_status)
    LinearLayout llLiveStatus;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.tv_to_home)
    TextView tvToHome;
    @BindView(R.id.rl_not_live)
    RelativeLayout rlNotLive;
    @BindView(R.id.iv_not_live_logo)
    ImageView ivNotLiveLogo;
    @BindView(R.id.tv_tip_message)
    TextView tvTipMessage;
    /**
     * One-based page number shared by both list requests. Tab selection and refresh reset it to 1,
     * load-more increments it, and the list handlers step it back when a later page is empty or
     * fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * List type taken from the tab index in selector: 0 loads the followed rooms with
     * live_list_my, any other value loads all rooms. The default of 1 matches the tab liveTab
     * selects first.
     */
    private int type = 1;
    /**
     * Video view of the page last passed to playVideo or releaseVideo; onResume, onPause and
     * onDestroy act on this view.
     */
    private IjkVideoView mVideoView;
    private MqttAndroidClient mqttAndroidClient;
    /**
     * Topic with action "R" from the current room's data; kept so unsubscribe in live1 and
     * onDestroy names the topic that was subscribed. It starts empty.
     */
    private String topic = "";
    /**
     * -1 when the intent carries no liveId extra; after the first page is shown it holds the
     * selected room's id, which likes and gifts are sent for.
     */
    private int liveId;
    private AnimatorSet animatorSet;
    private Random random;
    /**
     * Makes selector fetch the intent's room with live() on the first selection of the all-rooms
     * tab only; later selections load the plain list.
     */
    private boolean isFirst = true;
    private LiveGiftDialog liveGiftDialog;
    /**
     * User grade from consumer_info, passed to the gift dialog.
     */
    private int lv;
    private PagerLayoutManager mLayoutManager;
    /**
     * Adapter position of the selected page. sendGift reads the banner views at this position when
     * an animation finishes loading, so a gift that loads after a page change appears on the new
     * page.
     */
    private int position_gift = 0;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    private ClearScreenLayout clearScreenLayout;
    /**
     * Banner of the last gift whose animation started; the SVGA onFinished callback hides it.
     */
    private RelativeLayout rl_vistor_gift;
    /**
     * FIFO queue of gift events waiting for mSVGAKninghtood. Events are appended while an
     * animation runs or the queue is non-empty, and the queue is emptied when the page changes.
     */
    private List<MessageArrivedLive4Bean.DataDTO> live4Beans = new ArrayList<>();
    @BindView(R.id.ll_live_end)
    LinearLayout llLiveEnd;
    @BindView(R.id.tv_peoples)
    TextView tvPeoples;
    /**
     * Activity-level SVGA view used for gift animations; its isAnimating state decides whether a
     * new gift is queued or started at once. live_star uses a page's own view with the same id
     * instead.
     */
    @BindView(R.id.mSVGAKninghtood)
    SVGAImageView mSVGAKninghtood;


    @Override
    public void initView() {
        // 200 px/s is set before the pager is attached, so every fling the pager sees is clamped
        // to it.
        setScrollSpeed(rlv, 200);
        //获取直播id
        liveId = getIntent().getIntExtra("liveId", -1);

        // Loads the ijkplayer native libraries before any IjkVideoView starts; native_profileBegin
        // here is paired with native_profileEnd in onDestroy.
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        random = new Random();


        // PagerLayoutManager shows one item per screen vertically and reports page lifecycle
        // through the OnViewPagerListener set below.
        mLayoutManager = new PagerLayoutManager(this, OrientationHelper.VERTICAL);
        rlv.setLayoutManager(mLayoutManager);
        liveAdapter = new LiveAdapter();
        rlv.setAdapter(liveAdapter);


        // Page callbacks drive the room lifecycle: a released page's player is stopped, and a
        // selected page gets its player started, its clear-screen state reset and a fresh live1
        // call for its room.
        mLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete(View view) {
                Log.e("onInitComplete", "onInitComplete");
                // The first page is handled here rather than in onPageSelected; it reads adapter
                // index 0, so the adapter must hold at least one room when the first page is laid
                // out.
                clearScreenLayout = (ClearScreenLayout) liveAdapter.getViewByPosition(rlv, 0, R.id.layoutClear);
                playVideo(view);
                liveAdapter.setSelectedPage(view);

                liveId = liveAdapter.getData().get(0).getLiveId();
                live1(liveId, 0);

            }

            @Override
            public void onPageRelease(boolean isNext, int position, View view) {
                releaseVideo(view);
            }

            @Override
            public void onPageSelected(int position, boolean isBottom, View view) {
                Log.e("onPageSelected", "onPageSelected" + position);
                //初始化状态时为 clearScreenLayout.getTranslateX() == 0 ，放过；
                // 其他情况再判断是否需要进行恢复操作
                if (clearScreenLayout != null && clearScreenLayout.getTranslateX() != 0) {
                    if (clearScreenLayout.isClear()) {
                        clearScreenLayout.restoreWithAnim();//恢复
                    } else {
                        clearScreenLayout.clearWithAnim();//去除杂质
                    }

                }
                clearScreenLayout = (ClearScreenLayout) liveAdapter.getViewByPosition(rlv, position, R.id.layoutClear);


                // The queue is emptied before the animation is stopped, so a gift of the previous
                // room cannot be started from the onFinished callback.
                if (mSVGAKninghtood.isAnimating()) {
                    live4Beans.clear();
                    mSVGAKninghtood.stopAnimation();
                }


                position_gift = position;
                playVideo(view);

                liveAdapter.setSelectedPage(view);
                // Removes the text items that earlier MQTT messages added through addHYDM, so
                // notices from the previous room do not carry over.
                liveAdapter.clearHYDM();


                // liveId is updated here so likes, gifts and the next live1 all target the room on
                // screen.
                liveId = liveAdapter.getData().get(position).getLiveId();

                live1(liveId, position);

            }
        });


        // Gift queue driver: each finished animation hides the banner and starts the next queued
        // gift.
        mSVGAKninghtood.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                // Null until the first gift animation has loaded.
                if (rl_vistor_gift != null) {
                    rl_vistor_gift.setVisibility(View.GONE);
                }

                Log.e("mSVGAKninghtood", "mSVGAKninghtood is onFinished");
                // Only one queued gift is started per finished animation; its own onFinished, or
                // its failure to load, drains the next one. It leaves the queue before it starts.
                if (live4Beans.size() > 0) {
                    sendGift(live4Beans.remove(0));
                }

            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int i, double v) {

            }
        });
        // Dispatches taps on page children by view id; dataBean is the room at the tapped
        // position.
        liveAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LiveBean.DataBean dataBean = (LiveBean.DataBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.rl_share:
                        //分享
                        SentimentShareDialog sentimentShareDialog = new SentimentShareDialog(mContext);
                        // Each share option builds the same room link from the tapped room's
                        // liveId; the first two pass true and false to choose the share target,
                        // the third copies the link.
                        sentimentShareDialog.setClick(new SentimentShareDialog.ClickCallBack() {
                            @Override
                            public void wx() {
                                //分享到微信好友
                                ShareUtils.wXSceneWeb("https://live.example/mobile/live?liveId=" + dataBean.getLiveId(),
                                        dataBean.getLiveName(), true, dataBean.getLivePicUrl());
                            }

                            @Override
                            public void wxment() {
                                //分享到朋友圈
                                ShareUtils.wXSceneWeb("https://live.example/mobile/live?liveId=" + dataBean.getLiveId(),
                                        dataBean.getLiveName(), false, dataBean.getLivePicUrl());
                            }

                            @Override
                            public void savePic() {
                                //复制链接
                                CopyUtils.copyContentToClipboard("https://live.example/mobile/live?liveId=" + dataBean.getLiveId(), mContext);


                            }
                        });
                        sentimentShareDialog.show();
                        break;
                    // Liking sends the liveId field, the selected room, and passes the tapped
                    // position so the page's own SVGA view plays the like animation.
                    case R.id.rl_star:
                        //点赞
                        live_star(liveId, position);
                        break;
                    // The anchor's detail and past-live screens both receive the room's monkId in
                    // the bundle.
                    case R.id.riv_head:
                        //详情
                        Bundle bundle = new Bundle();
                        bundle.putInt("monkId", dataBean.getMonkId());
                        IntentUtils.toClass(mContext, LivePersonDetailActivity.class, bundle);
                        break;
                    case R.id.iv_live_history:
                        //往期直播

                        Bundle historyBundle = new Bundle();
                        historyBundle.putInt("monkId", dataBean.getMonkId());
                        IntentUtils.toClass(mContext, PreviousPeriodLiveActivity.class, historyBundle);

                        break;
                    // On success, follow hides the follow button at this position.
                    case R.id.tv_add_focus:
                        //关注；
                        follow(dataBean.getMonkId(), position);
                        break;
                    case R.id.rl_gift:

                        if (liveGiftDialog != null) {
                            liveGiftDialog.show();
                        }

                        break;
                    default:
                        break;
                }
            }
        });
        liveAdapter.setOnItemClickListener(new LiveAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // The dialog is created when the gift list arrives; the null check covers taps
                // before that.
                if (liveGiftDialog != null) {
                    liveGiftDialog.show();
                }

            }
        });

        // Refresh reloads page 1 of whichever list the current tab shows.
        srl.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            if (type == 0) {
                live_list_my();
            } else {
                //获取全部直播
                live_list();
            }
        });

        srl.setOnLoadMoreListener(refreshLayout -> {
            // The list handlers step pageNum back when the server has nothing more or the request
            // fails, so the next load-more asks for the same page again.
            pageNum++;
            if (type == 0) {
                live_list_my();
            } else {
                //获取全部直播
                live_list();
            }
        });

        // iv_back is also bound by the @OnClick method below; either path finishes the activity.
        ivBack.setOnClickListener(v -> finish());

        //默认添加推荐直播
        liveTab();

    }


    @Override
    public void initData() {
        //获取用户个人信息
        consumer_info();
    }

    /**
     * Starts the IjkVideoView inside the given page. A null page does nothing and leaves
     * mVideoView on the previous view.
     */
    private void playVideo(View view) {

        if (view != null) {
            mVideoView = view.findViewById(R.id.video_view);
            mVideoView.start();
        }


    }

    /**
     * Stops playback before release(true), in that order, for the page's player.
     */
    private void releaseVideo(View view) {
        if (view != null) {
            mVideoView = view.findViewById(R.id.video_view);
            mVideoView.stopPlayback();
            mVideoView.release(true);
        }
    }


    /**
     * Builds the tab bar in code: each tab is a vertical LinearLayout holding a label at child 0
     * and a hidden underline at child 1. Each container's id equals its index, which the click
     * handler and selector depend on.
     */
    public void liveTab() {

        list.add("关注");
        list.add("推荐");

        for (int i = 0; i < list.size(); i++) {
            String key = list.get(i);

            //动态创建外层LinearLayout
            LinearLayout linearLayout = new LinearLayout(mContext);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            linearLayout.setLayoutParams(layoutParams);
            // Container i gets id i, so with two labels the ids are 0 and 1; the click handler
            // matches the tapped view's id against each child's id to recover its index.
            linearLayout.setId(i);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setGravity(Gravity.CENTER);


            //动态创建TextView
            TextView textView = new TextView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(params);
            textView.setId(i);
            textView.setText(key);
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
            textView.setTextSize(16);


            linearLayout.addView(textView);

            //创建选中view
            View tabView = new View(mContext);
            // The underline is 18 by 3 dp; the 6 top margin is set in raw pixels, not converted.
            LinearLayout.LayoutParams tabParams = new LinearLayout.LayoutParams(
                    DensityUtil.dip2px(mContext, 18), DensityUtil.dip2px(mContext, 3));
            tabParams.topMargin = 6;
            tabView.setLayoutParams(tabParams);
            tabView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_active_bottom_w_line));
            tabView.setVisibility(View.GONE);
            linearLayout.addView(tabView);

            //添加到标签栏
            llLiveStatus.addView(linearLayout);


            //动态添加点击事件
            linearLayout.setOnClickListener(view -> {
                // Scans children for the one whose id equals the tapped container's id and selects
                // that index.
                for (int j = 0; j < llLiveStatus.getChildCount(); j++) {
                    if (view.getId() == llLiveStatus.getChildAt(j).getId()) {
                        selector(llLiveStatus, j);
                    }
                }
            });
        }

        //默认选中第二个
        selector(llLiveStatus, 1);


    }

    /**
     * 选择状态
     *
     * @param linearLayout 标签栏
     * @param tag          选中下标
     */
    private void selector(LinearLayout linearLayout, int tag) {

        // Styles every tab: the selected one becomes 19 sp bold with a visible underline, the
        // others 16 sp plain with the underline hidden. It relies on liveTab's layout of label at
        // child 0 and underline at child 1.
        for (int i = 0; i < linearLayout.getChildCount(); i++) {


            LinearLayout childAt = (LinearLayout) linearLayout.getChildAt(i);
            TextView twChild = (TextView) childAt.getChildAt(0);
            View view = childAt.getChildAt(1);


            if (i == tag) {
                twChild.setTextSize(19);
                twChild.getPaint().setFakeBoldText(true); //字体设置成粗体
                view.setVisibility(View.VISIBLE);

                // The tab index is also the list type, so selecting a tab always starts a load of
                // that list's first page.
                type = tag;
                pageNum = 1;
                // liveId -1 means no room was requested, so the chosen list loads directly.
                // Otherwise the all-rooms tab fetches the requested room first, once; page
                // selection then overwrites liveId, so later calls take the else branch with
                // isFirst false and load the plain list.
                if (liveId == -1) {

                    if (type == 0) {
                        live_list_my();
                    } else {
                        //获取全部直播
                        live_list();
                    }

                } else {
                    if (type == 0) {
                        live_list_my();
                    } else {
                        //判定是否首次进来
                        if (isFirst) {
                            //首次进来先请求指定直播室
                            live(liveId);
                            isFirst = false;
                        } else {
                            //获取全部直播
                            live_list();
                        }

                    }
                }


            } else {
                twChild.setTextSize(16);
                twChild.getPaint().setFakeBoldText(false); //取消粗体
                view.setVisibility(View.GONE);

            }


        }


    }

    @OnClick({R.id.iv_back, R.id.tv_to_home})
    public void onClick(View v) {
        // Both the back arrow and the home link only close this activity.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_to_home:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public int setLayout() {
        return R.layout.activity_live;
    }


    @Override
    public void onResume() {
        super.onResume();

        if (null != mVideoView) {
            mVideoView.start();
        }


    }

    @Override
    public void onPause() {
        super.onPause();

        if (null != mVideoView) {
            mVideoView.stopPlayback();
            mVideoView.release(true);
        }


    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The MQTT topic is unsubscribed before the client disconnects and lets go of its service
        // binding and receivers. Any MqttException is only printed.
        if (null != mVideoView) {
            mVideoView.stopPlayback();
            mVideoView.release(true);
        }

        WaitUI.cancel();
        IjkMediaPlayer.native_profileEnd();
        try {
            if (mqttAndroidClient != null) {
                mqttAndroidClient.unsubscribe(topic);
                mqttAndroidClient.disconnect();
                mqttAndroidClient.unregisterResources();
                mqttAndroidClient = null;
            }

        } catch (MqttException e) {
            e.printStackTrace();
        }

    }


    /**
     * 首次进来请求指定直播室
     *
     * @param liveId 直播室Id
     */
    public void live(int liveId) {

        Map<String, String> map = new HashMap<>();
        map.put("liveId", liveId + "");


        HttpAction.getInstance().live(map).subscribe(new BaseObserver<LiveBean>() {
            @Override
            public void onSuccess(LiveBean mBean) {

                liveList.add(mBean.getData());

                liveAdapter.replaceData(liveList);

                // Appends the current page of all rooms after the requested room, without it.
                live_list1();

            }

            @Override
            public void onError(String message) {
                ToastUtil.showShort(mContext, message);
            }
        });
    }

    /**
     * 获取直播室
     *
     * @param liveId   直播室Id
     * @param position 列表位置
     */
    public void live1(int liveId, int position) {

        // The previous room's MQTT client is torn down, its service binding and receivers
        // released, before the new room is requested, so only one topic is subscribed at a time.
        // The field is cleared even if unsubscribe or disconnect throws.
        if (mqttAndroidClient != null) {
            try {
                mqttAndroidClient.unsubscribe(topic);
                mqttAndroidClient.disconnect();
                mqttAndroidClient.unregisterResources();
            } catch (MqttException e) {
                e.printStackTrace();
            }
            mqttAndroidClient = null;
        }


        Map<String, String> map = new HashMap<>();
        map.put("liveId", liveId + "");


        HttpAction.getInstance().live(map).subscribe(new BaseObserver<LiveBean>() {
            @Override
            public void onSuccess(LiveBean mBean) {


                // Both views are looked up on the page at position, the page this call was made
                // for.
                TextView tv_add_focus = (TextView) liveAdapter.getViewByPosition(rlv, position, R.id.tv_add_focus);
                TextView tv_audience = (TextView) liveAdapter.getViewByPosition(rlv, position, R.id.tv_audience);

                // A followStatus of 0 hides the follow button; any other value shows it.
                if (mBean.getData().getFollowStatus() == 0) {
                    tv_add_focus.setVisibility(View.GONE);
                } else {
                    tv_add_focus.setVisibility(View.VISIBLE);

                }

                // The audience count is shown as the server's pplNum followed by a fixed suffix.
                tv_audience.setText(mBean.getData().getPplNum() + "人观看");


                // Status 3 is handled as an ended room; the MQTT setup below still runs for it.
                if (mBean.getData().getLiveStatus() == 3) {
                    closeLive(position);

                }


                // live1 cleared the field before the request, so this normally builds the client
                // for the room just fetched.
                if (mqttAndroidClient == null) {

                    Gson gson = new Gson();
                    mqttAndroidClient = new MqttAndroidClient(mContext.getApplicationContext(), "tcp://" + mBean.getData().getHost(), mBean.getData().getClientId());
                    // Picks the first topic whose actions equal "R". With a null list or no match,
                    // topic keeps whatever value it held before.
                    List<LiveBean.DataBean.TopicsBean> topics = mBean.getData().getTopics();
                    if (topics != null) {
                        for (int i = 0; i < topics.size(); i++) {
                            LiveBean.DataBean.TopicsBean topicsBean = mBean.getData().getTopics().get(i);
                            if (topicsBean.getActions().equals("R")) {
                                topic = mBean.getData().getTopics().get(i).getTopic();
                                break;
                            }
                        }
                    }
                    // Hands the client, the room's credentials, the topic and the message callback
                    // to MqttSimple and calls connect().
                    new MqttSimple(mqttAndroidClient, mBean.getData().getUsername(), mBean.getData().getPassword(), topic, new MqttSimple.MqqtClientCallBack() {
                        @Override
                        public void messageArrived(String message) {
                            // Each message is parsed once as BaseMqqtBean to read its type, then
                            // parsed again as the matching bean: 2 adds a visitor notice, 3 a
                            // follow notice, 4 a gift, 5 ends the room.
                            BaseMqqtBean baseMqqtBean = gson.fromJson(message, BaseMqqtBean.class);
                            if (baseMqqtBean.getMqttMsgType() == 2) {
                                //游客到访
                                MessageArrivedLive2Bean messageArrivedLive2Bean = MessageArrivedLive2Bean.objectFromData(message);

                                liveAdapter.addHYDM(messageArrivedLive2Bean.getData().getConsumerName());

                            } else if (baseMqqtBean.getMqttMsgType() == 3) {
                                //关注主播
                                MessageArrivedLive3Bean messageArrivedLive3Bean = MessageArrivedLive3Bean.objectFromData(message);
                                liveAdapter.addHYDM(messageArrivedLive3Bean.getData().getConsumerName() + "关注了主播");

                            } else if (baseMqqtBean.getMqttMsgType() == 4) {

                                MessageArrivedLive4Bean messageArrivedLive4Bean = MessageArrivedLive4Bean.objectFromData(message);
                                // Gifts from this user, matched by the stored consumerId (default
                                // -1), are skipped because livegift_send already queues them on
                                // success.
                                int consumerId = (int) SpUtils.get(mContext, "consumerId", -1);
                                if (messageArrivedLive4Bean.getData().getConsumerId() != consumerId) {

                                    // A gift is queued while an animation runs or others are
                                    // waiting, which keeps arrival order; only with nothing
                                    // running and an empty queue is it started at once.
                                    if (mSVGAKninghtood.isAnimating()) {
                                        live4Beans.add(messageArrivedLive4Bean.getData());
                                    } else {
                                        if (live4Beans.size() > 0) {
                                            live4Beans.add(messageArrivedLive4Bean.getData());
                                        } else {

                                            sendGift(messageArrivedLive4Bean.getData());
                                        }
                                    }


                                }
                            } else if (baseMqqtBean.getMqttMsgType() == 5) {

                                // Closes the room at the position captured when live1 was called.
                                closeLive(position);
                            }
                        }
                    }).connect();
                }
            }

            @Override
            public void onError(String message) {
                ToastUtil.showShort(mContext, message);
            }
        });
    }

    /***
     * 关闭直播
     * **/
    public void closeLive(int position_cur) {

        // All work waits for the dialog's confirm button; closing it any other way leaves the room
        // in the list.
        LiveCloseDialog liveCloseDialog = new LiveCloseDialog(mContext, "当前直播已结束", "确定", new LiveCloseDialog.OnClickListener() {
            @Override
            public void click() {


                //删除第几行
                liveAdapter.getData().remove(position_cur);

                liveAdapter.notifyItemRemoved(position_cur);


                List<LiveBean.DataBean> data = liveAdapter.getData();

                Logger.e("list1--" + data.size() + "," + "position--" + position_cur);

                // The pager does not select a page by itself after a removal, so the page now shown
                // is started here. With 3 rooms, closing index 2 leaves 2, so the code moves back to
                // index 1. Closing index 0 starts index 0, which now holds the former second room.
                int position_cur_new = data.size() == position_cur ? position_cur - 1 : position_cur;
                // When the only room is removed, nothing is played; the empty view below is shown
                // instead.
                if (position_cur_new >= 0) {
                    //初始化状态时为 clearScreenLayout.getTranslateX() == 0 ，放过；
                    // 其他情况再判断是否需要进行恢复操作
                    if (clearScreenLayout != null && clearScreenLayout.getTranslateX() != 0) {
                        if (clearScreenLayout.isClear()) {
                            clearScreenLayout.restoreWithAnim();//恢复
                        } else {
                            clearScreenLayout.clearWithAnim();//去除杂质
                        }

                    }
                    // These steps mirror onPageSelected: reset the old page's clear state, repoint
                    // clearScreenLayout, drop pending gifts and move position_gift to the page now
                    // shown.
                    clearScreenLayout = (ClearScreenLayout) liveAdapter.getViewByPosition(rlv, position_cur_new, R.id.layoutClear);
                    if (mSVGAKninghtood.isAnimating()) {
                        live4Beans.clear();
                        mSVGAKninghtood.stopAnimation();
                    }
                    position_gift = position_cur_new;
                    // The page's view exists once the pager has laid out the removal.
                    rlv.post(() -> {
                        View page = mLayoutManager.findViewByPosition(position_cur_new);
                        playVideo(page);
                        liveAdapter.setSelectedPage(page);
                        liveAdapter.clearHYDM();
                    });


                    liveId = liveAdapter.getData().get(position_cur_new).getLiveId();

                    // Calling live1 for the new page also tears down the ended room's MQTT client.
                    live1(liveId, position_cur_new);
                }


                //空页面显示
                if (liveAdapter.getData().size() == 0) {
                    rlNotLive.setVisibility(View.VISIBLE);
                }

            }
        });
        liveCloseDialog.show();

    }

    /**
     * Loads the gift's SVGA animation from its URL and shows the sender banner on the current
     * page. A malformed URL is only printed and, like an animation that fails to load, plays
     * nothing; the next queued gift is started instead.
     */
    public void sendGift(MessageArrivedLive4Bean.DataDTO data) {

        try {

            // A new parser per gift; decodeFromURL reports back through the callback once loading
            // ends.
            SVGAParser parser = new SVGAParser(mContext);
            // The URL constructor throws MalformedURLException for an unparsable string, handled
            // in the catch below.
            URL url = new URL(data.getGitAnimationUrl());

            parser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    if (mSVGAKninghtood != null) {
                        mSVGAKninghtood.setVideoItem(videoItem);
                        // One loop means onFinished fires after a single play, which is what
                        // drains the queue.
                        mSVGAKninghtood.setLoops(1);
                        mSVGAKninghtood.startAnimation();

                        // Banner views are read at position_gift when loading completes, not when
                        // the gift arrived.
                        rl_vistor_gift = (RelativeLayout) liveAdapter.getViewByPosition(rlv, position_gift, R.id.rl_vistor_gift);

                        rl_vistor_gift.setVisibility(View.VISIBLE);

                        RadiusImageView riv_head_ = (RadiusImageView) liveAdapter.getViewByPosition(rlv, position_gift, R.id.riv_head_);
                        TextView tv_visitor_name = (TextView) liveAdapter.getViewByPosition(rlv, position_gift, R.id.tv_visitor_name);
                        TextView tv_visitor_gift = (TextView) liveAdapter.getViewByPosition(rlv, position_gift, R.id.tv_visitor_gift);

                        // Avatar loading is skipped once the activity is finishing; the name and
                        // gift text are still set.
                        if (!isFinishing()) {
                            Glide.with(mContext)
                                    .load(data.getConsumerAvatar())
                                    .into(riv_head_);
                        }

                        tv_visitor_name.setText(data.getConsumerName());
                        tv_visitor_gift.setText(data.getGiftName());


                        //礼物动画
                        if (animatorSet == null) {
                            //alpha从 0 -1
                            ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(rl_vistor_gift, "alpha",
                                    0f, 1f, 1f);
                            // The animator set is built on the first gift and restarted, aimed at
                            // the current page's banner, for each later one. Over 1000 ms the
                            // banner fades from 0 to 1 and slides from -500 px to its resting
                            // translationX. With three keyframes it arrives at the 500 ms mark and
                            // holds there for the rest.
                            float translationX = rl_vistor_gift.getTranslationX();
                            ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(rl_vistor_gift, "translationX",
                                    -500, translationX, translationX);

                            animatorSet = new AnimatorSet();
                            animatorSet.playTogether(objectAnimator1, objectAnimator2);
                            animatorSet.setDuration(1000);

                        }
                        // setTarget points the shared animator set at this page's banner each time
                        // before it restarts.
                        animatorSet.setTarget(rl_vistor_gift);
                        animatorSet.start();


                    }

                }

                @Override
                public void onError() {
                    // A failed load plays nothing and starts the next queued gift, if any.
                    if (live4Beans.size() > 0) sendGift(live4Beans.remove(0));
                }
            });


        } catch (MalformedURLException e) {
            e.printStackTrace();
            if (live4Beans.size() > 0) sendGift(live4Beans.remove(0));
        }

    }


    /**
     * 获取全部直播，追加到已有列表后
     */
    public void live_list1() {

        // Uses the current pageNum, which selector reset to 1 before live() ran.
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", pageNum + "");
        map.put("pageSize", pageSize + "");

        HttpAction.getInstance().live_list(map).subscribe(new BaseObserver<LiveListBean>() {
            @Override
            public void onSuccess(LiveListBean mBean) {

                // Walks backwards so removing a row does not shift rows not yet checked. For rows
                // with ids 5, 9, 12 and a requested room of 9, index 1 is removed and the adapter
                // becomes 9, 5, 12.
                for (int i = mBean.getRows().size() - 1; i >= 0; i--) {
                    if (mBean.getRows().get(i).getLiveId() == liveList.get(0).getLiveId()) {
                        mBean.getRows().remove(i);
                    }
                }
                liveAdapter.addData(mBean.getRows());
                /**空页面*/
                rlNotLive.setVisibility(View.GONE);

            }

            // Errors are ignored here; the requested room stays alone in the list.
            @Override
            public void onError(String message) {

            }
        });
    }


    /**
     * 获取全部直播
     */
    public void live_list() {
        // Page 1 replaces the adapter data and shows or hides the empty view; later pages are
        // appended unless the adapter already holds the server total.
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", pageNum + "");
        map.put("pageSize", pageSize + "");
        HttpAction.getInstance().live_list(map).subscribe(new BaseObserver<LiveListBean>() {
            @Override
            public void onSuccess(LiveListBean mBean) {

                if (pageNum == 1) {
                    /**空页面*/
                    if (mBean.getRows().size() == 0) {
                        rlNotLive.setVisibility(View.VISIBLE);
                        liveAdapter.replaceData(mBean.getRows());
                    } else {
                        rlNotLive.setVisibility(View.GONE);
                        liveAdapter.replaceData(mBean.getRows());
                        // Returns the pager to the first room after the list is replaced.
                        rlv.scrollToPosition(0);
                    }
                } else {

                    //判定是否已经到达最后一页
                    if (liveAdapter.getData().size() >= mBean.getTotal()) {
                        /**提示到最后一条*/
                        ToastUtil.showShort(mContext, getResources().getString(R.string.tips_no_data));
                        pageNum--;
                    } else {
                        liveAdapter.addData(mBean.getRows());
                    }
                }


                // Both indicators are finished because this handler serves refresh and load-more
                // alike.
                srl.finishRefresh();
                srl.finishLoadMore();

            }

            @Override
            public void onError(String message) {
                ToastUtil.showShort(mContext, message);
                // The guard keeps pageNum at 1 when the first page fails.
                if (pageNum > 1) pageNum--;
                srl.finishRefresh();
                srl.finishLoadMore();

            }
        });
    }

    /**
     * 获取我的直播
     */
    public void live_list_my() {
        // Same paging rules as live_list, applied to the followed rooms.
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", pageNum + "");
        map.put("pageSize", pageSize + "");
        HttpAction.getInstance().live_list_my(map).subscribe(new BaseObserver<LiveListMyBean>() {
            @Override
            public void onSuccess(LiveListMyBean mBean) {

                if (pageNum == 1) {
                    /**空页面*/
                    if (mBean.getRows().size() == 0) {
                        rlNotLive.setVisibility(View.VISIBLE);
                        liveAdapter.replaceData(mBean.getRows());
                    } else {
                        rlNotLive.setVisibility(View.GONE);
                        liveAdapter.replaceData(mBean.getRows());
                        rlv.scrollToPosition(0);
                    }
                } else {

                    //判定是否已经到达最后一页
                    if (liveAdapter.getData().size() >= mBean.getTotal()) {
                        /**提示到最后一条*/
                        ToastUtil.showShort(mContext, getResources().getString(R.string.tips_no_data));
                        pageNum--;
                    } else {
                        liveAdapter.addData(mBean.getRows());
                    }
                }

                srl.finishRefresh();
                srl.finishLoadMore();
            }

            @Override
            public void onError(String message) {
                ToastUtil.showShort(mContext, message);
                if (pageNum > 1) pageNum--;
                srl.finishRefresh();
                srl.finishLoadMore();
            }
        });
    }


    /**
     * 关注接口
     *
     * @param monkId   主播Id
     * @param position 列表位置
     */
    public void follow(int monkId, int position) {
        Map<String, String> map = new HashMap<>();
        map.put("monkId", monkId + "");
        // The loading indicator is shown until either callback cancels it.
        WaitUI.show(mContext);
        HttpAction.getInstance().follow(map).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean mBean) {
                WaitUI.cancel();
                //修改关注
                TextView tv_add_focus = (TextView) liveAdapter.getViewByPosition(rlv, position, R.id.tv_add_focus);

                tv_add_focus.setVisibility(View.GONE);


            }

            @Override
            public void onError(String message) {
                WaitUI.cancel();
                ToastUtil.showShort(mContext, message);
            }
        });
    }

    /**
     * 礼物列表
     *
     * @param lv 用户等级
     */
    public void livegift_list(int lv) {


        // The dialog is built here with the user's grade; gift taps before that find it null.
        // Choosing a gift sends it for the liveId field at the moment of the tap.
        HttpAction.getInstance().livegift_list().subscribe(new BaseObserver<LiveGiftListBean>() {
            @Override
            public void onSuccess(LiveGiftListBean mBean) {
                // A new dialog is built each time the gift list loads, holding the user's grade
                // and the fetched gifts.
                liveGiftDialog = new LiveGiftDialog(mContext, lv);
                // The chosen gift is sent for the liveId field as it stands at the moment of the
                // tap.
                liveGiftDialog.setOnItemClick(liveGiftId -> livegift_send(liveId, liveGiftId));
                liveGiftDialog.addData(mBean.getData());
            }

            @Override
            public void onError(String message) {
                ToastUtil.showShort(mContext, message);

            }
        });
    }


    /**
     * 点赞接口
     *
     * @param liveId   直播室Id
     * @param position 列表位置
     */
    public void live_star(int liveId, int position) {
        // Both the success and the error path play a like animation on the page at position, so
        // the animation appears whether or not the server accepted the like.
        Map<String, String> map = new HashMap<>();
        map.put("liveId", liveId + "");
        HttpAction.getInstance().live_star(map).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean mBean) {
                // Looks up the page's own SVGA view with this id, not the activity-level gift
                // view.
                SVGAImageView mSVGAImage = (SVGAImageView) liveAdapter.getViewByPosition(rlv, position, R.id.mSVGAKninghtood);
                //加载assets下的SVGA格式图
                int i = random.nextInt(3);


                String svgaName = "s1.svga";
                if (i == 0) {
                    svgaName = "s1.svga";
                } else if (i == 1) {
                    svgaName = "s2.svga";
                } else if (i == 2) {
                    svgaName = "s3.svga";
                }

                new SVGAParser(mContext).decodeFromAssets(svgaName, new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        if (mSVGAImage != null) {
                            mSVGAImage.setVideoItem(videoItem);
                            mSVGAImage.setLoops(1);
                            mSVGAImage.startAnimation();
                        }
                    }

                    @Override
                    public void onError() {
                        Log.e("SVGAParser", "onError");
                    }
                });
            }

            @Override
            public void onError(String message) {

                // Same random asset choice and one-loop animation as the success path.
                SVGAImageView mSVGAImage = (SVGAImageView) liveAdapter.getViewByPosition(rlv, position, R.id.mSVGAKninghtood);
                int i = random.nextInt(3);

                String svgaName = "s1.svga";
                if (i == 0) {
                    svgaName = "s1.svga";
                } else if (i == 1) {
                    svgaName = "s2.svga";
                } else if (i == 2) {
                    svgaName = "s3.svga";
                }

                new SVGAParser(mContext).decodeFromAssets(svgaName, new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        if (mSVGAImage != null) {
                            mSVGAImage.setVideoItem(videoItem);
                            mSVGAImage.setLoops(1);
                            mSVGAImage.startAnimation();
                        }
                    }

                    @Override
                    public void onError() {
                        Log.e("SVGAParser", "onError");
                    }
                });
            }
        });
    }

    /**
     * 送礼接口
     *
     * @param liveId     直播室Id
     * @param liveGiftId 礼物Id
     */
    public void livegift_send(int liveId, int liveGiftId) {
        // Sends the gift for the given room. On success the server returns the gift event, which
        // goes through the same queue-or-start rule as MQTT type 4; since this user's own gifts
        // are skipped there, this is where they are shown.
        Map<String, String> map = new HashMap<>();
        map.put("liveId", liveId + "");
        map.put("liveGiftId", liveGiftId + "");

        HttpAction.getInstance().livegift_send(map).subscribe(new BaseObserver<LivegiftSendBean>() {
            @Override
            public void onSuccess(LivegiftSendBean mBean) {

                MessageArrivedLive4Bean.DataDTO dataDTO = mBean.getData().getData();
                if (mSVGAKninghtood.isAnimating()) {
                    live4Beans.add(dataDTO);
                } else {
                    if (live4Beans.size() > 0) {
                        live4Beans.add(dataDTO);
                    } else {

                        sendGift(dataDTO);
                    }
                }


            }

            @Override
            public void onError(String message) {
                ToastUtil.showShort(mContext, message);
            }
        });
    }

    /**
     * 获取用户信息
     */
    public void consumer_info() {
        Map<String, String> map = new HashMap<>();
        // The consumerId comes from SharedPreferences with a default of -1, and is sent as a
        // string.
        int consumerId = (int) SpUtils.get(mContext, "consumerId", -1);
        map.put("consumerId", consumerId + "");


        HttpAction.getInstance().consumer_info(map).subscribe(new BaseObserver<ConsumerInfoBean>() {
            @Override
            public void onSuccess(ConsumerInfoBean mBean) {


                // The grade is kept in lv and passed on, so the gift list is requested only after
                // the user info loads.
                lv = mBean.getData().getConsumerGrade();
                livegift_list(lv);

            }

            @Override
            public void onError(String message) {
                ToastUtil.showShort(mContext, message);
            }
        });
    }


}
