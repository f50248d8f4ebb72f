package com.xuexiang.xui.widget.picker.wheelview.interfaces;

/**
 * Replacement for XUI's IPickerViewItem, written from this app's callers: the text a picker wheel shows
 * for an item (items that do not implement it show toString()).
 */
public interface IPickerViewItem {
    String getPickerViewText();
}
