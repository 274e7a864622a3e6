// Stand-in for androidx.viewbinding.ViewBindings (artifact androidx.databinding:viewbinding),
// which is not served on Maven Central. Same behaviour as the original.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

/** Lookup helper used by the generated-style binding classes. */
public final class ViewBindings {
    private ViewBindings() {
    }

    /**
     * Finds the first descendant of rootView with the given id, searching its children in order
     * (rootView itself is not matched). Returns null if rootView is not a ViewGroup or no
     * descendant has the id.
     */
    @Nullable
    public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        final ViewGroup rootViewGroup = (ViewGroup) rootView;
        final int childCount = rootViewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final T view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
