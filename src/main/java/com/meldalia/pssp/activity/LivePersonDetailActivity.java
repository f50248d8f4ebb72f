/*
 * Shows one live streamer's profile and a two-column grid of their videos or lives, keyed by the
 * "monkId" intent extra. initView builds the grid and asks for the list with tag 2, while initData
 * asks for the profile. Both answers arrive asynchronously and fill their views independently. The
 * follow button's label is the shared state: monk_info sets it from the server's follow status,
 * follow and follow_p rewrite it on success, and onClick reads it to choose which request to send.
 * Tapping a grid item opens a detail screen chosen by the item's type.
 */
package com.meldalia.pssp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.meldalia.pssp.R;
import com.meldalia.pssp.adapter.LivePersonDetailAdapter;
import com.meldalia.pssp.base.BaseActivity;
import com.meldalia.pssp.base.BaseBean;
import com.meldalia.pssp.base.BaseObserver;
import com.meldalia.pssp.bean.MonkInfoBean;
import com.meldalia.pssp.bean.MonkListBean;
import com.meldalia.pssp.http.HttpAction;
import com.meldalia.pssp.util.DensityUtil;
import com.meldalia.pssp.util.IntentUtils;
import com.meldalia.pssp.util.ToastUtil;
import com.meldalia.pssp.widget.WaitUI;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 直播达人详情
 */

public class LivePersonDetailActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_add_focus)
    TextView tvAddFocus;
    @BindView(R.id.ll_video_status)
    LinearLayout llVideoStatus;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.riv_head)
    RadiusImageView rivHead;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Created in initView over lpdList and null before then; monk_list later replaces its data
     * with each response's rows.
     */
    private LivePersonDetailAdapter livePersonDetailAdapter;

    private List<String> list = new ArrayList<>();
    private List<MonkListBean.RowsDTO> lpdList = new ArrayList<>();
    /**
     * Read from the "monkId" extra in both initView and initData. It is -1 when the extra is
     * absent, and that -1 is then sent as-is in every request.
     */
    private int monkId;

    @Override
    public int setLayout() {
        return R.layout.activity_live_person_detail_layout;
    }

    @Override
    public void initView() {
        monkId = getIntent().getIntExtra("monkId",-1);
        // Two columns, with a 7dp spacing handed to the grid decoration as pixels converted for
        // the device density.
        rlv.setLayoutManager(new GridLayoutManager(mContext, 2));
        int spacingInPixels = DensityUtil.dip2px(mContext, 7);
        rlv.addItemDecoration(new GridSpacingItemDecoration(2, spacingInPixels, false));
        rlv.setAdapter(livePersonDetailAdapter = new LivePersonDetailAdapter(lpdList));
        // The first list load uses tag 2, which monk_list turns into type 1 on every returned row.
        monk_list(monkId,2);
        livePersonDetailAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Reads from the adapter's current data, so the position refers to the rows that
            // replaceData last installed.
            MonkListBean.RowsDTO rowsDTO = (MonkListBean.RowsDTO) adapter.getData().get(position);
            // Type 0 items open the past-live detail under the key "liveId", and type 1 items open
            // the video detail under "videoId". Both pass the row's videoId, and any other type
            // does nothing.
            if (rowsDTO.getItemType() == 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("liveId", rowsDTO.getVideoId());
                IntentUtils.toClass(mContext, PreviousPeriodLiveDetailActivity.class, bundle);
            } else if (rowsDTO.getItemType() == 1) {
                Bundle bundle = new Bundle();
                bundle.putInt("videoId", rowsDTO.getVideoId());
                IntentUtils.toClass(mContext, VideoDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public void initData() {
        monkId = getIntent().getIntExtra("monkId",-1);
        monk_info(monkId);
    }

    /**
     * The label text is the only follow state kept on screen. "已关注" means followed, so a tap
     * unfollows; any other text sends a follow, including the layout's initial text before
     * monk_info answers.
     */
    @OnClick({R.id.tv_add_focus})
    public void onClick() {
        if (tvAddFocus.getText().toString().equals("已关注")) {
            follow_p(monkId);
        } else {
            follow(monkId);
        }
    }

    /**
     * Each child of linearLayout must be a LinearLayout whose first child is a TextView and whose
     * second is an underline view, or the casts fail. The checked tab gets 19sp bold text and a
     * visible underline and reloads the list with tag 1 for position 0 or tag 2 otherwise. The
     * other tabs drop to 16sp regular text with the underline gone.
     */
    private void selector(LinearLayout linearLayout, int checkedPosition) {
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            LinearLayout childLayout = (LinearLayout) linearLayout.getChildAt(i);
            TextView textView = (TextView) childLayout.getChildAt(0);
            View vLine = childLayout.getChildAt(1);
            if (i == checkedPosition) {
                textView.setTextSize(19.0F);
                textView.setTextColor(mContext.getResources().getColor(R.color.text_color3));
                textView.getPaint().setFakeBoldText(true); // 字体变粗
                vLine.setVisibility(View.VISIBLE);
                if (checkedPosition == 0) {
                    monk_list(monkId,1);
                } else {
                    monk_list(monkId,2);
                }
                // 联网请求数据。再刷新UI
            } else {
                textView.setTextSize(16.0F);
                textView.setTextColor(mContext.getResources().getColor(R.color.text_color6));
                textView.getPaint().setFakeBoldText(false);
                vLine.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 获取指定直播达人详情
     */
    public void monk_info(int monkId) {
        Map<String, String> params = new HashMap<>();
        // Every parameter goes to the server as a string built by concatenation.
        params.put("monkId", monkId + "");
        HttpAction.getInstance().monk_info(params).subscribe(new BaseObserver<MonkInfoBean>() {
            @Override
            public void onSuccess(MonkInfoBean bean) {
                MonkInfoBean.DataDTO data = bean.getData();
                // Glide shows ic_default while the avatar loads and keeps it if the load fails.
                Glide.with(mContext).load(data.getMonkAvatar()).placeholder(R.drawable.ic_default).error(R.drawable.ic_default).into(rivHead);
                tvName.setText(data.getMonkName());
                tvContent.setText("简介：" + data.getMonkIntroduce());
                // followStatus 0 is shown as already followed; any other value shows the follow
                // prompt.
                if (bean.getData().getFollowStatus()==0) {
                    tvAddFocus.setText("已关注");
                    tvAddFocus.setBackground(getResources().getDrawable(R.drawable.ic_not_focus));
                } else {
                    tvAddFocus.setText("+关注");
                    tvAddFocus.setBackground(getResources().getDrawable(R.drawable.ic_add_focus));
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

    /**
     * 获取直播达人对应视频或直播列表
     */
    public void monk_list(int monkId, int tag) {
        Map<String, String> params = new HashMap<>();
        params.put("monkId", monkId + "");
        params.put("tag", tag + "");
        HttpAction.getInstance().monk_list(params).subscribe(new BaseObserver<MonkListBean>() {
            @Override
            public void onSuccess(MonkListBean bean) {
                // A null row list leaves the grid unchanged; otherwise the rows replace the
                // adapter's contents.
                if (bean.getRows()!=null) {
                    for (int i = 0; i < bean.getRows().size(); i++) {
                        // Tags the rows before display so the click handler can tell them apart.
                        // With tag 2, three returned rows all get type 1; with tag 3 they get type
                        // 0; tag 1 keeps whatever the server sent.
                        if (tag==2) {
                            bean.getRows().get(i).setType(1);
                        } else if (tag==3) {
                            bean.getRows().get(i).setType(0);
                        }
                    }
                    livePersonDetailAdapter.replaceData(bean.getRows());
                }
            }
            @Override
            public void onError(String msg) {
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

    /**
     * 关注达人
     */
    public void follow(int monkId) {
        Map<String, String> params = new HashMap<>();
        params.put("monkId", monkId + "");
        // The wait dialog is cancelled in both callbacks, so every outcome closes it.
        WaitUI.show(mContext);
        HttpAction.getInstance().follow(params).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                WaitUI.cancel();
                // The label changes only on success, so a failed request leaves both the label and
                // onClick's next choice as they were.
                tvAddFocus.setText("已关注");
                tvAddFocus.setTextColor(getResources().getColor(R.color.text_color9));
                tvAddFocus.setBackground(getResources().getDrawable(R.drawable.ic_not_focus));
            }

            @Override
            public void onError(String msg) {
                WaitUI.cancel();
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

    /**
     * 取关达人
     */
    public void follow_p(int monkId) {
        Map<String, String> params = new HashMap<>();
        params.put("monkId", monkId + "");
        WaitUI.show(mContext);
        HttpAction.getInstance().follow_p(params).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                WaitUI.cancel();
                // Restores the unfollowed look with white text, mirroring follow, so the next tap
                // sends a follow again.
                tvAddFocus.setText("+关注");
                tvAddFocus.setTextColor(getResources().getColor(R.color.white));
                tvAddFocus.setBackground(getResources().getDrawable(R.drawable.ic_add_focus));
            }

            @Override
            public void onError(String msg) {
                WaitUI.cancel();
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

}
