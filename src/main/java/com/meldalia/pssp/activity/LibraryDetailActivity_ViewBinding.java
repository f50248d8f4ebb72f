/*
 * Connects a LibraryDetailActivity to its layout. It assigns the picture, text and player fields
 * from the source view. The collect, read and next views get debounced listeners that pass the
 * clicked view to onClick(View), which branches on its id. Those three views are also kept here so
 * unbind() can remove their listeners after clearing the activity's fields, and a second unbind()
 * throws.
 */
package com.meldalia.pssp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.meldalia.pssp.R;

/**
 * Binds the book's views, the player, and the collect, read and next
 * clicks, which all go to onClick(View).
 */
public class LibraryDetailActivity_ViewBinding implements Unbinder {
  private LibraryDetailActivity target;

  private View tvCollectView;

  private View tvReadView;

  private View tvNextView;

  public LibraryDetailActivity_ViewBinding(LibraryDetailActivity target) {
    // The decor view is the search root, so this must run after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public LibraryDetailActivity_ViewBinding(final LibraryDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // is of another type.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.tvPlayTimes = Utils.findRequiredViewAsType(source, R.id.tv_play_times, "field 'tvPlayTimes'", TextView.class);
    target.tvCollectNum = Utils.findRequiredViewAsType(source, R.id.tv_collect_num, "field 'tvCollectNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onClick'");
    target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    // Kept apart from target.tvCollect because unbind() nulls that field before detaching
    // listeners.
    tvCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 on lets one onClick(View) tell the three views apart by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onClick'");
    target.tvRead = Utils.castView(view, R.id.tv_read, "field 'tvRead'", TextView.class);
    tvReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The player gets no listener here, because the activity drives it directly.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", IjkVideoView.class);
  }

  @Override
  public void unbind() {
    LibraryDetailActivity target = this.target;
    // target is nulled just below, so a repeated unbind() fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvName = null;
    target.tvIntroduce = null;
    target.tvPlayTimes = null;
    target.tvCollectNum = null;
    target.tvCollect = null;
    target.tvRead = null;
    target.tvNext = null;
    target.mVideoView = null;

    // Removing each listener breaks that listener's reference back to the activity.
    tvCollectView.setOnClickListener(null);
    tvCollectView = null;
    tvReadView.setOnClickListener(null);
    tvReadView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
