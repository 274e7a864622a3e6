package com.ixsalin.iptv.android.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line text view that scrolls text too long for its width (the dashboard ticker). The view
 * marks itself selected, so the marquee runs without it having focus.
 */
public class MarqueeView extends AppCompatTextView {
    public MarqueeView(Context context, AttributeSet attrs) {
        // Passing textViewStyle keeps the theme's default text look.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MarqueeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The marquee only scrolls text kept on one line.
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the scroll without end.
        setMarqueeRepeatLimit(-1);
        setSelected(true);
    }
}
