/*
 * Shows a banner header above a two-column grid of videos with videoType 1, and opens
 * VideoDetailActivity when an item is tapped. initView inflates the banner header, attaches it to
 * the adapter and registers the refresh and load-more listeners. initData and each refresh load
 * both the banner and page 1 of the list, while load-more fetches only the next page. video_banner
 * rebuilds mData from the server's pictures and restarts the banner through sib_simple_usage.
 * video_list replaces or appends rows depending on pageNum.
 */
package com.meldalia.pssp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.meldalia.pssp.R;
import com.meldalia.pssp.activity.VideoDetailActivity;
import com.meldalia.pssp.adapter.LzAdapter;
import com.meldalia.pssp.base.BaseFragment;
import com.meldalia.pssp.base.BaseObserver;
import com.meldalia.pssp.bean.VideoBannerBean;
import com.meldalia.pssp.bean.VideoListBean;
import com.meldalia.pssp.http.HttpAction;
import com.meldalia.pssp.util.IntentUtils;
import com.meldalia.pssp.util.SpUtils;
import com.meldalia.pssp.util.ToastUtil;
import com.meldalia.pssp.widget.RadiusImageBanner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentLz extends BaseFragment {

    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    public static FragmentLz getIntense() {
        return new FragmentLz();
    }

    private LzAdapter lzAdapter;
    /**
     * Found inside the header view, not in the fragment layout, so FragmentLz_ViewBinding does not
     * bind it.
     */
    private RadiusImageBanner rib_simple_usage;
    /**
     * Banner source list, refilled by video_banner and handed to the banner by sib_simple_usage.
     */
    private List<BannerItem> mData = new ArrayList<>();

    private int pageNum = 1;
    private int pageSize = 10;

    @Override
    protected void initView() {
        // Inflated without a parent so it can be added as the adapter's header row.
        View headView = LayoutInflater.from(mContext).inflate(R.layout.head_banner_layout, null, false);
        rib_simple_usage = headView.findViewById(R.id.rib_simple_usage);

        rlv.setLayoutManager(new GridLayoutManager(mContext, 2));
        rlv.setAdapter(lzAdapter = new LzAdapter());
        lzAdapter.addHeaderView(headView);
        lzAdapter.openLoadAnimation();

        lzAdapter.setOnItemClickListener((adapter, view, position) -> {
            // getData() holds only the video rows; the adapter keeps the header apart from them.
            VideoListBean.RowsBean rowsBean = (VideoListBean.RowsBean) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            // Stored with putInt under "videoId", the key VideoDetailActivity reads.
            bundle.putInt("videoId", rowsBean.getVideoId());
            IntentUtils.toClass(mContext, VideoDetailActivity.class, bundle);
        });
        srl.setOnRefreshListener(refreshLayout -> {
            // A refresh reloads the banner as well, while load-more below leaves it alone.
            pageNum = 1;
            video_banner();
            video_list();
        });
        srl.setOnLoadMoreListener(refreshLayout -> {
            pageNum++;
            video_list();
        });
    }

    @Override
    protected void initData() {
        video_banner();
        video_list();
    }

    /**
     * Runs after each successful banner load, so the banner gets the rebuilt list and starts
     * scrolling again. Its item click handler does nothing.
     */
    private void sib_simple_usage() {
        rib_simple_usage.setSource(mData)
                .setOnItemClickListener((view, item, position) -> {

                })
                .setIsOnePageLoop(false)//设置是否一页轮播
                .startScroll();
    }

    /**
     * 视频banner
     */
    public void video_banner() {
        HttpAction.getInstance().video_banner().subscribe(new BaseObserver<VideoBannerBean>() {
            @Override
            public void onSuccess(VideoBannerBean videoBannerBean) {
                // Cleared first so that a refresh replaces the old banner items instead of adding
                // to them.
                mData.clear();
                for (int i = 0; i < videoBannerBean.getData().size(); i++) {
                    BannerItem bannerItem = new BannerItem();
                    bannerItem.imgUrl = videoBannerBean.getData().get(i).getPicUrl();
                    // Titles are left empty; only the picture URL comes from the server.
                    bannerItem.title = "";
                    mData.add(bannerItem);
                }
                sib_simple_usage();
            }

            @Override
            public void onError(String data) {
                ToastUtil.showShort(mContext, data);
            }
        });
    }


    /**
     * 视频列表
     */
    public void video_list() {
        Map<String, String> map = new HashMap<>();
        // consumerId is read with -1 as the fallback, cast to int and sent as text.
        map.put("consumerId", "" + (int) SpUtils.get(mContext, "consumerId", -1));
        map.put("videoType", "1");
        map.put("pageNum", "" + pageNum);
        map.put("pageSize", "" + pageSize);
        HttpAction.getInstance().video_list(map).subscribe(new BaseObserver<VideoListBean>() {
            @Override
            public void onSuccess(VideoListBean videoListBean) {
                // Page 1 replaces the rows. Later pages append unless the adapter already holds
                // total rows; then the toast shows and pageNum steps back. Example: 20 rows of
                // total 20 on a request for page 3 returns pageNum to 2.
                if (pageNum == 1) {
                    lzAdapter.replaceData(videoListBean.getRows());
                } else {
                    if (lzAdapter.getData().size() >= videoListBean.getTotal()) {
                        ToastUtil.showShort(mContext, getResources().getString(R.string.tips_no_data));
                        pageNum--;
                    } else {
                        lzAdapter.addData(videoListBean.getRows());
                    }
                }
                srl.finishRefresh();
                srl.finishLoadMore();
            }

            @Override
            public void onError(String data) {
                // Both finish calls are made because one callback serves refresh and load-more
                // alike.
                ToastUtil.showShort(mContext, data);
                srl.finishRefresh();
                srl.finishLoadMore();
            }
        });
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_lz_layout;
    }

    /**
     * Multi-type entity that reports the item type given to its constructor.
     */
    public class TypedItemEntity implements MultiItemEntity {
        int type;

        public TypedItemEntity(int type) {
            this.type = type;
        }

        @Override
        public int getItemType() {
            return type;
        }
    }
}
