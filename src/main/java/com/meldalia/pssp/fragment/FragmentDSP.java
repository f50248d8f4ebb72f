/*
 * Shows a two-column grid of videos fetched page by page from video_list with videoType 2, and
 * opens DspDetailActivity when an item is tapped. initView sets up the grid and the refresh and
 * load-more listeners, which both adjust pageNum and call video_list(). initData makes the first
 * request. The list callback uses pageNum to choose between replacing and appending, and steps
 * pageNum back when nothing can be added or a load-more fails. video_info fetches one video's
 * details behind a wait dialog.
 */
package com.meldalia.pssp.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.meldalia.pssp.R;
import com.meldalia.pssp.activity.DspDetailActivity;
import com.meldalia.pssp.adapter.DSPAdapter;
import com.meldalia.pssp.base.BaseFragment;
import com.meldalia.pssp.base.BaseObserver;
import com.meldalia.pssp.bean.VideoInfoBean;
import com.meldalia.pssp.bean.VideoListBean;
import com.meldalia.pssp.http.HttpAction;
import com.meldalia.pssp.util.DensityUtil;
import com.meldalia.pssp.util.GridSpacingItemDecoration;
import com.meldalia.pssp.util.IntentUtils;
import com.meldalia.pssp.util.SpUtils;
import com.meldalia.pssp.util.ToastUtil;
import com.meldalia.pssp.widget.WaitUI;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

public class FragmentDSP extends BaseFragment {

    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    /**
     * Returns a new instance on each call, with no arguments set.
     */
    public static FragmentDSP getIntense() {
        return new FragmentDSP();
    }

    private DSPAdapter dspAdapter;
    /**
     * Page index starts at 1. Refresh resets it to 1, load-more increments it, and it steps back
     * when the server has no more rows or a load-more fails.
     */
    private int pageNum = 1;
    /**
     * Sent as the page size, so a full page grows the list by ten rows.
     */
    private int pageSize = 10;

    @Override
    protected void initView() {
        // The two columns match the column count given to GridSpacingItemDecoration below.
        rlv.setLayoutManager(new GridLayoutManager(mContext, 2));
        rlv.setAdapter(dspAdapter = new DSPAdapter());
        int space = DensityUtil.dip2px(mContext, 7);
        int edges = DensityUtil.dip2px(mContext, 7);
        rlv.addItemDecoration(new GridSpacingItemDecoration(2, space, edges, false));

        dspAdapter.setOnItemClickListener((adapter, view, position) -> {
            VideoListBean.RowsBean rowsBean = (VideoListBean.RowsBean) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            // The id is stored with putSerializable under "videoId", which is the key
            // DspDetailActivity has to read.
            bundle.putSerializable("videoId", rowsBean.getVideoId());
            IntentUtils.toClass(mContext, DspDetailActivity.class, bundle);
        });

        srl.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            video_list();
        });
        srl.setOnLoadMoreListener(refreshLayout -> {
            pageNum++;
            video_list();
        });
    }

    @Override
    protected void initData() {
        video_list();
    }

    /**
     * 视频详情
     */
    public void video_info(int videoId) {
        Map<String, String> map = new HashMap<>();
        map.put("videoId", videoId + "");
        WaitUI.show(mContext);
        HttpAction.getInstance().video_info(map).subscribe(new BaseObserver<VideoInfoBean>() {
            @Override
            public void onSuccess(VideoInfoBean videoInfoBean) {
                WaitUI.cancel();
                videoInfoBean.getData();
            }

            @Override
            public void onError(String data) {
                WaitUI.cancel();
                ToastUtil.showShort(mContext, data);
            }
        });
    }

    /**
     * 短视频列表
     */
    public void video_list() {
        Map<String, String> map = new HashMap<>();
        // consumerId is read from SpUtils with -1 as the fallback, cast to int and sent as text.
        map.put("consumerId", "" + (int) SpUtils.get(mContext, "consumerId", -1));
        map.put("videoType", "2");
        map.put("pageNum", "" + pageNum);
        map.put("pageSize", "" + pageSize);
        HttpAction.getInstance().video_list(map).subscribe(new BaseObserver<VideoListBean>() {
            @Override
            public void onSuccess(VideoListBean videoListBean) {
                // pageNum is read when the response arrives, not when the request was sent, so a
                // refresh or load-more fired in between changes which branch runs.
                if (pageNum == 1) {
                    dspAdapter.replaceData(videoListBean.getRows());
                } else {
                    // The check runs before adding. Example: with total 23, pages 1 to 3 fill 23
                    // rows; the request for page 4 then finds 23 >= 23, shows the no-data toast
                    // and steps pageNum back to 3.
                    if (dspAdapter.getData().size() >= videoListBean.getTotal()) {
                        ToastUtil.showShort(mContext, getResources().getString(R.string.tips_no_data));
                        pageNum--;
                    } else {
                        dspAdapter.addData(videoListBean.getRows());
                    }
                }
                // Both are finished because this one callback serves refresh and load-more alike.
                srl.finishRefresh();
                srl.finishLoadMore();
            }

            @Override
            public void onError(String data) {
                // Page 1 is never decremented, so a failed refresh leaves pageNum at 1.
                if (pageNum > 1) pageNum--;
                ToastUtil.showShort(mContext, data);
                srl.finishRefresh();
                srl.finishLoadMore();
            }
        });
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_dsp_layout;
    }
}
