/*
 * Shows one perception article. It reads a perceptionId from the launching intent, fetches the
 * article's details, fills the header views and counters, and renders the cleaned HTML body in a
 * WebView. Only the fetch's success callback configures the WebView (setView) and loads content,
 * so a failed fetch leaves the WebView blank and unconfigured. The share button depends on the
 * fetched dataBean. Collect and star read each CheckBox's selected flag to choose between an add
 * request and a remove request, and each of those changes the shown count by one on success. Every
 * request that shows WaitUI cancels it in both callbacks.
 */
package com.meldalia.pssp.activity;

import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.meldalia.pssp.R;
import com.meldalia.pssp.base.BaseActivity;
import com.meldalia.pssp.base.BaseBean;
import com.meldalia.pssp.base.BaseObserver;
import com.meldalia.pssp.bean.PerceptionInfoBean;
import com.meldalia.pssp.http.HttpAction;
import com.meldalia.pssp.util.CopyUtils;
import com.meldalia.pssp.util.ShareUtils;
import com.meldalia.pssp.util.ToastUtil;
import com.meldalia.pssp.widget.SentimentShareDialog;
import com.meldalia.pssp.widget.WaitUI;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Safelist;
import org.jsoup.select.Elements;

public class SentimentWebViewActivity extends BaseActivity {

    @BindView(R.id.pb_progress)
    ProgressBar progressBar;

    @BindView(R.id.wv_content)
    WebView webView;

    @BindView(R.id.tv_sentiment_share_num)
    TextView tvSentimentShareNum;

    @BindView(R.id.iv_sentiment_share)
    ImageView ivSentimentShare;

    @BindView(R.id.tv_sentiment_collect_num)
    TextView tvSentimentCollectNum;

    @BindView(R.id.iv_sentiment_collect)
    CheckBox ivSentimentCollect;

    @BindView(R.id.tv_sentiment_star_num)
    TextView tvSentimentStarNum;

    @BindView(R.id.iv_sentiment_star)
    CheckBox ivSentimentStar;

    @BindView(R.id.tv_sentment_title)
    TextView tvSentmentTitle;

    @BindView(R.id.civ_head)
    CircleImageView civHead;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_date)
    TextView tvDate;

    /**
     * Assigned in perception_info's onSuccess. The share link, title and picture in onClick are
     * read from it; until it is set, a tap on share does nothing.
     */
    private PerceptionInfoBean.DataBean dataBean;
    /**
     * Set once in initData. It is sent as perceptionId to the info and share requests and as
     * fileId to the collect and star requests.
     */
    private int perceptionId;

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Falls back to -1 when the intent has no "perceptionId" extra, and that -1 is still
        // passed on to the info request.
        perceptionId = getIntent().getIntExtra("perceptionId", -1);
        Log.e("onCreate: ", perceptionId + "");
        // Starts the only load path: the success callback fills the views, configures the WebView
        // and loads the article body.
        perception_info(perceptionId);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_sentiment_web_view;
    }

    /**
     * Called only from perception_info's success callback, just before loadDataWithBaseURL, so
     * these settings apply before the content is rendered. Each successful fetch registers fresh
     * clients again.
     */
    protected void setView() {
        WebSettings settings = webView.getSettings();
        // 设置WebView 是否自适应屏幕
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        // 禁止WebView内置的缩放功能
        settings.setBuiltInZoomControls(false);
        // 设置对DOM Storage API的支持
        settings.setDomStorageEnabled(true);
        // 默认自动加载图片
        settings.setLoadsImagesAutomatically(true);
        // 隐藏默认缩放比例
        settings.setDisplayZoomControls(false);
        // 允许javascript交互
        settings.setJavaScriptEnabled(true);
        // 兼容模式下允许混合内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The API level check is needed because setMixedContentMode exists only from Lollipop
            // (API 21).
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        }

        // 不支持缩放
        settings.setSupportZoom(false);

        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setUseWideViewPort(true);
        // 缩放至屏幕的大小
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        // 垂直方向滚动条不显示
        webView.setVerticalScrollBarEnabled(false);
        // 水平方向滚动条不显示
        webView.setHorizontalScrollBarEnabled(false);

        // Of these overrides, only onPageFinished adds behavior, by hiding the progress bar; the
        // others just call super. onProgressChanged at 100 also hides the bar, so whichever
        // callback fires first hides it.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.e("onPageStarted: ", url);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {//错误时回调
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress 100 hides the bar. Any other value shows it with that level, so the bar
                // comes back if a later navigation starts loading.
                if (newProgress == 100) {
                    //加载完毕
                    progressBar.setVisibility(View.GONE);
                } else {
                    //加载中
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }

            }

            // Left empty, so the page's own title is never shown; the header title comes from the
            // server data instead.
            @Override
            public void onReceivedTitle(WebView view, String title) {

            }
        });

        /**
         * 设置获取焦点
         */
        webView.setFocusable(true);
        // Requests focus for the WebView once it is configured.
        webView.requestFocus();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null checks matter because these are bound view fields, and the binding's unbind
        // sets them to null.
        if (null != webView) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != webView) {
            webView.onResume();
        }
    }

    @Override
    public void onDestroy() {
        if (null != webView) {
            webView.destroy();
        }
        // Also closes any overlay left open by a request still in flight when the screen is
        // destroyed.
        WaitUI.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.iv_sentiment_share, R.id.iv_sentiment_collect, R.id.iv_sentiment_star})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_sentiment_share:
                // dataBean stays null until perception_info succeeds, so a tap on share before
                // then, or after a failed fetch, just breaks out.
                if (dataBean == null) break;
                SentimentShareDialog sentimentShareDialog = new SentimentShareDialog(mContext);
                sentimentShareDialog.setClick(new SentimentShareDialog.ClickCallBack() {
                    @Override
                    public void wx() {
                        // wx passes true and wxment passes false as the third argument to
                        // wXSceneWeb. Both then record the share through perception_share with the
                        // perceptionId field, while the link itself uses dataBean's own id.
                        // savePic only copies the link to the clipboard and records no share, so
                        // the share count does not change.
                        ShareUtils.wXSceneWeb("https://share.example/sp_mobile/perception?perceptionId=" + dataBean.getPerceptionId(), dataBean.getTitle(), true, dataBean.getPerceptionPic());
                        perception_share(perceptionId);
                    }

                    @Override
                    public void wxment() {
                        ShareUtils.wXSceneWeb("https://share.example/sp_mobile/perception?perceptionId=" + dataBean.getPerceptionId(), dataBean.getTitle(), false, dataBean.getPerceptionPic());
                        perception_share(perceptionId);
                    }

                    @Override
                    public void savePic() {
                        CopyUtils.copyContentToClipboard("https://share.example/sp_mobile/perception?perceptionId=" + dataBean.getPerceptionId(), mContext);
                    }
                });
                sentimentShareDialog.show();
                break;
            case R.id.iv_sentiment_collect:
                // The CheckBox's selected flag, not its checked state, decides the action. Not
                // selected calls collect, which adds; selected calls collect_p, which removes. The
                // flag changes only when a request succeeds, so a failed request leaves it, and
                // the next tap's action, unchanged.
                if (!ivSentimentCollect.isSelected()) {
                    collect(perceptionId);
                } else {
                    collect_p(perceptionId);
                }
                break;
            case R.id.iv_sentiment_star:
                // Same rule as collect: not selected calls star, selected calls star_p, and only a
                // success flips the flag.
                if (!ivSentimentStar.isSelected()) {
                    star(perceptionId);
                } else {
                    star_p(perceptionId);
                }
                break;
        }
    }

    public void perception_info(int perceptionId) {
        Map<String, String> map = new HashMap<>();
        map.put("perceptionId", perceptionId + "");
        // Shown before the request starts; both callbacks cancel it.
        WaitUI.show(mContext);
        HttpAction.getInstance().perception_info(map).subscribe(new BaseObserver<PerceptionInfoBean>() {
            @Override
            public void onSuccess(PerceptionInfoBean bean) {
                WaitUI.cancel();
                // Stored first, so the share button works as soon as this callback runs.
                dataBean = bean.getData();
                // The avatar falls back to ic_default while loading and on error. In the lines
                // below, a collect or star status of 0 marks the matching CheckBox as selected,
                // and onClick treats a selected box as already collected or starred.
                Glide.with(mContext)
                        .load(bean.getData().getMonkAvatar())
                        .error(R.drawable.ic_default)
                        .placeholder(R.drawable.ic_default)
                        .into(civHead);
                //设置标题
                tvSentmentTitle.setText(bean.getData().getTitle());
                //设置来源
                tvName.setText(bean.getData().getMonkName());
                //设置时间
                tvDate.setText(bean.getData().getPerceptionTime());
                //设置收藏
                ivSentimentCollect.setSelected(bean.getData().getCollectStatus() == 0);
                //设置点赞
                ivSentimentStar.setSelected(bean.getData().getStarStatus() == 0);

                // The counts are written as plain integer text because the later success callbacks
                // parse this text back. For example, shareNum 12 shows "12", and one successful
                // share makes it "13".
                tvSentimentShareNum.setText(bean.getData().getShareNum() + "");
                tvSentimentCollectNum.setText(bean.getData().getCollectNum() + "");
                tvSentimentStarNum.setText(bean.getData().getStarNum() + "");

                // Must run before loadDataWithBaseURL so the settings and clients are in place
                // when the content renders.
                setView();
                // The body goes through getNewContent first. A null base URL means the HTML is
                // loaded with no page origin.
                webView.loadDataWithBaseURL(null, getNewContent(bean.getData().getPerceptionDetails()), "text/html", "utf-8", null);
            }

            @Override
            public void onError(String msg) {
                // Only a toast follows. The WebView is never configured or loaded, dataBean stays
                // null, and the counters keep their layout text.
                WaitUI.cancel();
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

    /**
     * Jsoup.clean with the relaxed safelist, plus style on every element, strips any tag or
     * attribute outside that list, such as script. The cleaned fragment is then parsed into a full
     * document. Every img gets width="100%" and height="auto", so <img width="800"> becomes <img
     * width="100%" height="auto"> and images fit the WebView's width. The returned string is the
     * whole document, including its html, head and body wrapper.
     */
    public String getNewContent(String htmltext) {
        Document doc = Jsoup.parse(Jsoup.clean(htmltext, Safelist.relaxed().addAttributes(":all", "style")));
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            /* 把图片变为100%宽度，高度自适应 */
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }


    /**
     * Records a share to WeChat. On success the displayed share count goes up by one.
     */
    public void perception_share(int perceptionId) {
        Map<String, String> map = new HashMap<>();
        map.put("perceptionId", perceptionId + "");
        // No WaitUI here, so a share is recorded in the background while the dialog flow
        // continues.
        HttpAction.getInstance().perception_share(map).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean s) {
                // Reads the shown count rather than asking the server again: "12" becomes "13".
                tvSentimentShareNum.setText((Integer.valueOf(tvSentimentShareNum.getText().toString()) + 1) + "");
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

    /**
     * Adds a collection: it sends fileId and collectType "3". On success it marks the box selected
     * and adds one to the shown count, so the next tap calls collect_p.
     */
    public void collect(int fileId) {
        Map<String, String> map = new HashMap<>();
        map.put("fileId", fileId + "");
        map.put("collectType", "3");
        WaitUI.show(mContext);
        HttpAction.getInstance().collect(map).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean s) {
                WaitUI.cancel();
                ivSentimentCollect.setSelected(true);
                tvSentimentCollectNum.setText((Integer.valueOf(tvSentimentCollectNum.getText().toString()) + 1) + "");
            }

            @Override
            public void onError(String msg) {
                WaitUI.cancel();
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

    /**
     * Removes a collection: it sends the same two keys as collect to the removal endpoint. On
     * success it clears the selected flag and subtracts one from the shown count, for example "5"
     * becomes "4".
     */
    public void collect_p(int fileId) {
        Map<String, String> map = new HashMap<>();
        map.put("fileId", fileId + "");
        map.put("collectType", "3");
        WaitUI.show(mContext);
        HttpAction.getInstance().collect_p(map).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean s) {
                WaitUI.cancel();
                ivSentimentCollect.setSelected(false);
                tvSentimentCollectNum.setText((Integer.valueOf(tvSentimentCollectNum.getText().toString()) - 1) + "");
            }

            @Override
            public void onError(String msg) {
                WaitUI.cancel();
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

    /**
     * Adds a star: it sends fileId and starStatus "3". On success it marks the box selected and
     * adds one to the shown star count.
     */
    public void star(int fileId) {
        Map<String, String> map = new HashMap<>();
        map.put("fileId", fileId + "");
        map.put("starStatus", "3");
        WaitUI.show(mContext);
        HttpAction.getInstance().star(map).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean s) {
                WaitUI.cancel();
                ivSentimentStar.setSelected(true);
                tvSentimentStarNum.setText((Integer.valueOf(tvSentimentStarNum.getText().toString()) + 1) + "");
            }

            @Override
            public void onError(String msg) {
                WaitUI.cancel();
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

    /**
     * Removes a star: it sends the same keys as star to the removal endpoint. On success it clears
     * the selected flag and subtracts one from the shown star count.
     */
    public void star_p(int fileId) {
        Map<String, String> map = new HashMap<>();
        map.put("fileId", fileId + "");
        map.put("starStatus", "3");
        WaitUI.show(mContext);
        HttpAction.getInstance().star_p(map).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean s) {
                WaitUI.cancel();
                ivSentimentStar.setSelected(false);
                tvSentimentStarNum.setText((Integer.valueOf(tvSentimentStarNum.getText().toString()) - 1) + "");
            }

            @Override
            public void onError(String msg) {
                WaitUI.cancel();
                ToastUtil.showShort(mContext, msg);
            }
        });
    }
}
