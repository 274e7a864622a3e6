// Stand-in for androidx.viewbinding.ViewBindings (artifact androidx.databinding:viewbinding),
// which is not served on Maven Central. Written from what the bindings call.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

public final class ViewBindings {
    private ViewBindings() {
    }

    /**
     * The view with the given id below rootView, or null when there is none. The root itself does
     * not count.
     */
    @Nullable
    public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
        T view = rootView.findViewById(id);
        return view == rootView ? null : view;
    }
}
