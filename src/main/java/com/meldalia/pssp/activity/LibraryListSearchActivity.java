/*
 * Searches library books by name in a paged list with pull-to-refresh and load-more. The
 * keyboard's search action, the search button, the clear icon, refresh and the first load in
 * initData all start at page 1, while load-more takes the next page. Every path calls books_list,
 * which stores the name in booksName so load-more keeps paging the same query. The clear icon is
 * visible only while the field holds text.
 */
package com.meldalia.pssp.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meldalia.pssp.R;
import com.meldalia.pssp.adapter.LibraryListAdapter;
import com.meldalia.pssp.base.BaseActivity;
import com.meldalia.pssp.base.BaseObserver;
import com.meldalia.pssp.bean.BooksListBean;
import com.meldalia.pssp.http.HttpAction;
import com.meldalia.pssp.util.SoftKeyboardUtil;
import com.meldalia.pssp.util.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LibraryListSearchActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search_clear)
    ImageView ivSearchClear;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.ic_no_result)
    LinearLayout ic_no_result;
    private LibraryListAdapter libraryListAdapter;
    /**
     * Shared by every search path and by the reply handlers, which compare it with the page each
     * request asked for.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * The name last sent, which load-more pages through.
     */
    private String booksName = "";

    @Override
    public int setLayout() {
        return R.layout.activity_library_list_search_layout;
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

        // Refresh sends whatever text is in the field at that moment, even if it was never
        // submitted; load-more asks for the next page of the name last sent.
        srl.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            books_list(etSearch.getText().toString());
        });
        srl.setOnLoadMoreListener(refreshLayout -> {
            pageNum++;
            books_list(booksName);
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

                // Only the search action triggers a query. Returning false leaves the event
                // unconsumed, so default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    SoftKeyboardUtil.hideSoftKeyboard(LibraryListSearchActivity.this);
                    pageNum = 1;
                    books_list(etSearch.getText().toString());
                }

                return false;
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps the clear icon in step with the field: hidden when the field is empty,
                // shown otherwise.
                if (TextUtils.isEmpty(editable.toString())) {
                    ivSearchClear.setVisibility(View.GONE);
                } else {
                    ivSearchClear.setVisibility(View.VISIBLE);
                }
            }
        });

        ivSearchClear.setOnClickListener(view -> {
            // setText("") also fires afterTextChanged, which hides the icon. The request then asks
            // for page 1 with an empty name, the same query initData sends.
            etSearch.setText("");
            pageNum = 1;
            books_list("");
        });
    }

    @Override
    public void initData() {
        // The first load uses an empty name at the field's initial page 1.
        books_list("");

    }


    @OnClick({R.id.tv_search})
    public void onClick() {
        SoftKeyboardUtil.hideSoftKeyboard(this);
        pageNum = 1;
        books_list(etSearch.getText().toString());

    }


    /**
     * Requests page pageNum filtered by booksName. An empty first page clears the list and shows
     * the no-result view. Once the held rows reach total, pageNum is stepped back so the
     * next load-more retries the same page.
     */
    public void books_list(String booksName) {
        // Stored before the request, so a load-more started while this request is pending already
        // pages this name.
        this.booksName = booksName;
        // A reply for a page other than the current one (a new search started meanwhile) is dropped.
        int page = pageNum;
        Map map = new HashMap();
        map.put("pageNum", "" + pageNum);
        map.put("pageSize", "" + pageSize);
        map.put("booksName", booksName);

        HttpAction.getInstance().books_list(map).subscribe(new BaseObserver<BooksListBean>() {
            @Override
            public void onSuccess(BooksListBean data) {
                if (page != pageNum) return;

                List<BooksListBean.RowsBean> rows = data.getRows();

                if (pageNum == 1) {
                    libraryListAdapter.replaceData(rows);
                    if (rows.size() > 0) {
                        ic_no_result.setVisibility(View.GONE);

                    } else {
                        ic_no_result.setVisibility(View.VISIBLE);
                    }
                } else {
                    // The count is taken before the new page is added. With total 12 and pageSize
                    // 10, page 2 finds 10 < 12 and adds 2 rows. Page 3 finds 12 >= 12, shows the
                    // toast and steps pageNum back to 2.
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

}
