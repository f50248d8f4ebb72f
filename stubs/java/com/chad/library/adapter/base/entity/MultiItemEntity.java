package com.chad.library.adapter.base.entity;

/**
 * Replacement for BaseRecyclerViewAdapterHelper 2.x's MultiItemEntity, written from this app's callers:
 * a row that names its own view type.
 */
public interface MultiItemEntity {
    int getItemType();
}
