// Stand-in for the unavailable data-binding runtime (androidx.databinding:databinding-runtime is
// not served by the package registry): the base of the generated layout-id to binding mappers.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    /** The binding for the root view of layoutId, or null when this mapper doesn't know it. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);
}
