// Stand-in for the unavailable view-binding runtime (androidx.databinding:viewbinding is not
// served by the package registry): the interface every generated binding implements.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
