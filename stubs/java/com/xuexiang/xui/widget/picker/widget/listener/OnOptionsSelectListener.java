package com.xuexiang.xui.widget.picker.widget.listener;

import android.view.View;

/**
 * Replacement for XUI's OnOptionsSelectListener, written from this app's callers: gets the three chosen
 * indexes on 确定; returning false closes the picker.
 */
public interface OnOptionsSelectListener {
    boolean onOptionsSelect(View view, int options1, int options2, int options3);
}
