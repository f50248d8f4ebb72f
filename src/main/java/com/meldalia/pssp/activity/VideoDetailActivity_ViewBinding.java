/*
 * Binds VideoDetailActivity's views from a layout tree to its fields and wires six of them to the
 * activity's single onClick handler. The second constructor does all the work. Every lookup is
 * required, so a missing id or a view of another type fails the bind at once instead of leaving a
 * null field. The six clickable views are also kept in this object's own fields, because unbind
 * needs them to detach their listeners after the activity's fields are cleared. unbind may run
 * only once; a second call throws.
 */
package com.meldalia.pssp.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.meldalia.pssp.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public class VideoDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind sets it to null, and that null is how a repeated
     * unbind is detected.
     */
    private VideoDetailActivity target;

    /**
     * Held only so unbind can remove the click listener from this view; the five view fields below
     * serve the same purpose.
     */
    private View viewTvAddFocus;

    private View viewTvShare;

    private View viewTvCollect;

    private View viewTvStar;

    private View viewCbCollect;

    private View viewCbStar;

    public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
        // Uses the window's decor view as the root, so every bound id must be in the activity's
        // inflated content by the time this runs.
        this(target, target.getWindow().getDecorView());
    }

    public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id
        // is absent or the view has the wrong type; the quoted text only feeds that message.
        target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", RadiusImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvGz = Utils.findRequiredViewAsType(source, R.id.tv_gz, "field 'tvGz'", TextView.class);
        // Clickable views are found first and cast separately, so the same View object can be
        // stored in the field and also given a listener.
        view = Utils.findRequiredView(source, R.id.tv_add_focus, "field 'tvAddFocus' and method 'onClick'");
        target.tvAddFocus = Utils.castView(view, R.id.tv_add_focus, "field 'tvAddFocus'", TextView.class);
        viewTvAddFocus = view;
        // The debouncing listener ignores a click that arrives before its pending re-enable runs,
        // so a fast double tap reaches onClick once. All six views call the same target.onClick,
        // which has to tell them apart by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
        target.tvAllJ = Utils.findRequiredViewAsType(source, R.id.tv_all_j, "field 'tvAllJ'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
        target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
        viewTvShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onClick'");
        target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
        viewTvCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_star, "field 'tvStar' and method 'onClick'");
        target.tvStar = Utils.castView(view, R.id.tv_star, "field 'tvStar'", TextView.class);
        viewTvStar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llActiveStatus = Utils.findRequiredViewAsType(source, R.id.ll_active_status, "field 'llActiveStatus'", LinearLayout.class);
        target.rlvJ = Utils.findRequiredViewAsType(source, R.id.rlv_j, "field 'rlvJ'", RecyclerView.class);
        target.rlvRecommend = Utils.findRequiredViewAsType(source, R.id.rlv_recommend, "field 'rlvRecommend'", RecyclerView.class);
        target.llJ = Utils.findRequiredViewAsType(source, R.id.ll_j, "field 'llJ'", LinearLayout.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", IjkVideoView.class);
        // The check boxes get plain click listeners rather than checked-change listeners, so
        // onClick runs after the box has already toggled its own state.
        view = Utils.findRequiredView(source, R.id.cb_collect, "field 'cbCollect' and method 'onClick'");
        target.cbCollect = Utils.castView(view, R.id.cb_collect, "field 'cbCollect'", CheckBox.class);
        viewCbCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_star, "field 'cbStar' and method 'onClick'");
        target.cbStar = Utils.castView(view, R.id.cb_star, "field 'cbStar'", CheckBox.class);
        viewCbStar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        VideoDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so the binding counts as released even if a later step
        // fails.
        this.target = null;

        target.rivHead = null;
        target.tvName = null;
        target.tvGz = null;
        target.tvAddFocus = null;
        target.tvVideoTitle = null;
        target.tvAllJ = null;
        target.tvShare = null;
        target.tvCollect = null;
        target.tvStar = null;
        target.llActiveStatus = null;
        target.rlvJ = null;
        target.rlvRecommend = null;
        target.llJ = null;
        target.tvDetail = null;
        target.mVideoView = null;
        target.cbCollect = null;
        target.cbStar = null;

        // Listeners are detached through the stored views because the target's fields are already
        // null here. The anonymous listeners hold the activity, so leaving them attached would
        // keep it reachable from these views.
        viewTvAddFocus.setOnClickListener(null);
        viewTvAddFocus = null;
        viewTvShare.setOnClickListener(null);
        viewTvShare = null;
        viewTvCollect.setOnClickListener(null);
        viewTvCollect = null;
        viewTvStar.setOnClickListener(null);
        viewTvStar = null;
        viewCbCollect.setOnClickListener(null);
        viewCbCollect = null;
        viewCbStar.setOnClickListener(null);
        viewCbStar = null;
    }
}
