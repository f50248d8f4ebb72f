/*
 * Shows gifts in a four-column grid that spans the full width at the bottom of the screen. The
 * adapter draws the list and receives lv. Clicks come back by position to the handler here, which
 * checks the level, dismisses and reports the gift id to an optional OnItemClick. Items arrive
 * later through addData.
 */
package com.meldalia.pssp.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldalia.pssp.R;
import com.meldalia.pssp.adapter.LiveGiftAdapter;
import com.meldalia.pssp.bean.LiveGiftListBean;
import com.meldalia.pssp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom gift grid of a live room. A gift whose minGrade is above the viewer's level is locked;
 * tapping an unlocked one hands its liveGiftId to the listener.
 */
public class LiveGiftDialog extends Dialog {

    /**
     * Passed to the adapter; the click handler looks items up here by adapter position, so both
     * must hold the same items in the same order.
     */
    private final List<LiveGiftListBean.DataBean> gifts = new ArrayList<>();
    private final LiveGiftAdapter adapter;
    private OnItemClick onItemClick;

    public LiveGiftDialog(Context context, int lv) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_live_gift);
        getWindow().setGravity(Gravity.BOTTOM);
        // Full width and wrapped height make the dialog a bottom sheet as tall as its grid.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView rlvGift = findViewById(R.id.rlv_gift);
        rlvGift.setLayoutManager(new GridLayoutManager(context, 4));
        adapter = new LiveGiftAdapter(context, gifts, lv);
        adapter.setOnItemClickListener(position -> {
            LiveGiftListBean.DataBean gift = gifts.get(position);
            // Example: minGrade 5 with lv 3 shows the toast and keeps the dialog open, while with
            // lv 5 the gift is sent.
            if (gift.getMinGrade() > lv) {
                ToastUtil.showShort(context, "等级达到lv" + gift.getMinGrade() + "才能赠送该礼物");
                return;
            }
            dismiss();
            // The listener is optional; set it with setOnItemClick before the user taps.
            if (onItemClick != null) {
                onItemClick.OnItem(gift.getLiveGiftId());
            }
        });
        rlvGift.setAdapter(adapter);
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public void addData(List<LiveGiftListBean.DataBean> list) {
        adapter.addData(list);
    }

    public interface OnItemClick {
        void OnItem(int liveGiftId);
    }
}
