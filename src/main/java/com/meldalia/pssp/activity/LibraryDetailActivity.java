/*
 * Loads one book by id through books_info, fills the views, and keeps the returned record in book,
 * which every click handler needs. The collect button flips the collected state through collect or
 * collect_p and changes the shown count locally. The read button either starts ReadActivity with
 * the book's name and url or plays the url in the inline player. Next asks books_next for the
 * following id and reloads through books_info. booksId and collectNum are the state these calls
 * share.
 */
package com.meldalia.pssp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.meldalia.pssp.R;
import com.meldalia.pssp.base.BaseActivity;
import com.meldalia.pssp.base.BaseBean;
import com.meldalia.pssp.base.BaseObserver;
import com.meldalia.pssp.bean.BooksInfoBean;
import com.meldalia.pssp.bean.BooksNextBean;
import com.meldalia.pssp.http.HttpAction;
import com.meldalia.pssp.lib.view.activity.ReadActivity;
import com.meldalia.pssp.util.ToastUtil;
import com.meldalia.pssp.widget.WaitUI;

import java.util.HashMap;
import java.util.Map;

/**
 * One book ("booksId" extra): books_info, collect/uncollect (collectType 1), books_next to step on,
 * the reader for e-books (booksType 1), and the player for the others.
 */
public class LibraryDetailActivity extends BaseActivity {

    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_play_times)
    TextView tvPlayTimes;
    @BindView(R.id.tv_collect_num)
    TextView tvCollectNum;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.video_view)
    IjkVideoView mVideoView;

    /**
     * Read from the intent, and -1 when the extra is absent. books_next replaces it, and every
     * request sends its current value.
     */
    private int booksId;
    /**
     * The last count shown, so collect can change it by one without fetching again: with 12
     * collected, a successful add shows 13.
     */
    private int collectNum;
    /**
     * Null until books_info succeeds the first time.
     */
    private BooksInfoBean.DataBean book;

    @Override
    public int setLayout() {
        return R.layout.activity_library_detail_layout;
    }

    @Override
    public void initIntentData() {
        booksId = getIntent().getIntExtra("booksId", -1);
    }

    @Override
    public void initView() {
        setTitle_back("书籍详情");
    }

    @Override
    public void initData() {
        books_info();
    }

    @OnClick({R.id.tv_collect, R.id.tv_read, R.id.tv_next})
    public void onClick(View view) {
        // Clicks before the details have loaded, or after a failed load, do nothing.
        if (book == null) return;
        switch (view.getId()) {
            case R.id.tv_collect:
                // The button's selected state mirrors the collected state, so a click asks for the
                // opposite.
                collect(!tvCollect.isSelected());
                break;
            case R.id.tv_read:
                // Only booksType 1 opens the reader. Every other type sends the same booksUrl to
                // the inline player instead.
                if (book.getBooksType() != 1) {
                    mVideoView.setUrl(book.getBooksUrl());
                    mVideoView.start();
                    break;
                }
                Intent intent = new Intent(mContext, ReadActivity.class);
                intent.putExtra("booksName", book.getBooksName());
                intent.putExtra("booksUrl", book.getBooksUrl());
                startActivity(intent);
                break;
            case R.id.tv_next:
                books_next();
                break;
        }
    }

    /**
     * The only place the collected state is written, which keeps the button's selected state, its
     * label, the count text and collectNum in step.
     */
    private void setCollect(boolean collected, int num) {
        collectNum = num;
        tvCollect.setSelected(collected);
        tvCollect.setText(collected ? "已收藏" : "收藏");
        tvCollectNum.setText(num + "人收藏");
    }

    public void books_info() {
        Map<String, String> map = new HashMap<>();
        map.put("booksId", "" + booksId);
        // The wait dialog is cancelled in both callbacks. books_next also calls this method, so
        // the dialog covers that reload too.
        WaitUI.show(mContext);
        HttpAction.getInstance().books_info(map).subscribe(new BaseObserver<BooksInfoBean>() {
            @Override
            public void onSuccess(BooksInfoBean bean) {
                WaitUI.cancel();
                // Replaced on each successful load, so after books_next the click handlers act on
                // the new book.
                book = bean.getData();
                Glide.with(mContext).load(book.getBooksPic()).placeholder(R.drawable.ic_default).error(R.drawable.ic_default).into(ivPic);
                tvName.setText(book.getBooksName());
                tvIntroduce.setText(book.getBooksIntroduce());
                tvPlayTimes.setText(book.getPlayTimes() + "次浏览");
                // collectStatus 0 means collected.
                setCollect(book.getCollectStatus() == 0, book.getCollectNum());
                // The label follows the same booksType test that onClick uses to choose between
                // the reader and the player.
                tvRead.setText(book.getBooksType() == 1 ? "阅读" : "播放");
            }

            @Override
            public void onError(String msg) {
                WaitUI.cancel();
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

    /**
     * collect when add is true, collect_p otherwise.
     */
    public void collect(final boolean add) {
        Map<String, String> map = new HashMap<>();
        map.put("fileId", "" + booksId);
        map.put("collectType", "1");
        WaitUI.show(mContext);
        (add ? HttpAction.getInstance().collect(map) : HttpAction.getInstance().collect_p(map)).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                WaitUI.cancel();
                // The local state changes only after the server accepts the request. On error, the
                // button and the count stay as they were.
                setCollect(add, collectNum + (add ? 1 : -1));
            }

            @Override
            public void onError(String msg) {
                WaitUI.cancel();
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

    public void books_next() {
        Map<String, String> map = new HashMap<>();
        map.put("booksId", "" + booksId);
        HttpAction.getInstance().books_next(map).subscribe(new BaseObserver<BooksNextBean>() {
            @Override
            public void onSuccess(BooksNextBean bean) {
                // A null data field means there is no next book, and booksId is left unchanged.
                if (bean.getData() == null) {
                    ToastUtil.showShort(mContext, "已经是最后一本了");
                    return;
                }
                booksId = bean.getData().getBooksId();
                // Stops any video of the current book before its details are replaced.
                mVideoView.stopPlayback();
                books_info();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels the dialog in case a request is still pending when the screen closes, and
        // releases the player.
        WaitUI.cancel();
        mVideoView.stopPlayback();
        super.onDestroy();
    }
}
