package com.ixsalin.iptv.android.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.leanback.widget.HorizontalGridView;

/**
 * The horizontal leanback grid used for the dashboard and season rows. It adds nothing to
 * HorizontalGridView; layouts name it so the bindings can hold it by this type.
 */
public class LiveHorizontalGridView extends HorizontalGridView {
    /**
     * Layout inflation calls this form. There is no code-only constructor, so create the view from
     * XML.
     */
    public LiveHorizontalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveHorizontalGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
