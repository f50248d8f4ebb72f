/*
 * Renders the home feed as a multi-type list in which each Fragment1.F1 item picks one of five
 * section layouts by its item type: recent live streams, a featured activity, videos, books and
 * past activities. Each section reads its data from the item's pagePageHomeBean. On every bind it
 * either builds a fresh nested RecyclerView adapter or fills plain views, then wires navigation.
 * Row taps open a screen with an id in a Bundle, while the 'more' links of the activity, video and
 * past-activity sections post EventBus events instead. The video section keeps its paging state in
 * videoBeanList, a field shared across binds, so rebinding that row restarts the rotation.
 */
package com.meldalia.pssp.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldalia.pssp.R;
import com.meldalia.pssp.activity.ActiveDetailActivity;
import com.meldalia.pssp.activity.DspDetailActivity;
import com.meldalia.pssp.activity.LibraryDetailActivity;
import com.meldalia.pssp.activity.LibraryListActivity;
import com.meldalia.pssp.activity.LiveActivity;
import com.meldalia.pssp.activity.LiveReservationActivity;
import com.meldalia.pssp.activity.RecentLiveActivity;
import com.meldalia.pssp.activity.VideoDetailActivity;
import com.meldalia.pssp.bean.PagePageHomeBean;
import com.meldalia.pssp.entity.F3ChoosePositionEntity;
import com.meldalia.pssp.entity.MainSwitchEntity;
import com.meldalia.pssp.fragment.Fragment1;
import com.meldalia.pssp.lib.view.activity.ReadActivity;
import com.meldalia.pssp.util.DensityUtil;
import com.meldalia.pssp.util.GridSpacingItemDecoration;
import com.meldalia.pssp.util.IntentUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Home1Adapter extends BaseMultiItemQuickAdapter<Fragment1.F1, BaseViewHolder> {


    /**
     * Context from the constructor. This field hides the base adapter's own mContext, so every use
     * below reads the context passed in.
     */
    private Context mContext;
    /**
     * Videos not yet shown by the tv_change rotation. Each bind of the video section refills it
     * from the full list, and each tap consumes it from the front.
     */
    List<PagePageHomeBean.VideoBean> videoBeanList = new ArrayList<>();

    /**
     * The type numbers registered here must match what each F1 item returns from getItemType, and
     * convert switches on the same five numbers.
     */
    public Home1Adapter(Context context, List<Fragment1.F1> data) {
        super(data);
        mContext = context;
        addItemType(0, R.layout.item_home_recent_live_layout);
        addItemType(1, R.layout.item_home_active_layout);
        addItemType(2, R.layout.item_home_video_layout);
        addItemType(3, R.layout.item_home_library_layout);
        addItemType(4, R.layout.item_home_hostory_active_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, Fragment1.F1 item) {
        // Sections with a nested list attach a new layout manager and adapter on every bind, so
        // nested scroll position and selection are not carried across rebinds.
        switch (item.getItemType()) {
            case 0:
                /*
                 *最近直播
                 */
                helper.setOnClickListener(R.id.tv_more, view -> {
                    IntentUtils.toClass(mContext, RecentLiveActivity.class);
                });
                RecyclerView rlv_live = helper.getView(R.id.rlv_live);
                rlv_live.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                HomeLiveAdapter homeLiveAdapter = new HomeLiveAdapter();
                rlv_live.setAdapter(homeLiveAdapter);
                homeLiveAdapter.replaceData(item.pagePageHomeBean.getLive());
                // Only a liveStatus of 1, which opens the reservation screen, or 2, which opens
                // the live screen, navigates; any other status ignores the tap. Both pass liveId
                // as an int extra.
                homeLiveAdapter.setOnItemClickListener((adapter, view, position) -> {
                    PagePageHomeBean.LiveBean liveBean = (PagePageHomeBean.LiveBean) adapter.getData().get(position);
                    if (liveBean.getLiveStatus() == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("liveId", liveBean.getLiveId());
                        IntentUtils.toClass(mContext, LiveReservationActivity.class, bundle);

                    } else if (liveBean.getLiveStatus() == 2) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("liveId", liveBean.getLiveId());
                        IntentUtils.toClass(mContext, LiveActivity.class, bundle);
                    }
                });
                break;
            case 1:
                /*
                 *活动
                 */
                helper.setOnClickListener(R.id.tv_more, view -> {
                    // Posts two events on the default EventBus, the switch first and the position
                    // second, to whichever subscribers are registered at that moment.
                    EventBus.getDefault().post(new MainSwitchEntity(2, 0));
                    EventBus.getDefault().post(new F3ChoosePositionEntity(0));
                });

                // A single bean rather than a list; its fields are read directly, so this section
                // needs it to be non-null.
                PagePageHomeBean.ActivityBean activityBean = item.pagePageHomeBean.getActivity();
                RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_default).error(R.drawable.ic_default);
                Glide.with(mContext).load(activityBean.getActivityPic()).apply(options).into((ImageView) helper.getView(R.id.riv_));
                helper.setText(R.id.tv_titile, activityBean.getActivityName())
                        .setText(R.id.tv_date, activityBean.getStartTime());
                // The whole row, not a child view, opens ActiveDetailActivity with activityId as
                // an int extra.
                helper.itemView.setOnClickListener(view -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("activityId", activityBean.getActivityId());
                    IntentUtils.toClass(mContext, ActiveDetailActivity.class, bundle);
                });
                break;
            case 2:
                /*
                 *视频
                 */
                videoBeanList.clear();
                videoBeanList.addAll(item.pagePageHomeBean.getVideo());
                RecyclerView rlvVideo = helper.getView(R.id.rlv_video);
                rlvVideo.setLayoutManager(new GridLayoutManager(mContext, 2));
                HomeVideoAdapter homeVideoAdapter = new HomeVideoAdapter();
                // Type 1 opens VideoDetailActivity with videoId as an int extra. Type 2 opens
                // DspDetailActivity with the same key stored through putSerializable, so the id
                // arrives boxed. Other types do nothing.
                homeVideoAdapter.setOnItemClickListener((adapter, view, position) -> {
                    PagePageHomeBean.VideoBean videoBean = (PagePageHomeBean.VideoBean) adapter.getData().get(position);
                    if (videoBean.getVideoType() == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("videoId", videoBean.getVideoId());
                        IntentUtils.toClass(mContext, VideoDetailActivity.class, bundle);
                    } else if (videoBean.getVideoType() == 2) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("videoId", videoBean.getVideoId());
                        IntentUtils.toClass(mContext, DspDetailActivity.class, bundle);
                    }
                });
                int space1 = DensityUtil.dip2px(mContext, 9);
                int space2 = DensityUtil.dip2px(mContext, 2);
                // convert can run again on a recycled holder for the same RecyclerView, and
                // decorations stack, so the 9dp and 2dp spacing is added only the first time.
                if (rlvVideo.getItemDecorationCount() == 0) {
                    rlvVideo.addItemDecoration(new GridSpacingItemDecoration(2, space1, space2, false));
                }
                rlvVideo.setAdapter(homeVideoAdapter);
                // The first page holds at most four videos. For example, 10 videos show indices 0
                // to 3, and 3 videos show all three.
                homeVideoAdapter.replaceData(item.pagePageHomeBean.getVideo().subList(0, Math.min(item.pagePageHomeBean.getVideo().size(), 4)));
                helper.setOnClickListener(R.id.tv_more, view -> {
                    // The video 'more' link posts only the switch event, with values 1 and 0, and
                    // no position event.
                    EventBus.getDefault().post(new MainSwitchEntity(1, 0));
                });
                // Worked example with 10 videos: the first tap drops 4, leaving 6, and shows 4;
                // the next drops 4, leaving 2, and shows those 2; the next drops 2, leaving none,
                // so the list refills to 10 and the first 4 show again. The loop removes as many
                // items as the adapter shows, and those always came from the front of
                // videoBeanList.
                helper.setOnClickListener(R.id.tv_change, view -> {
                    // drop the videos shown now, refill from the full list once it runs out
                    for (int i = 0; i < homeVideoAdapter.getData().size(); i++) {
                        videoBeanList.remove(0);
                    }
                    if (videoBeanList.size() <= 0) {
                        videoBeanList.addAll(item.pagePageHomeBean.getVideo());
                    }
                    homeVideoAdapter.replaceData(videoBeanList.subList(0, Math.min(videoBeanList.size(), 4)));

                });

                break;
            case 3:
                /*
                 *书籍
                 */
                helper.setOnClickListener(R.id.tv_more, view -> {
                    IntentUtils.toClass(mContext, LibraryListActivity.class);

                });
                RecyclerView rlvLibrary = helper.getView(R.id.rlv_library);
                rlvLibrary.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
                HomeLibraryAdapter homeLibraryAdapter = new HomeLibraryAdapter();
                rlvLibrary.setAdapter(homeLibraryAdapter);
                // No more than four books show in this section; a list of four or fewer is passed
                // whole.
                if (item.pagePageHomeBean.getBooks().size() > 4) {
                    homeLibraryAdapter.replaceData(item.pagePageHomeBean.getBooks().subList(0, 4));
                } else {
                    homeLibraryAdapter.replaceData(item.pagePageHomeBean.getBooks());
                }

                homeLibraryAdapter.setOnItemClickListener((adapter, view, position) -> {
                    PagePageHomeBean.BooksBean booksBean = (PagePageHomeBean.BooksBean) adapter.getData().get(position);
                    // A booksType of 1 opens ReadActivity with the book's name and URL through a
                    // plain Intent. Any other type opens LibraryDetailActivity with booksId.
                    if (booksBean.getBooksType() == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putString("booksName", booksBean.getBooksName());
                        bundle.putString("booksUrl", booksBean.getBooksUrl());
                        Intent intent = new Intent(mContext, ReadActivity.class);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("booksId", booksBean.getBooksId());
                        IntentUtils.toClass(mContext, LibraryDetailActivity.class, bundle);

                    }
                });
                break;
            case 4:
                /*
                 * 历史活动
                 */
                helper.setOnClickListener(R.id.tv_more, view -> {
                    // Same two-event pattern as the activity section, but the switch's second
                    // value and the position are 2 instead of 0.
                    EventBus.getDefault().post(new MainSwitchEntity(2, 2));
                    EventBus.getDefault().post(new F3ChoosePositionEntity(2));
                });
                RecyclerView rlv_history_active = helper.getView(R.id.rlv_history_active);
                rlv_history_active.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
                HomeHistoryActiveAdapter homeHistoryActiveAdapter = new HomeHistoryActiveAdapter();
                rlv_history_active.setAdapter(homeHistoryActiveAdapter);
                // Every past activity is shown; unlike the video and book sections, there is no
                // four-item cap.
                homeHistoryActiveAdapter.replaceData(item.pagePageHomeBean.getOldActivity());
                // Each entry opens ActiveDetailActivity with its activityId, the same screen the
                // featured activity row opens.
                homeHistoryActiveAdapter.setOnItemClickListener((adapter, view, position) -> {
                    PagePageHomeBean.OldActivityBean oldActivityBean= (PagePageHomeBean.OldActivityBean) adapter.getData().get(position);
                    Bundle bundle = new Bundle();
                    bundle.putInt("activityId", oldActivityBean.getActivityId());
                    IntentUtils.toClass(mContext, ActiveDetailActivity.class, bundle);
                });
                 break;
        }
    }

}
