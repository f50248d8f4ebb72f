/*
 * Shows a home screen: a list whose header holds an image banner and shortcut text views, with
 * list sections built from one home-page response, plus a head avatar that cycles through entries
 * pushed over MQTT. initView wires the list, header, pull-to-refresh and a pulsing scale animation
 * on the head, and initData requests the customer-service flag and the home page. Each successful
 * home-page load rebuilds the sections and banner. The first load that carries info also creates
 * the MQTT client, a one-second timer and the subscription, which share one list and one index.
 * onDestroyView cancels the timer and disconnects the client.
 */
package com.meldalia.pssp.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.donkingliang.banner.CustomBanner;
import com.google.gson.Gson;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.meldalia.pssp.R;
import com.meldalia.pssp.activity.LibraryListActivity;
import com.meldalia.pssp.activity.LiveActivity;
import com.meldalia.pssp.activity.PsspActivity;
import com.meldalia.pssp.activity.SentimentListActivity;
import com.meldalia.pssp.adapter.Home1Adapter;
import com.meldalia.pssp.base.BaseFragment;
import com.meldalia.pssp.base.BaseObserver;
import com.meldalia.pssp.bean.CustomerServiceInfoBean;
import com.meldalia.pssp.bean.MessageArrivedBean;
import com.meldalia.pssp.bean.PagePageHomeBean;
import com.meldalia.pssp.entity.MainSwitchEntity;
import com.meldalia.pssp.http.HttpAction;
import com.meldalia.pssp.mqqt.MqttSimple;
import com.meldalia.pssp.util.IntentUtils;
import com.meldalia.pssp.util.ToastUtil;
import com.meldalia.pssp.widget.WaitUI;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.greenrobot.eventbus.EventBus;

/**
 *
 * 主页
 */

public class Fragment1 extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.riv_head)
    RadiusImageView rivHead;

    /**
     * Backs mAdapter with one F1 per section. It is cleared and refilled in place on each load, so
     * the adapter keeps reading the same list object.
     */
    private List<F1> f1List = new ArrayList<>();
    private Home1Adapter mAdapter;
    private CustomBanner rib_simple_usage;
    private TextView tv_live, tv_active, tv_video, tv_js, tv_zs, tv_pssp;
    /**
     * Banner picture URLs, in the order of the response's page banners, rebuilt on each load.
     */
    private List<String> mData = new ArrayList<>();
    @BindView(R.id.mSVGAKninghtood)
    SVGAImageView mSVGAImage;
    /**
     * Scales rivHead. It is built in initView but only started, resumed or paused by MQTT
     * messages.
     */
    private AnimatorSet headPulse;
    /**
     * Built at most once per view, on the first successful load that has info. The null check keeps
     * pull-to-refresh from opening a second client and a second rotation timer; onDestroyView
     * releases both.
     */
    private MqttAndroidClient mqttAndroidClient;
    /**
     * Exists only while mqttAndroidClient does; both are created in the same load and released
     * together in onDestroyView.
     */
    private Timer timer;
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    /**
     * Live id of the avatar the timer showed most recently, passed as "liveId" when rivHead is
     * tapped. It stays 0 until a tick has shown data.
     */
    private int headLiveId;

    @Override
    protected int setLayout() {
        return R.layout.fragment_1_layout;
    }

    @Override
    protected void initView() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rlv.setLayoutManager(mLinearLayoutManager);
        // The adapter is given f1List itself, which is why page_pageHome edits that list and then
        // only calls notifyDataSetChanged.
        mAdapter = new Home1Adapter(mContext, f1List);
        rlv.setAdapter(mAdapter);

        // Inflated without a parent so it can serve as the adapter header; its views are looked up
        // on it directly, not through @BindView.
        View topDefindView = LayoutInflater.from(mContext).inflate(R.layout.item_home_banner_layout, null, false);
        rib_simple_usage = topDefindView.findViewById(R.id.banner);
        tv_live = topDefindView.findViewById(R.id.tv_live);
        tv_active = topDefindView.findViewById(R.id.tv_active);
        tv_video = topDefindView.findViewById(R.id.tv_video);
        tv_js = topDefindView.findViewById(R.id.tv_js);
        tv_zs = topDefindView.findViewById(R.id.tv_zs);
        tv_pssp = topDefindView.findViewById(R.id.tv_pssp);
        tv_live.setOnClickListener(this);
        tv_active.setOnClickListener(this);
        tv_video.setOnClickListener(this);
        tv_js.setOnClickListener(this);
        tv_zs.setOnClickListener(this);
        tv_pssp.setOnClickListener(this);
        rivHead.setOnClickListener(this);
        mAdapter.addHeaderView(topDefindView);
        mAdapter.openLoadAnimation();
        // Pull-to-refresh reloads only the home page; the customer-service flag is fetched once,
        // in initData.
        srl.setOnRefreshListener(refreshLayout -> {
            page_pageHome();
        });
        // Each axis runs 1, 0.9, 1, 0.9 over 3000 ms, then REVERSE plays it back 0.9, 1, 0.9, 1,
        // so the head pulses without a jump. Scaling both axes together keeps its shape.
        headPulse = new AnimatorSet();
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(rivHead, "scaleX", 1f, 0.9f, 1f, 0.9f);
        animatorX.setDuration(3000);
        animatorX.setRepeatCount(ObjectAnimator.INFINITE);
        animatorX.setRepeatMode(ObjectAnimator.REVERSE);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(rivHead, "scaleY", 1f, 0.9f, 1f, 0.9f);
        animatorY.setDuration(3000);
        animatorY.setRepeatCount(ObjectAnimator.INFINITE);
        animatorY.setRepeatMode(ObjectAnimator.REVERSE);
        headPulse.playTogether(animatorX, animatorY);
    }

    @Override
    protected void initData() {
        customerService_info();
        page_pageHome();
    }

    public static Fragment1 getIntense() {
        return new Fragment1();
    }

    @Override
    public void onClick(View view) {
        // Shortcuts either open an activity directly or post a MainSwitchEntity on the default
        // EventBus for a subscriber to act on.
        switch (view.getId()) {
            case R.id.tv_live:
                IntentUtils.toClass(mContext, LiveActivity.class);
                break;
            case R.id.tv_js:
                IntentUtils.toClass(mContext, LibraryListActivity.class);
                break;
            case R.id.tv_active:
                EventBus.getDefault().post(new MainSwitchEntity(2, 0));
                break;
            case R.id.tv_video:
                EventBus.getDefault().post(new MainSwitchEntity(1, 0));
                break;
            case R.id.tv_pssp:
                IntentUtils.toClass(mContext, PsspActivity.class);
                break;
            case R.id.tv_zs:
                IntentUtils.toClass(mContext, SentimentListActivity.class);
                break;
            case R.id.riv_head:
                // Opens the live the avatar currently shows, using the id the timer stored last.
                Bundle bundle = new Bundle();
                bundle.putInt("liveId", headLiveId);
                IntentUtils.toClass(mContext, LiveActivity.class, bundle);
                break;
        }
    }

    /**
     * 切換事件
     *
     * @param ll       布局
     * @param curIndex 下標
     */
    private void selector(LinearLayout ll, int curIndex) {
        // 切換Tab遍歷所有的Tab 根據當前下標來判斷是否選中
        for (int i = 0; i < ll.getChildCount(); i++) {
            LinearLayout llTab = (LinearLayout) ll.getChildAt(i);
            TextView textView = (TextView) llTab.getChildAt(0);
            View view = llTab.getChildAt(1);
            if (i == curIndex) {
                textView.setTextSize(18);
                textView.getPaint().setFakeBoldText(true);
                view.setVisibility(View.VISIBLE);
                navigateForTab(curIndex);
            } else {
                //未选中
                textView.setTextSize(13);
                textView.getPaint().setFakeBoldText(false);
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 根据选中的Tab展示跳转的id
     */
    private void navigateForTab(int curIndex) {
        if (curIndex == 5) {
            IntentUtils.toClass(mContext, PsspActivity.class);
        }
    }

    public void customerService_info() {
        HttpAction.getInstance().customerService_info().subscribe(new BaseObserver<CustomerServiceInfoBean>() {
            @Override
            public void onSuccess(CustomerServiceInfoBean customerServiceInfoBean) {
                // An androidOpenFlag of 0 hides the live shortcut and any other value shows it. On
                // error the shortcut keeps its current visibility.
                if (customerServiceInfoBean.getData().getAndroidOpenFlag() == 0) {
                    tv_live.setVisibility(View.GONE);
                } else {
                    tv_live.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    public void page_pageHome() {
        // Loads the home page and rebuilds the list. The first success that has info present also
        // sets up the live avatar feed.
        HttpAction.getInstance().page_pageHome().subscribe(new BaseObserver<PagePageHomeBean>() {
            @Override
            public void onSuccess(PagePageHomeBean pagePageHomeBean) {
                // Both lists are cleared first, so a refresh replaces the previous sections and
                // banner URLs rather than appending to them.
                f1List.clear();
                mData.clear();
                WaitUI.cancel();
                for (int i = 0; i < pagePageHomeBean.getPageBanner().size(); i++) {
                    PagePageHomeBean.PageBannerBean pageBannerBean = pagePageHomeBean.getPageBanner().get(i);
                    mData.add(pageBannerBean.getPicUrl());
                }
                sib_simple_usage(mData);
                // Sections go in a fixed order with item types live 0, video 2, books 3, activity
                // 1. Empty lists and a null activity are left out. Example: no videos but an
                // activity gives types [0, 3, 1].
                if (pagePageHomeBean.getLive().size() > 0) {
                    f1List.add(new F1(0, pagePageHomeBean));
                }
                if (pagePageHomeBean.getVideo().size() > 0) {
                    f1List.add(new F1(2, pagePageHomeBean));
                }
                if (pagePageHomeBean.getBooks().size() > 0) {
                    f1List.add(new F1(3, pagePageHomeBean));
                }
                if (pagePageHomeBean.getActivity() != null) {
                    f1List.add(new F1(1, pagePageHomeBean));
                }
                mAdapter.notifyDataSetChanged();
                // Called on every success, including the first load from initData, and also in
                // onError, so the refresh indicator is stopped on both outcomes.
                srl.finishRefresh();
                if (mqttAndroidClient == null && pagePageHomeBean.getInfo() != null) {
                    Gson gson = new Gson();
                    mqttAndroidClient = new MqttAndroidClient(mContext.getApplicationContext(), "tcp://" + pagePageHomeBean.getInfo().getHost(), pagePageHomeBean.getInfo().getClientId());
                    // Only the first topic whose actions equal "R" is used; if none matches, the
                    // initial value is passed on unchanged.
                    String rTopic = "";
                    for (int i = 0; i < pagePageHomeBean.getInfo().getTopics().size(); i++) {
                        if (pagePageHomeBean.getInfo().getTopics().get(i).getActions().equals("R")) {
                            rTopic = pagePageHomeBean.getInfo().getTopics().get(i).getTopic();
                            break;
                        }
                    }
                    // The MQTT callback refills this list and the timer reads it. index is a
                    // one-element array so that the anonymous classes can advance the index.
                    List<MessageArrivedBean.Data> messageArrivedBeanDataList = new ArrayList<MessageArrivedBean.Data>();
                    int[] index = {0};
                    // Every 1000 ms, starting at once, shows the next avatar on the UI thread and
                    // wraps to 0 after the last. With 3 entries the order is 0, 1, 2, 0, each
                    // shown for a second. Ticks do nothing while the fragment has no activity, nor
                    // once its view is gone (a tick posted just before the timer was cancelled).
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (getView() != null && messageArrivedBeanDataList.size() > 0) {
                                            Glide.with(mContext).load(messageArrivedBeanDataList.get(index[0])
                                                    .getMonkAvatar()).error(R.drawable.ic_default)
                                                    .placeholder(R.drawable.ic_default).into(rivHead);
                                            headLiveId = messageArrivedBeanDataList.get(index[0]).getLiveId();
                                            index[0]++;
                                            if (index[0] >= messageArrivedBeanDataList.size()) {
                                                index[0] = 0;
                                            }
                                        }
                                    }
                                });
                            }
                        }
                    }, 0, 1000);
                    // MqttSimple is given the client, the credentials and the topic, and connect()
                    // is called on it at once. Each message reaches messageArrived as a string
                    // that Gson turns into a MessageArrivedBean.
                    new MqttSimple(mqttAndroidClient, pagePageHomeBean.getInfo().getUsername(), pagePageHomeBean.getInfo().getPassword(), rTopic, new MqttSimple.MqqtClientCallBack() {
                        @Override
                        public void messageArrived(String data) {
                            MessageArrivedBean messageArrivedBean = gson.fromJson(data, MessageArrivedBean.class);
                            List<MessageArrivedBean.Data> datalist = messageArrivedBean.getData();
                            // A non-empty list shows the head frame, runs the pulse and plays
                            // head.svga. An empty one hides the frame and pauses the pulse, which
                            // keeps its place for the next resume.
                            if (messageArrivedBean.getData().size() > 0) {
                                flHead.setVisibility(View.VISIBLE);
                                // Checked so that a running pulse is not restarted mid-cycle; a
                                // paused one, which still counts as running, is resumed.
                                if (headPulse.isPaused()) {
                                    headPulse.resume();
                                } else if (!headPulse.isRunning()) {
                                    headPulse.start();
                                }
                                // A new parser decodes the asset on each non-empty message. The
                                // result is applied only if mSVGAImage is still bound, since
                                // unbind sets it to null.
                                SVGAParser parser = new SVGAParser(mContext);
                                parser.decodeFromAssets("head.svga", new SVGAParser.ParseCompletion() {
                                    @Override
                                    public void onComplete(SVGAVideoEntity videoItem) {
                                        if (mSVGAImage != null) {
                                            mSVGAImage.setVideoItem(videoItem);
                                            mSVGAImage.stepToFrame(0, true);
                                        }
                                    }

                                    @Override
                                    public void onError() {
                                        Log.e("SVGAParser", "onError");
                                    }
                                });
                            } else {
                                flHead.setVisibility(View.GONE);
                                if (headPulse.isRunning()) {
                                    headPulse.pause();
                                }
                            }
                            // The list is replaced in place because the timer holds this same
                            // object, and index is reset so the next tick starts at entry 0.
                            // Without the reset, a 5-entry list left at index 4 followed by a
                            // 2-entry list would make the tick read entry 4 and throw.
                            messageArrivedBeanDataList.clear();
                            messageArrivedBeanDataList.addAll(datalist);
                            index[0] = 0;
                        }
                    }).connect();
                }
            }

            @Override
            public void onError(String error) {
                srl.finishRefresh();
                WaitUI.cancel();
                ToastUtil.showShort(mContext, error);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The avatar timer and the live-list client end with the view they update.
        if (mqttAndroidClient != null) {
            // Timer and client are created together, so the client check covers both. A failing
            // disconnect is only logged and cleanup continues. Clearing the field lets a new view
            // build a fresh client on its next load.
            timer.cancel();
            try {
                mqttAndroidClient.disconnect();
            } catch (MqttException e) {
                e.printStackTrace();
            }
            mqttAndroidClient.unregisterResources();
            mqttAndroidClient = null;
        }
    }

    private void sib_simple_usage(List<String> list) {
        // Each page is a FIT_XY ImageView into which Glide loads that page's URL; the banner turns
        // every 5000 ms.
        rib_simple_usage.setPages(new CustomBanner.ViewCreator<String>() {
                                      @Override
                                      public View createView(Context context, int position) {
                                          ImageView imageView = new ImageView(context);
                                          imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                          return imageView;
                                      }

                                      @Override
                                      public void updateUI(Context context, View view, int position, String data) {
                                          Glide.with(context).load(data).into((ImageView) view);
                                      }
                                  }
                , list).startTurning(5000);
    }

    /**
     * One list row: the whole home-page response plus an item type that Home1Adapter reads through
     * getItemType to choose the row's layout. Every row from one load holds the same response
     * object.
     */
    public class F1 implements MultiItemEntity {
        public PagePageHomeBean pagePageHomeBean;
        int type;

        public F1(int type, PagePageHomeBean pagePageHomeBean) {
            this.type = type;
            this.pagePageHomeBean = pagePageHomeBean;
        }

        @Override
        public int getItemType() {
            return type;
        }
    }
}
