/*
 * Connects Fragment1's five @BindView fields to the views of a given root. The constructor looks
 * up and casts each id, and unbind drops the target and nulls every field. Butter Knife's
 * findRequiredViewAsType throws if a view is missing or of another type, and a second unbind
 * throws IllegalStateException.
 */
package com.meldalia.pssp.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.meldalia.pssp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public class Fragment1_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated call is detected.
     */
    private Fragment1 target;

    public Fragment1_ViewBinding(Fragment1 target, View source) {
        this.target = target;

        // The quoted field name appears in the message thrown for a missing view.
        target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", RadiusImageView.class);
        target.mSVGAImage = Utils.findRequiredViewAsType(source, R.id.mSVGAKninghtood, "field 'mSVGAImage'", SVGAImageView.class);
        target.flHead = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'flHead'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        Fragment1 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlv = null;
        target.srl = null;
        target.rivHead = null;
        target.mSVGAImage = null;
        target.flHead = null;
    }
}
