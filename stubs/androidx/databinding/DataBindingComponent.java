// Stand-in for the unavailable data-binding runtime (androidx.databinding:databinding-runtime is
// not served by the package registry). A data-binding build generates this interface with one
// getter per binding adapter that needs an instance; this app's adapters are all static, so it
// has none.
package androidx.databinding;

public interface DataBindingComponent {
}
