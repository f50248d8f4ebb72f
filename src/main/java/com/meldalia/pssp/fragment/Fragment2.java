/*
 * Shows two tabs whose strip is built in code from list and whose content is a child fragment: tab
 * 0 shows FragmentLz and tab 1 shows FragmentDSP, both inside content_layout_. selector restyles
 * each tab and, for the chosen one, runs a child transaction. That transaction hides whatever
 * exists, then adds the chosen fragment on first use or shows the kept instance afterwards.
 * initView ends by selecting tab 0.
 */
package com.meldalia.pssp.fragment;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.meldalia.pssp.R;
import com.meldalia.pssp.base.BaseFragment;
import com.meldalia.pssp.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 视频
 */

public class Fragment2 extends BaseFragment {

    @BindView(R.id.ll_video_status)
    LinearLayout llVideoStatus;
    @BindView(R.id.content_layout_)
    FrameLayout contentLayout;
    /**
     * Tab titles. A title's position is also the id of its tab views and the index passed to
     * setChoiceItem.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Each child is created on first selection and then kept, so switching back shows the same
     * instance rather than a new one.
     */
    private FragmentLz fragmentLz;
    private FragmentDSP fragmentDSP;
    @Override
    protected int setLayout() {
        return R.layout.fragment_2_layout;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        list.add("连载系列");
        list.add("短视频");

        for (int i = 0; i < list.size(); i++) {
            String title = list.get(i);
            LinearLayout linearLayout = new LinearLayout(mContext);
            // Weight 1 on every tab splits the strip's width equally between them.
            LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            linearLayout.setLayoutParams(param1);
            // The tab and its text both get id i, which equals the tab's child index; the click
            // listener relies on this.
            linearLayout.setId(i);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setGravity(Gravity.CENTER);
            TextView textView = new TextView(mContext);
            LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(param2);
            textView.setId(i);
            textView.setText(title);
            textView.setTextColor(mContext.getResources().getColor(R.color.text_color6));
            textView.setTextSize(16);
            linearLayout.addView(textView);
            // Child 1 is the underline, 18 × 3 dp and hidden until selected. selector expects the
            // text at child 0 and this view at child 1.
            View view = new View(mContext);
            LinearLayout.LayoutParams view_param = new LinearLayout.LayoutParams(DensityUtil.dip2px(mContext,18),DensityUtil.dip2px(mContext,3));
            view_param.topMargin = 6;
            view.setLayoutParams(view_param);
            view.setBackground(mContext.getResources().getDrawable(R.drawable.shape_active_bottom_line));
            view.setVisibility(View.GONE);
            linearLayout.addView(view);
            llVideoStatus.addView(linearLayout);
            linearLayout.setOnClickListener((view1) -> {
                // Finds the tab whose id equals the clicked id; since ids equal indexes, a click
                // on tab 1 selects index 1. Selecting the tab that is already selected runs the
                // transaction again, which only re-shows its fragment.
                for (int m = 0; m < llVideoStatus.getChildCount(); m++) {
                    View viewMain = llVideoStatus.getChildAt(m);
                    if (view1.getId() == viewMain.getId()) {
                        selector(llVideoStatus, m);
                    }
                }
            });
        }
        // Selecting tab 0 here also adds FragmentLz, so the screen has content before any click.
        selector(llVideoStatus, 0);
    }

    public static Fragment2 getIntense() {
        return new Fragment2();
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (fragmentLz != null) {
            transaction.hide(fragmentLz);
        }
        if (fragmentDSP != null) {
            transaction.hide(fragmentDSP);
        }
    }

    private void setChoiceItem(int index) {
        // This fragment's own child manager places the children into content_layout_ of this layout.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        hideFragments(transaction);
        switch (index) {
            // Example: selecting 1 then 0 adds FragmentDSP, then hides it and shows the kept
            // FragmentLz. An index other than 0 or 1 only hides.
            case 0:
                if (fragmentLz == null) {
                    fragmentLz = FragmentLz.getIntense();
                    transaction.add(R.id.content_layout_, fragmentLz);
                } else {
                    transaction.show(fragmentLz);
                }
                break;
            case 1:
                if (fragmentDSP == null) {
                    fragmentDSP = FragmentDSP.getIntense();
                    transaction.add(R.id.content_layout_, fragmentDSP);
                } else {
                    transaction.show(fragmentDSP);
                }
                break;
        }
        // Unlike commit, this does not throw when called after the state is saved, at the cost
        // that the change may be lost.
        transaction.commitAllowingStateLoss();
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
                // Selected style is 19 sp, bold, text_color3, with the underline shown. Unselected
                // tabs go back to 16 sp, normal weight and text_color6.
                textView.setTextSize(19);
                textView.setTextColor(mContext.getResources().getColor(R.color.text_color3));
                textView.getPaint().setFakeBoldText(true);
                view.setVisibility(View.VISIBLE);
                setChoiceItem(curIndex);
            } else {
                //未选中
                textView.setTextSize(16);
                textView.setTextColor(mContext.getResources().getColor(R.color.text_color6));
                textView.getPaint().setFakeBoldText(false);
                view.setVisibility(View.GONE);
            }
        }
    }
}
