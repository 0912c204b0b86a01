// Stand-in for the unavailable data-binding adapters (androidx.databinding:databinding-adapters is
// not served by the package registry): the android:background adapter.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBindingAdapter {

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
