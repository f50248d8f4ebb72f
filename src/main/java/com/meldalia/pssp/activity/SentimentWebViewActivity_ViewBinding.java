/*
 * Binds SentimentWebViewActivity's view fields and click handling in the shape of a ButterKnife
 * binding. The two-argument constructor looks up each id in source and assigns the matching field.
 * For the share, collect and star views it also keeps the raw View and registers a
 * DebouncingOnClickListener that forwards to target.onClick. unbind reverses all of this: it
 * clears target first, nulls every field and detaches the three listeners, so a second unbind
 * throws.
 */
package com.meldalia.pssp.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldalia.pssp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SentimentWebViewActivity_ViewBinding implements Unbinder {
  private SentimentWebViewActivity target;

  private View viewIvSentimentShare;

  private View viewIvSentimentCollect;

  private View viewIvSentimentStar;

  public SentimentWebViewActivity_ViewBinding(SentimentWebViewActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SentimentWebViewActivity_ViewBinding(final SentimentWebViewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class. The quoted description goes into that error message.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'progressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'webView'", WebView.class);
    target.tvSentimentShareNum = Utils.findRequiredViewAsType(source, R.id.tv_sentiment_share_num, "field 'tvSentimentShareNum'", TextView.class);
    // One lookup serves both the field and the click wiring. The View is kept in
    // viewIvSentimentShare so unbind can still detach its listener after the target field is
    // nulled.
    view = Utils.findRequiredView(source, R.id.iv_sentiment_share, "field 'ivSentimentShare' and method 'onClick'");
    target.ivSentimentShare = Utils.castView(view, R.id.iv_sentiment_share, "field 'ivSentimentShare'", ImageView.class);
    viewIvSentimentShare = view;
    // The debouncing listener swallows a click that arrives before its reset runs, so a rapid
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSentimentCollectNum = Utils.findRequiredViewAsType(source, R.id.tv_sentiment_collect_num, "field 'tvSentimentCollectNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_sentiment_collect, "field 'ivSentimentCollect' and method 'onClick'");
    target.ivSentimentCollect = Utils.castView(view, R.id.iv_sentiment_collect, "field 'ivSentimentCollect'", CheckBox.class);
    viewIvSentimentCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSentimentStarNum = Utils.findRequiredViewAsType(source, R.id.tv_sentiment_star_num, "field 'tvSentimentStarNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_sentiment_star, "field 'ivSentimentStar' and method 'onClick'");
    target.ivSentimentStar = Utils.castView(view, R.id.iv_sentiment_star, "field 'ivSentimentStar'", CheckBox.class);
    viewIvSentimentStar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSentmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_sentment_title, "field 'tvSentmentTitle'", TextView.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    SentimentWebViewActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind fail fast instead of nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.webView = null;
    target.tvSentimentShareNum = null;
    target.ivSentimentShare = null;
    target.tvSentimentCollectNum = null;
    target.ivSentimentCollect = null;
    target.tvSentimentStarNum = null;
    target.ivSentimentStar = null;
    target.tvSentmentTitle = null;
    target.civHead = null;
    target.tvName = null;
    target.tvDate = null;

    // Listeners are detached through the kept View references, because the target's fields were
    // nulled just above.
    viewIvSentimentShare.setOnClickListener(null);
    viewIvSentimentShare = null;
    viewIvSentimentCollect.setOnClickListener(null);
    viewIvSentimentCollect = null;
    viewIvSentimentStar.setOnClickListener(null);
    viewIvSentimentStar = null;
  }
}
