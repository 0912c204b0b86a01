/*
 * Shows the onboarding pages in a ViewPager with a page indicator kept in step with the selected
 * page. The skip button and the adapter, through its Listener, both end the activity via
 * didClickSkip, while next moves one page on.
 */
package com.melsalia.gooseandroid.ui.onboarding;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.melsalia.gooseandroid.base.BaseActivity;
import com.melsalia.gooseandroid.databinding.ActivityOnboardingBinding;

/**
 * Pages through the onboarding. Skip and the last page's button close it; next shows the next page.
 */
public class OnboardingActivity extends BaseActivity implements OnboardingPagerAdapter.Listener {

    private ActivityOnboardingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOnboardingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        OnboardingPagerAdapter adapter = new OnboardingPagerAdapter(this);
        binding.viewPager.setAdapter(adapter);
        // The indicator is sized once from the adapter's page count and afterwards only follows
        // onPageSelected.
        binding.onboardingPageindicator.setCount(adapter.getCount());
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                binding.onboardingPageindicator.setSelection(position);
            }
        });
        binding.onboardingSkipButton0.setOnClickListener(v -> didClickSkip());
        // Moves from the current page to the following one, for example from page 0 to page 1.
        binding.onboardingNextButton0.setOnClickListener(v ->
                binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1));
    }

    @Override
    public void didClickSkip() {
        finish();
    }
}
