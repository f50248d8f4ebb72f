/*
 * Sets Fragment2's two @BindView fields from a root view and clears them in unbind. Because unbind
 * clears target first, calling it twice throws IllegalStateException.
 */
package com.meldalia.pssp.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldalia.pssp.R;

public class Fragment2_ViewBinding implements Unbinder {
    /**
     * Null once unbound; checked to reject a second unbind.
     */
    private Fragment2 target;

    public Fragment2_ViewBinding(Fragment2 target, View source) {
        this.target = target;

        target.llVideoStatus = Utils.findRequiredViewAsType(source, R.id.ll_video_status, "field 'llVideoStatus'", LinearLayout.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout_, "field 'contentLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        Fragment2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llVideoStatus = null;
        target.contentLayout = null;
    }
}
