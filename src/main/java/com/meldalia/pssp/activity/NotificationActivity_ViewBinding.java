/*
 * Finds the list, the refresh layout and the empty-view container by id in a view hierarchy and
 * stores them into the activity's fields. On unbind it sets all of them back to null.
 */
package com.meldalia.pssp.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldalia.pssp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NotificationActivity_ViewBinding implements Unbinder {
    private NotificationActivity target;

    public NotificationActivity_ViewBinding(NotificationActivity target) {
        // Searches from the window's decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public NotificationActivity_ViewBinding(NotificationActivity target, View source) {
        this.target = target;

        target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        target.ic_no_result = Utils.findRequiredViewAsType(source, R.id.ic_no_result, "field 'ic_no_result'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        NotificationActivity target = this.target;
        // Unbinding twice throws, because target is set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlv = null;
        target.srl = null;
        target.ic_no_result = null;
    }
}
