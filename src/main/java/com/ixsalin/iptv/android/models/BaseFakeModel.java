package com.ixsalin.iptv.android.models;

/**
 * A placeholder item that stands for one section of a sectioned list; the section kind is its
 * view type.
 */
public class BaseFakeModel extends BaseModel {
    private final int viewType;

    /**
     * The view type is final, so a placeholder never moves to another section.
     */
    public BaseFakeModel(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }
}
