/*
 * Builds the pages of a ViewPager onboarding carousel. Each page is inflated from a layout and
 * gets a looping Lottie animation plus a title and a subtitle, all found by name in resources. The
 * context passed in must implement Listener, and the last page's button reports through it. The
 * pager calls instantiateItem and destroyItem to add and remove pages, and isViewFromObject
 * matches them because the inflated view itself is the key object.
 */
package com.melsalia.gooseandroid.ui.onboarding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.melsalia.gooseandroid.GooseApplication;
import com.melsalia.gooseandroid.R;

import java.util.Locale;
import java.util.Objects;

public class OnboardingPagerAdapter extends PagerAdapter {
    /**
     * Implemented by the hosting context and called when the get-started button on the final page
     * is tapped.
     */
    interface Listener {
        void didClickSkip();
    }

    /**
     * Fixed page count. Only index count - 1 gets the finishing layout, so with 7 pages that is
     * position 6.
     */
    private int count = 7;
    private Listener listener;
    private LayoutInflater layoutInflater;
    MyFontManagerDelegate fontDelegate = new MyFontManagerDelegate();

    OnboardingPagerAdapter(Context context) {
        // Failing here with a RuntimeException means the click handler below can call listener
        // without a null check.
        if (context instanceof Listener ) {
            listener = (Listener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnboardingPagerAdapter.Listener");
        }
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return count;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = null;
        // Positions 0 through 5 share the onboarding_page_0 layout, and only the final position
        // uses onboarding_page_2.
        if (position != count-1) {
            view = layoutInflater.inflate(R.layout.onboarding_page_0, container, false);
        } else {
            // The last page has a button that finishes the onboarding
            view = layoutInflater.inflate(R.layout.onboarding_page_2, container, false);
            View btn = view.findViewById(R.id.onboarding_getstarted_button_2);
            // If the final layout has no such button, the page still shows but nothing calls
            // didClickSkip.
            if (Objects.nonNull(btn)) {
                btn.setOnClickListener( (v) -> {
                    listener.didClickSkip();
                });
            }
        }

        // Both layouts must contain this image id and the two text ids, because a missing view
        // makes one of the following calls throw a NullPointerException.
        LottieAnimationView imageView = view.findViewById(R.id.onboarding_image_0);
        imageView.setFontAssetDelegate(fontDelegate);
        // Animation names start at 1 while text names start at 0. For example, position 0 plays
        // onboarding_1 but shows onboarding_0_title.
        imageView.setAnimation(animationForIndex(position+1));
        // With a repeat count of Integer.MAX_VALUE, the animation loops for as long as the page is
        // shown.
        imageView.setRepeatCount(Integer.MAX_VALUE);
        imageView.playAnimation();
        
        ((TextView) view.findViewById(R.id.onboarding_title_text_0)).setText(titleForIndex(position));
        ((TextView) view.findViewById(R.id.onboarding_subtitle_text_0)).setText(subTitleForIndex(position));
        // The view is attached before it is returned, and destroyItem later removes this same
        // object.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }


    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    // Prefers a language-specific raw animation, falling back to the default one
    private int animationForIndex(int index) {
        // The lookup tries the locale variant first and then the plain name. For example, index 3
        // in a "de" locale tries raw/onboarding_3_de, then raw/onboarding_3. getIdentifier gives 0
        // when nothing matches, so 0 comes back if neither exists.
        final String language = Locale.getDefault().getLanguage();
        final String animationName = "onboarding_"+index;
        final String animationLang = animationName + "_" + language;
        int onboardingResID = GooseApplication.instance.getResources().getIdentifier(animationLang, "raw", GooseApplication.instance.getPackageName());
        if (onboardingResID == 0) {
            onboardingResID = GooseApplication.instance.getResources().getIdentifier(animationName, "raw", GooseApplication.instance.getPackageName());
        }
        return onboardingResID;
    }
    /**
     * Maps index 2 to string/onboarding_2_title, or to 0 if that resource is absent.
     */
    private int titleForIndex(int index) {
        final String titleName = "onboarding_"+index+"_title";
        return GooseApplication.instance.getResources().getIdentifier(titleName, "string", GooseApplication.instance.getPackageName());
    }
    /**
     * Maps index 2 to string/onboarding_2_description, or to 0 if that resource is absent.
     */
    private int subTitleForIndex(int index) {
        final String descriptionName = "onboarding_"+index+"_description";
        return GooseApplication.instance.getResources().getIdentifier(descriptionName, "string", GooseApplication.instance.getPackageName());
    }
}
