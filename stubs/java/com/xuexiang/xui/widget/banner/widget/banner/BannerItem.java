package com.xuexiang.xui.widget.banner.widget.banner;

/**
 * Replacement for XUI's BannerItem, written from this app's callers: one banner page's image url and title.
 */
public class BannerItem {
    public String imgUrl;
    public String title;
}
