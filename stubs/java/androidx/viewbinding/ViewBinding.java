// Stand-in for androidx.viewbinding.ViewBinding (artifact androidx.databinding:viewbinding),
// which is not served on Maven Central. Written from what the bindings call.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A type that holds the views of one inflated layout. */
public interface ViewBinding {
    /** Returns the outermost view of the layout this binding belongs to. */
    @NonNull
    View getRoot();
}
