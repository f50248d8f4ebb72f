/*
 * Shows a vertically paged, full-screen video feed with two tabs, one backed by video_followList
 * and one by video_infoList, with pull-to-refresh and load-more paging. Selecting a tab sets type,
 * resets pageNum and fetches a page into the adapter. When the screen is opened with a videoId,
 * video_info fetches that video first so it can be prepended to the first page of the general
 * list. PagerLayoutManager callbacks start the video on the page that comes into view and stop the
 * one left behind. Each page change also refetches that video's details to repaint its row, and
 * row buttons open the creator page, follow, toggle the star or share, each updating the row's
 * views in place when the request succeeds.
 */
package com.meldalia.pssp.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.meldalia.pssp.R;
import com.meldalia.pssp.adapter.DspDetailAdapter;
import com.meldalia.pssp.base.BaseActivity;
import com.meldalia.pssp.base.BaseBean;
import com.meldalia.pssp.base.BaseObserver;
import com.meldalia.pssp.bean.VideoInfoBean;
import com.meldalia.pssp.bean.VideoInfoListBean;
import com.meldalia.pssp.http.HttpAction;
import com.meldalia.pssp.util.CopyUtils;
import com.meldalia.pssp.util.DensityUtil;
import com.meldalia.pssp.util.IntentUtils;
import com.meldalia.pssp.util.ShareUtils;
import com.meldalia.pssp.util.ToastUtil;
import com.meldalia.pssp.widget.OnViewPagerListener;
import com.meldalia.pssp.widget.PagerLayoutManager;
import com.meldalia.pssp.widget.SentimentShareDialog;
import com.meldalia.pssp.widget.WaitUI;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DspDetailActivity extends BaseActivity {

    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.ll_video_status)
    LinearLayout llVideoStatus;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    private DspDetailAdapter dspDetailAdapter;
    private IjkVideoView mVideoView;
    /**
     * Tab titles appended by liveTab; each index is also that tab's view id and the type value it
     * selects.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Current page, 1-based. Refresh and tab selection reset it to 1 and load-more increments it.
     * It is rolled back when a load fails or nothing more remains.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * 0 selects the follow list and any other value the general list. It is set from the selected
     * tab index, and liveTab starts on 1.
     */
    private int type = 1;
    /**
     * Video the screen was opened for, or -1 when the intent has no videoId extra.
     */
    private int videoId;
    /**
     * Details fetched by video_info for the launching video, added ahead of the first page's rows
     * in video_infoList.
     */
    private VideoInfoBean.DataBean dataBean;
    /**
     * Stays true until video_infoList first succeeds on page 1. While it is set, the general tab
     * routes through video_info, and the first page is appended rather than replacing the list.
     */
    private boolean isFirst = true;

    @Override
    public int setLayout() {
        return R.layout.activity_dsp;
    }

    @Override
    public void initView() {
        videoId = getIntent().getIntExtra("videoId", -1);
        // PagerLayoutManager reports page snaps and releases through OnViewPagerListener, which
        // drives playback and detail refreshes below.
        PagerLayoutManager linearLayoutManager = new PagerLayoutManager(this, LinearLayoutManager.VERTICAL);
        rlv.setLayoutManager(linearLayoutManager);
        dspDetailAdapter = new DspDetailAdapter();
        rlv.setAdapter(dspDetailAdapter);
        linearLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            // Only starts playback for the first page; unlike onPageSelected it does not refetch
            // that row's details.
            @Override
            public void onInitComplete(View itemView) {
                //初始化播放第一条视频
                playVideo(0, itemView);
            }

            @Override
            public void onPageSelected(int position, boolean isBottom, View itemView) {
                playVideo(position, itemView);
                // Every page change refetches details for the new item and repaints that row.
                VideoInfoBean.DataBean item = dspDetailAdapter.getData().get(position);
                video_info1(item.getVideoId(), position);

            }

            @Override
            public void onPageRelease(boolean isNext, int position, View itemView) {
                // Stops the player on the page scrolled away from, so it does not keep playing off
                // screen.
                releaseVideo(itemView);
            }
        });
        dspDetailAdapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            // The row's data object comes from the adapter's own list, so status and count changes
            // made by star and star_p on it carry over to later taps.
            VideoInfoBean.DataBean item = (VideoInfoBean.DataBean) quickAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.riv_head:
                    Bundle bundle = new Bundle();
                    bundle.putInt("monkId", item.getMonkId());
                    IntentUtils.toClass(mContext, LivePersonDetailActivity.class, bundle);
                    break;
                case R.id.iv_add_focus:
                    follow(item.getMonkId(), position);
                    break;
                case R.id.tv_add_star:
                    // starStatus 0 is treated as already starred: star_p switches to the normal
                    // icon and decrements, while star switches to the pressed icon and increments.
                    if (item.getStarStatus() == 0) {
                        star_p(item.getVideoId(), item, position);
                    } else {
                        star(item.getVideoId(), item, position);
                    }
                    break;
                case R.id.tv_share:
                    SentimentShareDialog sentimentShareDialog = new SentimentShareDialog(mContext);
                    sentimentShareDialog.setClick(new SentimentShareDialog.ClickCallBack() {
                        @Override
                        public void wx() {
                            // All three share actions build the same link from the videoId. The
                            // two wXSceneWeb calls differ only in the boolean they pass, and
                            // savePic copies the link to the clipboard.
                            String url = "https://share.example/mobile/video?videoId=" + item.getVideoId();
                            ShareUtils.wXSceneWeb(url, item.getVideoName(), true, item.getVideoPic());
                        }

                        @Override
                        public void wxment() {
                            String url = "https://share.example/mobile/video?videoId=" + item.getVideoId();
                            ShareUtils.wXSceneWeb(url, item.getVideoName(), false, item.getVideoPic());
                        }

                        @Override
                        public void savePic() {
                            String url = "https://share.example/mobile/video?videoId=" + item.getVideoId();
                            CopyUtils.copyContentToClipboard(url, mContext);
                        }
                    });
                    sentimentShareDialog.show();
                    break;
            }
        });
        srl.setOnRefreshListener(refreshLayout -> {
            // Refresh always restarts at page 1 of whichever list the selected tab shows.
            pageNum = 1;
            if (type == 0) {
                video_followList();
            } else {
                video_infoList();
            }
        });
        srl.setOnLoadMoreListener(refreshLayout -> {
            // pageNum is bumped before the request. The success handlers undo it when nothing more
            // is available, and the error handlers when the load fails.
            pageNum++;
            if (type == 0) {
                video_followList();
            } else {
                video_infoList();
            }
        });
        liveTab();
    }

    @Override
    public void initData() {
        ivBack.setOnClickListener(v -> finish());
    }

    /**
     * Builds one tab per title in list, each a vertical container holding the title and an
     * underline hidden by default. It then selects index 1, whose selector call triggers the
     * screen's first load.
     */
    public void liveTab() {
        list.add("关注");
        list.add("推荐");
        for (int i = 0; i < list.size(); i++) {
            String s = list.get(i);
            LinearLayout ll = new LinearLayout(mContext);
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            ll.setLayoutParams(lp2);
            // The container's id is its index, and the click handler compares it with each child's
            // id to find the tapped tab's position.
            ll.setId(i);
            ll.setOrientation(LinearLayout.VERTICAL);
            ll.setGravity(Gravity.CENTER);
            TextView tv = new TextView(mContext);
            tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tv.setId(i);
            tv.setText(s);
            tv.setTextColor(mContext.getResources().getColor(R.color.white));
            tv.setTextSize(16);
            ll.addView(tv);
            View line = new View(mContext);
            // Underline is 18 by 3 dp; the top margin of 6 is in raw pixels, not dp.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtil.dip2px(mContext, 18), DensityUtil.dip2px(mContext, 3));
            lp.topMargin = 6;
            line.setLayoutParams(lp);
            line.setBackground(mContext.getResources().getDrawable(R.drawable.shape_active_bottom_w_line));
            line.setVisibility(View.GONE);
            ll.addView(line);
            llVideoStatus.addView(ll);
            ll.setOnClickListener(v -> {
                // Tapping the already selected tab still calls selector, so it reloads that tab
                // from page 1.
                for (int j = 0; j < llVideoStatus.getChildCount(); j++) {
                    if (v.getId() == llVideoStatus.getChildAt(j).getId()) {
                        selector(llVideoStatus, j);
                    }
                }
            });
        }
        // Starting on index 1 sends the first load to the general list, or to video_info when a
        // videoId was passed.
        selector(llVideoStatus, 1);
    }

    /**
     * Highlights the tab at index id with larger bold text and a visible underline and resets all
     * others to the plain style. For the selected tab it also sets type, resets pageNum and
     * reloads that tab's list.
     */
    private void selector(LinearLayout linearLayout, int id) {
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            LinearLayout tabl = (LinearLayout) linearLayout.getChildAt(i);
            TextView tab = (TextView) tabl.getChildAt(0);
            View line = tabl.getChildAt(1);
            if (i == id) {
                tab.setTextSize(19);
                tab.getPaint().setFakeBoldText(true);
                line.setVisibility(View.VISIBLE);
                type = id;
                pageNum = 1;
                // Only the general tab, with a videoId present and isFirst still set, goes through
                // video_info. Once video_infoList has succeeded on page 1, returning to that tab
                // fetches the plain list.
                if (videoId == -1) {
                    if (type == 0) {
                        video_followList();
                    } else {
                        video_infoList();
                    }
                } else {
                    if (type == 0) {
                        video_followList();
                    } else {
                        if (isFirst) {
                            video_info(videoId);
                        } else {
                            video_infoList();
                        }
                    }
                }
            } else {
                tab.setTextSize(16);
                tab.getPaint().setFakeBoldText(false);
                line.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Keeps the started player in mVideoView so onResume and onPause act on the visible page. A
     * null itemView leaves the previously stored player in place.
     */
    private void playVideo(int position, View itemView) {
        if (itemView != null) {
            mVideoView = itemView.findViewById(R.id.video_view);
            mVideoView.start();
        }
    }

    private void releaseVideo(View itemView) {
        if (itemView != null) {
            IjkVideoView videoView = itemView.findViewById(R.id.video_view);
            videoView.stopPlayback();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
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
        // Releases the player held by the shared VideoViewManager and dismisses any wait indicator
        // still showing from a pending request.
        VideoViewManager.instance().releaseVideoPlayer();
        WaitUI.cancel();
    }

    /**
     * Fetches the launching video's details and stores them in dataBean, then loads the first list
     * page. This order lets video_infoList prepend them. On error the list is not requested at
     * all.
     */
    public void video_info(int videoId) {
        Map<String, String> map = new HashMap<>();
        map.put("videoId", "" + videoId);
        WaitUI.show(mContext);
        HttpAction.getInstance().video_info(map)
                .subscribe(new BaseObserver<VideoInfoBean>() {
                    @Override
                    public void onSuccess(VideoInfoBean data) {
                        WaitUI.cancel();
                        dataBean = data.getData();
                        video_infoList();
                    }

                    @Override
                    public void onError(String s) {
                        WaitUI.cancel();
                        ToastUtil.showShort(mContext, s);
                    }
                });
    }

    /**
     * Refetches one video's details and rewrites the visible row at position. The follow button is
     * hidden when followStatus is 0 and the star icon is pressed when starStatus is 0; the share
     * count, name and introduction are set from the response.
     */
    public void video_info1(int videoId, int position) {
        Map<String, String> map = new HashMap<>();
        map.put("videoId", "" + videoId);
        WaitUI.show(mContext);
        HttpAction.getInstance().video_info(map)
                .subscribe(new BaseObserver<VideoInfoBean>() {
                    @Override
                    public void onSuccess(VideoInfoBean data) {
                        WaitUI.cancel();

                        ImageView ivFocus = (ImageView) dspDetailAdapter.getViewByPosition(rlv,
                                position, R.id.iv_add_focus);
                        TextView tvNum = (TextView) dspDetailAdapter.getViewByPosition(rlv,
                                position, R.id.tv_add_star);
                        TextView tvShare = (TextView) dspDetailAdapter.getViewByPosition(rlv,
                                position, R.id.tv_share);
                        TextView tvName = (TextView) dspDetailAdapter.getViewByPosition(rlv,
                                position, R.id.tv_name);
                        TextView tvContent = (TextView) dspDetailAdapter.getViewByPosition(rlv,
                                position, R.id.tv_content);

                        if (data.getData().getFollowStatus() == 0) {
                            ivFocus.setVisibility(View.GONE);
                        } else {
                            ivFocus.setVisibility(View.VISIBLE);
                        }

                        if (data.getData().getStarStatus() == 0) {
                            Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_dsp_star_pressed);
                            // Compound drawables are drawn only with bounds set, so they are sized
                            // to the drawable's minimum width and height before being attached
                            // above the text.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvNum.setCompoundDrawablePadding(4);
                            tvNum.setCompoundDrawables(null, drawable, null, null);
                        } else {
                            Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_dsp_star_normal);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvNum.setCompoundDrawablePadding(4);
                            tvNum.setCompoundDrawables(null, drawable, null, null);
                        }
                        tvShare.setText("" + data.getData().getShareNum());
                        tvName.setText(data.getData().getVideoName());
                        // A null or empty introduction becomes an empty string before
                        // Html.fromHtml parses it.
                        tvContent.setText(Html.fromHtml(!TextUtils.isEmpty(data.getData().getVideoIntroduce()) ? data.getData().getVideoIntroduce() : ""));

                    }

                    @Override
                    public void onError(String s) {
                        WaitUI.cancel();
                        ToastUtil.showShort(mContext, s);
                    }
                });
    }

    /**
     * Loads one page of the general list with videoType 2 at the current pageNum. On the first
     * page-1 success, dataBean is appended when present, followed by the rows, and isFirst is
     * cleared. Later page-1 results replace the whole list.
     */
    public void video_infoList() {
        Map<String, String> map = new HashMap<>();
        map.put("videoType", "2");
        map.put("pageNum", "" + pageNum);
        map.put("pageSize", "" + pageSize);
        HttpAction.getInstance().video_infoList(map)
                .subscribe(new BaseObserver<VideoInfoListBean>() {
                    @Override
                    public void onSuccess(VideoInfoListBean data) {
                        if (pageNum == 1) {
                            if (isFirst) {
                                isFirst = false;
                                if (dataBean != null) {
                                    dspDetailAdapter.addData(dataBean);
                                }
                                dspDetailAdapter.addData(data.getRows());
                            } else {
                                dspDetailAdapter.replaceData(data.getRows());
                            }
                        } else {
                            // End detection compares the count already shown with total, before
                            // adding. Example with total 25 and pageSize 10: page 3 arrives while
                            // 20 are shown and is added, making 25. Page 4 then finds 25 >= 25,
                            // shows the no-data tip and returns pageNum to 3.
                            if (dspDetailAdapter.getData().size() >= data.getTotal()) {
                                ToastUtil.showShort(mContext, getResources().getString(R.string.tips_no_data));
                                pageNum--;
                            } else {
                                dspDetailAdapter.addData(data.getRows());
                            }
                        }
                        // Both finish calls run whichever gesture started the request, so the
                        // indicator stops in every case.
                        srl.finishRefresh();
                        srl.finishLoadMore();
                    }

                    @Override
                    public void onError(String s) {
                        // Page 1 is never decremented, so a failed refresh or first load leaves
                        // pageNum at 1.
                        if (pageNum > 1) pageNum--;
                        ToastUtil.showShort(mContext, s);
                        srl.finishRefresh();
                        srl.finishLoadMore();
                    }
                });
    }

    /**
     * Same paging as video_infoList for the follow list, without the dataBean prepend or isFirst
     * handling. A null rows field clears the list whatever page was requested.
     */
    public void video_followList() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", "" + pageNum);
        map.put("pageSize", "" + pageSize);
        HttpAction.getInstance().video_followList(map)
                .subscribe(new BaseObserver<VideoInfoListBean>() {
                    @Override
                    public void onSuccess(VideoInfoListBean data) {
                        if (data.getRows() != null) {
                            if (pageNum == 1) {
                                dspDetailAdapter.replaceData(data.getRows());
                            } else {
                                if (dspDetailAdapter.getData().size() >= data.getTotal()) {
                                    ToastUtil.showShort(mContext, getResources().getString(R.string.tips_no_data));
                                    pageNum--;
                                } else {
                                    dspDetailAdapter.addData(data.getRows());
                                }
                            }
                        } else {
                            dspDetailAdapter.replaceData(new ArrayList<>());
                        }
                        srl.finishRefresh();
                        srl.finishLoadMore();
                    }

                    @Override
                    public void onError(String s) {
                        if (pageNum > 1) pageNum--;
                        ToastUtil.showShort(mContext, s);
                        srl.finishRefresh();
                        srl.finishLoadMore();
                    }
                });
    }

    /**
     * Sends starStatus 2 to the star endpoint. On success it shows the pressed icon and the count
     * plus one, then stores starStatus 0 and the new count on item, so the next tap routes to
     * star_p.
     */
    public void star(int fileId, VideoInfoBean.DataBean item, int position) {
        Map<String, String> map = new HashMap<>();
        map.put("fileId", "" + fileId);
        map.put("starStatus", "" + 2);
        WaitUI.show(mContext);
        HttpAction.getInstance().star(map)
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        WaitUI.cancel();

                        TextView tvNum = (TextView) dspDetailAdapter.getViewByPosition(rlv,
                                position, R.id.tv_add_star);

                        Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_dsp_star_pressed);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvNum.setCompoundDrawablePadding(4);
                        tvNum.setCompoundDrawables(null, drawable, null, null);
                        // The shown count is computed from the count before the item is updated on
                        // the next lines. Example: starNum 5 shows 6 and then stores 6.
                        tvNum.setText("" + (item.getStarNum() + 1));
                        item.setStarStatus(0);
                        item.setStarNum(item.getStarNum() + 1);
                    }

                    @Override
                    public void onError(String s) {
                        WaitUI.cancel();
                        ToastUtil.showShort(mContext, s);
                    }
                });
    }

    /**
     * Mirror of star through the star_p endpoint, also sending starStatus 2. On success it shows
     * the normal icon and the count minus one and stores starStatus 1. Example: starNum 5 shows
     * and stores 4.
     */
    public void star_p(int fileId, VideoInfoBean.DataBean item, int position) {
        Map<String, String> map = new HashMap<>();
        map.put("fileId", "" + fileId);
        map.put("starStatus", "" + 2);
        WaitUI.show(mContext);
        HttpAction.getInstance().star_p(map)
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        WaitUI.cancel();


                        TextView tvNum = (TextView) dspDetailAdapter.getViewByPosition(rlv,
                                position, R.id.tv_add_star);
                        Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_dsp_star_normal);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvNum.setCompoundDrawablePadding(4);
                        tvNum.setCompoundDrawables(null, drawable, null, null);
                        tvNum.setText("" + (item.getStarNum() - 1));
                        item.setStarStatus(1);
                        item.setStarNum(item.getStarNum() - 1);

                    }

                    @Override
                    public void onError(String s) {
                        WaitUI.cancel();
                        ToastUtil.showShort(mContext, s);
                    }
                });
    }

    /**
     * Follows by the row's monkId and hides that row's follow button on success. The adapter item
     * is not changed, so a later video_info1 refetch decides the button's visibility again.
     */
    public void follow(int id, int position) {
        Map<String, String> map = new HashMap<>();
        map.put("monkId", "" + id);
        WaitUI.show(mContext);
        HttpAction.getInstance().follow(map)
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        WaitUI.cancel();
                        ImageView iv_focus = (ImageView) dspDetailAdapter.getViewByPosition(rlv,
                                position, R.id.iv_add_focus);
                        iv_focus.setVisibility(View.GONE);

                    }

                    @Override
                    public void onError(String s) {
                        WaitUI.cancel();
                        ToastUtil.showShort(mContext, s);
                    }
                });
    }
}
