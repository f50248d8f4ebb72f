/*
 * A BaseImageBanner whose drawing is clipped to a rounded rectangle by an outline provider.
 */
package com.meldalia.pssp.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.xuexiang.xui.widget.banner.widget.banner.base.BaseImageBanner;

/**
 * Image banner (XUI's BaseImageBanner) clipped to rounded corners.
 */
public class RadiusImageBanner extends BaseImageBanner<RadiusImageBanner> {

    public RadiusImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 10 dp converted to pixels, so a density of 3 gives a radius of 30 px.
        float radius = 10 * getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Reads the view's current size each time the outline is asked for, so the shape
                // follows resizes.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without this, the outline only shapes shadows and not the drawn content.
        setClipToOutline(true);
    }
}
