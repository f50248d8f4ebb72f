/*
 * Shows a paged list of library books filtered by category, with a strip of category tabs built at
 * runtime. initData fetches the categories; on success books_category puts an entry with id 0
 * first, builds one tab per entry in llActiveStatus and selects tab 0. Selecting a tab sets
 * booksCategoryId, resets pageNum to 1 and calls books_list. Pull-to-refresh reloads page 1 of the
 * same category, and load-more asks for the next page. pageNum and booksCategoryId are shared by
 * the tabs, the refresh listeners and the reply handlers, and each successful reply is checked
 * against the page it asked for.
 */
package com.meldalia.pssp.activity;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meldalia.pssp.R;
import com.meldalia.pssp.adapter.LibraryListAdapter;
import com.meldalia.pssp.base.BaseActivity;
import com.meldalia.pssp.base.BaseObserver;
import com.meldalia.pssp.bean.BooksCategoryBean;
import com.meldalia.pssp.bean.BooksListBean;
import com.meldalia.pssp.http.HttpAction;
import com.meldalia.pssp.util.DensityUtil;
import com.meldalia.pssp.util.IntentUtils;
import com.meldalia.pssp.util.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LibraryListActivity extends BaseActivity {

    @BindView(R.id.fl_search)
    FrameLayout flSearch;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.hsv)
    HorizontalScrollView hsv;
    @BindView(R.id.ic_no_result)
    LinearLayout ic_no_result;
    private LibraryListAdapter libraryListAdapter;
    /**
     * All tabs in display order: the id-0 entry followed by the fetched categories. A tab's index
     * among llActiveStatus's children is its index here.
     */
    private List<BooksCategoryBean.DataBean> list = new ArrayList<>();
    private List<BooksCategoryBean.DataBean> rowsBean;
    /**
     * 1-based page sent with each request. Refresh and tab selection reset it to 1, and load-more
     * raises it.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    @BindView(R.id.ll_active_status)
    LinearLayout llActiveStatus;
    /**
     * Category sent with each books_list request. Only selector sets it, from the tapped tab's
     * entry in list.
     */
    private int booksCategoryId;

    @Override
    public int setLayout() {
        return R.layout.activity_library_list_layout;
    }

    @Override

    public void initView() {

        rlv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        libraryListAdapter = new LibraryListAdapter();
        rlv.setAdapter(libraryListAdapter);
        libraryListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        flSearch.setOnClickListener(view -> IntentUtils.toClass(mContext, LibraryListSearchActivity.class));

        srl.setOnRefreshListener(refreshLayout -> {
            // Refresh keeps the current category and restarts at page 1, so the reply replaces the
            // list instead of adding to it.
            pageNum = 1;
            books_list();
        });

        // Incremented before the request. books_list() steps it back when no further rows are
        // left or the load fails.
        srl.setOnLoadMoreListener(refreshLayout -> {
            pageNum++;
            books_list();
        });


    }

    @Override
    public void initData() {
        books_category();

    }


    /**
     * Styles child i of ll as selected and every other child as unselected. Each child must be a
     * LinearLayout with a TextView at index 0 and the underline view at index 1, as books_category
     * builds them. Selecting also scrolls the strip and reloads page 1 for list.get(i), so ll's
     * children must line up with list.
     */
    private void selector(LinearLayout ll, int i) {
        for (int j = 0; j < ll.getChildCount(); j++) {
            LinearLayout child = (LinearLayout) ll.getChildAt(j);
            TextView tv = (TextView) child.getChildAt(0);
            View view = child.getChildAt(1);
            if (j == i) {
                tv.setTextSize(19);
                tv.setTextColor(mContext.getResources().getColor(R.color.text_color3));
                tv.getPaint().setFakeBoldText(true);
                view.setVisibility(View.VISIBLE);
                // Scrolls to the selected child's width times i, minus half the screen, which
                // assumes every tab is about this child's width. With 200 px tabs on a 1080 px
                // screen, tab 4 gives 800 - 540 = 260. Tab 1 gives -340, which
                // HorizontalScrollView clamps to 0.
                int width = child.getWidth();
                int halfScreenWidth = getWindowManager().getDefaultDisplay().getWidth() / 2;
                hsv.scrollTo(width * i - halfScreenWidth, 0);

                // The tab's index is used directly as an index into list, which is why the two
                // must stay in the same order.
                booksCategoryId = list.get(i).getBooksCategoryId();

                pageNum = 1;
                books_list();

            } else {
                tv.setTextSize(16);
                tv.setTextColor(mContext.getResources().getColor(R.color.text_color6));
                tv.getPaint().setFakeBoldText(false);
                view.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Requests page pageNum of booksCategoryId with pageSize rows, and sends every value as a
     * string. A first page replaces the adapter data. A later page is added unless the rows
     * already held reach data.getTotal(). Both refresh indicators are finished after any reply
     * that is not dropped, whichever gesture started it.
     */
    public void books_list() {
        Map map = new HashMap();
        map.put("pageNum", "" + pageNum);
        map.put("pageSize", "" + pageSize);
        map.put("booksCategoryId", "" + booksCategoryId);
        // A reply for a page other than the current one (a tab was tapped meanwhile) is dropped.
        int page = pageNum;

        HttpAction.getInstance().books_list(map).subscribe(new BaseObserver<BooksListBean>() {
            @Override
            public void onSuccess(BooksListBean data) {
                if (page != pageNum) return;

                List<BooksListBean.RowsBean> rows = data.getRows();

                // An empty first page clears the list and shows the no-result view.
                if (pageNum == 1) {
                    libraryListAdapter.replaceData(rows);
                    if (rows.size() > 0) {
                        ic_no_result.setVisibility(View.GONE);

                    } else {
                        ic_no_result.setVisibility(View.VISIBLE);
                    }
                } else {
                    // The count is taken before this page is added. With total 25 and pageSize 10,
                    // page 3 finds 20 < 25 and adds its 5 rows. Page 4 then finds 25 >= 25, shows
                    // the no-data toast and steps pageNum back to 3.
                    if (libraryListAdapter.getData().size() >= data.getTotal()) {
                        ToastUtil.showShort(mContext, getResources().getString(R.string.tips_no_data));
                        pageNum--;
                    } else {
                        libraryListAdapter.addData(rows);
                    }

                }

                srl.finishRefresh();
                srl.finishLoadMore();

            }

            @Override
            public void onError(String e) {
                // A failed load-more steps pageNum back, so the next one asks for the same page.
                if (pageNum > 1) pageNum--;
                ToastUtil.showShort(mContext, e);
                srl.finishRefresh();
                srl.finishLoadMore();
            }
        });
    }

    /**
     * Fetches the categories and builds the tab strip from them. A fixed entry with id 0 goes
     * before the fetched categories. Each entry gets a vertical LinearLayout holding its name and
     * a hidden underline. Tab 0 is selected at the end, which starts the first book load. On error
     * only a toast is shown, so no tabs and no books appear.
     */
    public void books_category() {

        HttpAction.getInstance().books_category().subscribe(new BaseObserver<BooksCategoryBean>() {
            @Override
            public void onSuccess(BooksCategoryBean data) {
                rowsBean = data.getData();
                BooksCategoryBean.DataBean dataBean = new BooksCategoryBean.DataBean();
                dataBean.setBooksCategoryId(0);
                dataBean.setCategoryName("推荐");
                list.add(dataBean);
                for (int i = 0; i < rowsBean.size(); i++) {
                    list.add(rowsBean.get(i));
                }

                for (int i = 0; i < list.size(); i++) {

                    String categoryName = list.get(i).getCategoryName();

                    final LinearLayout linearLayout = new LinearLayout(mContext);

                    LinearLayout.LayoutParams params = new LinearLayout
                            .LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);

                    linearLayout.setLayoutParams(params);
                    // The index doubles as the view id, so the click handler can map a tapped tab
                    // back to its position. The TextView gets the same id.
                    linearLayout.setId(i);
                    linearLayout.setPadding(25, 0, 25, 0);
                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                    linearLayout.setGravity(Gravity.CENTER);//设置内容居中

                    TextView textView = new TextView(mContext);
                    textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    textView.setId(i);
                    textView.setText(categoryName);
                    textView.setTextColor(mContext.getResources().getColor(R.color.text_color6));
                    textView.setTextSize(16);
                    linearLayout.addView(textView);

                    View view = new View(mContext);
                    // The underline is 18 by 3 dp, converted to pixels. It stays GONE until
                    // selector shows it on the selected tab.
                    LinearLayout.LayoutParams paramsView = new LinearLayout.LayoutParams(DensityUtil.dip2px(mContext, 18), DensityUtil.dip2px(mContext, 3));
                    paramsView.topMargin = 6;
                    view.setLayoutParams(paramsView);
                    view.setBackground(mContext.getResources().getDrawable(R.drawable.shape_active_bottom_line));
                    view.setVisibility(View.GONE);
                    linearLayout.addView(view);
                    llActiveStatus.addView(linearLayout);


                    linearLayout.setOnClickListener(view1 -> {

                        // Finds the child whose id matches the tapped tab and selects it by index.
                        for (int j = 0; j < llActiveStatus.getChildCount(); j++) {
                            if (view1.getId() == llActiveStatus.getChildAt(j).getId()) {
                                selector(llActiveStatus, j);


                            }
                        }

                    });
                }

                // Selecting the first tab styles it and loads page 1 for the id-0 entry.
                selector(llActiveStatus, 0);
            }

            @Override
            public void onError(String e) {
                ToastUtil.showShort(mContext, e);
            }
        });


    }


}
