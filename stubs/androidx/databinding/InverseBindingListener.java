// Stand-in for the unavailable data-binding runtime (androidx.databinding:databinding-runtime is
// not served by the package registry): the callback of a two-way binding.
package androidx.databinding;

public interface InverseBindingListener {
    /** Called when the bound view's attribute changed; the binding copies it back to the model. */
    void onChange();
}
