// Stand-in for SkyRoundCornerLayout from the com.libsdk.utils library, which is not served on
// Maven Central. Written for this project: a FrameLayout that clips its children to rounded
// corners of a fixed radius.
package com.libsdk.utils;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

public class SkyRoundCornerLayout extends FrameLayout {
    private static final float RADIUS_DP = 8f;

    public SkyRoundCornerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkyRoundCornerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final float radius = RADIUS_DP * getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
