package com.ixsalin.iptv.android.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A menu entry of the text-only dashboard styles. It adds nothing to AppCompatTextView; layouts
 * name it so the bindings can hold it by this type.
 */
public class SevenDashboardTextView extends AppCompatTextView {
    public SevenDashboardTextView(Context context, AttributeSet attrs) {
        // Delegates with textViewStyle so it is styled like a plain TextView. There is no
        // code-only constructor.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SevenDashboardTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
