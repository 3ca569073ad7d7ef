// Stand-in for androidx.viewbinding (the artifact is not served here): the one interface that the
// generated bindings implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * A view binding: it gives the root view of the layout it was inflated or bound from.
 */
public interface ViewBinding {

    /**
     * Returns the outermost view of the bound layout.
     */
    @NonNull
    View getRoot();
}
