package com.ixsalin.iptv.android.models;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A ViewHolder around a view that binds itself.
 */
public class ViewWrapper extends RecyclerView.ViewHolder {
    /**
     * Adds nothing to ViewHolder; the given view becomes itemView as it is.
     */
    public ViewWrapper(View itemView) {
        super(itemView);
    }
}
