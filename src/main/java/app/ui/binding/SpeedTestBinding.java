/*
 * Binds the fragment_settings_speed_test layout into an object whose public final fields point at
 * its required views, reached through inflate or bind in the same way as DashboardBinding. Unlike
 * that binding, the root itself is also exposed as main, and the root's type is checked by a cast
 * before any child lookup runs.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.socialmaster.purple.R;

/**
 * Meets the same ViewBinding contract, with getRoot returning the stored RelativeLayout.
 */
public final class SpeedTestBinding implements ViewBinding {
    /**
     * The root of the inflated layout. bind stores the same object here and in main.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Not found by an id lookup. bind fills it by casting the root, because the child search below
     * never looks at the root itself.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout main;

    @androidx.annotation.NonNull
    public final ImageView barImageView;

    @androidx.annotation.NonNull
    public final LinearLayout chartDownload;

    @androidx.annotation.NonNull
    public final LinearLayout chartPing;

    @androidx.annotation.NonNull
    public final LinearLayout chartUpload;

    @androidx.annotation.NonNull
    public final TextView downloadTextView;

    @androidx.annotation.NonNull
    public final ImageView imageView;

    @androidx.annotation.NonNull
    public final TextView pingTextView;

    /**
     * Declared as a TextView even though its id is startButton, so any TextView under that id
     * satisfies bind, including a Button.
     */
    @androidx.annotation.NonNull
    public final TextView startButton;

    @androidx.annotation.NonNull
    public final TextView textView;

    @androidx.annotation.NonNull
    public final TextView textView2;

    @androidx.annotation.NonNull
    public final TextView textView3;

    @androidx.annotation.NonNull
    public final TextView uploadTextView;

    /**
     * Only stores references and checks nothing. The parameters textView, textView2 and textView3
     * share a type, so swapping them would compile without complaint.
     */
    public SpeedTestBinding(@androidx.annotation.NonNull RelativeLayout rootView,
                             @androidx.annotation.NonNull RelativeLayout main, @androidx.annotation.NonNull ImageView barImageView,
                             @androidx.annotation.NonNull LinearLayout chartDownload, @androidx.annotation.NonNull LinearLayout chartPing,
                             @androidx.annotation.NonNull LinearLayout chartUpload, @androidx.annotation.NonNull TextView downloadTextView,
                             @androidx.annotation.NonNull ImageView imageView, @androidx.annotation.NonNull TextView pingTextView,
                             @androidx.annotation.NonNull TextView startButton, @androidx.annotation.NonNull TextView textView,
                             @androidx.annotation.NonNull TextView textView2, @androidx.annotation.NonNull TextView textView3,
                             @androidx.annotation.NonNull TextView uploadTextView) {
        this.rootView = rootView;
        this.main = main;
        this.barImageView = barImageView;
        this.chartDownload = chartDownload;
        this.chartPing = chartPing;
        this.chartUpload = chartUpload;
        this.downloadTextView = downloadTextView;
        this.imageView = imageView;
        this.pingTextView = pingTextView;
        this.startButton = startButton;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.uploadTextView = uploadTextView;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the returned root is not attached to anything.
     */
    @androidx.annotation.NonNull
    public static SpeedTestBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because addView is called on it directly.
     */
    @androidx.annotation.NonNull
    public static SpeedTestBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // false is always passed here so that the inflater returns the layout root and not the
        // parent. Attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_settings_speed_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires rootView to be a RelativeLayout that contains every required id. The lookups run in
     * field order and the first absent id is reported. For example, a layout that lacks chartPing
     * stops after chartDownload, with id naming chartPing.
     */
    @androidx.annotation.NonNull
    public static SpeedTestBinding bind(@androidx.annotation.NonNull View rootView) {
        // A failed lookup leaves the block with id set to the view that is missing.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root of another type throws a
            // ClassCastException at once and never reaches the missing-view message.
            RelativeLayout main = (RelativeLayout) rootView;

            // The lookups search only below the root. A null result breaks out of the block with
            // id naming the view that was just looked for.
            id = R.id.barImageView;
            ImageView barImageView = ViewBindings.findChildViewById(rootView, id);
            if (barImageView == null) {
                break missingId;
            }

            id = R.id.chartDownload;
            LinearLayout chartDownload = ViewBindings.findChildViewById(rootView, id);
            if (chartDownload == null) {
                break missingId;
            }

            id = R.id.chartPing;
            LinearLayout chartPing = ViewBindings.findChildViewById(rootView, id);
            if (chartPing == null) {
                break missingId;
            }

            id = R.id.chartUpload;
            LinearLayout chartUpload = ViewBindings.findChildViewById(rootView, id);
            if (chartUpload == null) {
                break missingId;
            }

            id = R.id.downloadTextView;
            TextView downloadTextView = ViewBindings.findChildViewById(rootView, id);
            if (downloadTextView == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.pingTextView;
            TextView pingTextView = ViewBindings.findChildViewById(rootView, id);
            if (pingTextView == null) {
                break missingId;
            }

            id = R.id.startButton;
            TextView startButton = ViewBindings.findChildViewById(rootView, id);
            if (startButton == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.uploadTextView;
            TextView uploadTextView = ViewBindings.findChildViewById(rootView, id);
            if (uploadTextView == null) {
                break missingId;
            }

            // main and the cast rootView are the same object, so both fields end up as the same
            // view.
            return new SpeedTestBinding((RelativeLayout) rootView, main, barImageView,
                    chartDownload, chartPing, chartUpload, downloadTextView, imageView, pingTextView,
                    startButton, textView, textView2, textView3, uploadTextView);
        }
        // Builds the message from the full resource name of the last id assigned, which is the one
        // whose lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails in the same form as DashboardBinding: a NullPointerException that carries the
        // missing view's name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
