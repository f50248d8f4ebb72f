/*
 * Builds a two-tab header in code and switches between two fragments in one container to match the
 * selected tab. initView adds one vertical LinearLayout per title to llVideoStatus, each holding a
 * TextView and a hidden underline View, then selects tab 0. selector restyles every tab and calls
 * setChoiceItem for the chosen index. setChoiceItem hides both fragments, then adds the chosen one
 * the first time or shows it after that. Fragments are created lazily and kept in fields, so
 * switching back reuses the same instance.
 */
package com.meldalia.pssp.activity;

import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.meldalia.pssp.R;
import com.meldalia.pssp.base.BaseActivity;
import com.meldalia.pssp.fragment.PointsDetailsFragment;
import com.meldalia.pssp.fragment.PointsRulesFragment;
import com.meldalia.pssp.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

//积分明细
public class IntegralDetailActivity extends BaseActivity {
    /**
     * A title's position is also its view id and its case label in setChoiceItem, so adding a
     * title needs a matching case there.
     */
    private List<String> list = new ArrayList<>();
    @BindView(R.id.ll_video_status)
    LinearLayout llVideoStatus;
    @BindView(R.id.content_layout_)
    FrameLayout contentLayout;

    private PointsDetailsFragment pointsDetailsFragment;//积分明细
    private PointsRulesFragment pointsRulesFragment;//积分规则


    @Override
    public int setLayout() {
        return R.layout.activity_integral_detail_layout;
    }

    @Override
    public void initView() {
        list.add("积分明细");
        list.add("积分规则");
        for (int i = 0; i < list.size(); i++) {
            String s = list.get(i);
            //外层
            LinearLayout linearLayout = new LinearLayout(mContext);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            linearLayout.setLayoutParams(layoutParams);
            // The id equals the position (0 or 1), and the click listener uses it to find the tab
            // index; the inner TextView gets the same id.
            linearLayout.setId(i);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setGravity(Gravity.CENTER);
            //内层
            TextView textView = new TextView(mContext);
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setId(i);
            textView.setText(s);
            textView.setTextColor(mContext.getResources().getColor(R.color.text_color6));
            textView.setTextSize(16);
            linearLayout.addView(textView);

            View v = new View(mContext);
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(DensityUtil.dip2px(mContext, 18), DensityUtil.dip2px(mContext, 3));
            // The top margin is a raw 6 px, while the underline's 18 x 3 size is converted from
            // dp.
            layoutParams1.topMargin = 6;
            v.setLayoutParams(layoutParams1);
            v.setBackground(mContext.getResources().getDrawable(R.drawable.shape_active_bottom_line));
            v.setVisibility(View.GONE);
            linearLayout.addView(v);

            llVideoStatus.addView(linearLayout);

            // Compares the clicked tab's id with each child's id; because ids equal positions, the
            // matching j is the tab index.
            linearLayout.setOnClickListener(v1 -> {
                for (int j = 0; j < llVideoStatus.getChildCount(); j++) {
                    if (v1.getId() == llVideoStatus.getChildAt(j).getId()) {
                        selector(llVideoStatus, j);
                    }
                }
            });
        }
        // Selecting tab 0 at startup also adds PointsDetailsFragment through setChoiceItem.
        selector(llVideoStatus, 0);
    }

    @Override
    public void initData() {

    }

    /**
     * Hiding both fragments first leaves only the chosen one visible; a null field means that
     * fragment was never added.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (pointsDetailsFragment != null) {
            transaction.hide(pointsDetailsFragment);
        }
        if (pointsRulesFragment != null) {
            transaction.hide(pointsRulesFragment);
        }
    }

    private void setChoiceItem(int index) {
        FragmentManager fm = getSupportFragmentManager();
        // 开启事务
        FragmentTransaction transaction = fm.beginTransaction();
        hideFragments(transaction);
        // Any index other than 0 or 1 hides both fragments and shows nothing.
        switch (index) {
            case 0:
                // 如果pointsDetailsFragment已经存在，则将其显示出来
                if (pointsDetailsFragment == null) {
                    pointsDetailsFragment = PointsDetailsFragment.getIntense();
                    transaction.add(R.id.content_layout_, pointsDetailsFragment);
                } else {
                    transaction.show(pointsDetailsFragment);
                }
                break;
            case 1:
                if (pointsRulesFragment == null) {
                    pointsRulesFragment = PointsRulesFragment.getIntense();
                    transaction.add(R.id.content_layout_, pointsRulesFragment);
                } else {
                    transaction.show(pointsRulesFragment);
                }
                break;
        }
        // commitAllowingStateLoss commits even after state has been saved instead of throwing, but
        // that change can be lost if the state is restored.
        transaction.commitAllowingStateLoss();
    }


    private void selector(LinearLayout parentLayout, int index) {
        for (int i = 0; i < parentLayout.getChildCount(); i++) {
            // These casts rely on each child being a tab built in initView, with the title at
            // child 0 and the underline at child 1.
            LinearLayout childAt = (LinearLayout) parentLayout.getChildAt(i);
            TextView textView = (TextView) childAt.getChildAt(0);
            View cont = childAt.getChildAt(1);
            if (i == index) {
                textView.setTextSize(19);
                textView.setTextColor(mContext.getResources().getColor(R.color.text_color3));
                TextPaint paint = textView.getPaint();
                paint.setFakeBoldText(true);
                //设置底线
                cont.setVisibility(View.VISIBLE);
                // setChoiceItem runs once per selector call. Tapping the current tab again just
                // hides and re-shows the same fragment.
                setChoiceItem(index);
            } else {
                textView.setTextSize(16);
                textView.setTextColor(mContext.getResources().getColor(R.color.text_color6));
                TextPaint paint = textView.getPaint();
                paint.setFakeBoldText(false);
                cont.setVisibility(View.GONE);
            }
        }
    }
}
