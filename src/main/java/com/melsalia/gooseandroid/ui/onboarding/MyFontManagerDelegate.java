/*
 * Supplies Lottie with typefaces for text inside animations. Whatever font family an animation
 * asks for, fetchFont returns the same bundled bold font, loaded through the application context,
 * and getFontPath returns null.
 */
package com.melsalia.gooseandroid.ui.onboarding;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.airbnb.lottie.FontAssetDelegate;
import com.melsalia.gooseandroid.GooseApplication;
import com.melsalia.gooseandroid.R;

class MyFontManagerDelegate extends FontAssetDelegate {

    @Override
    public Typeface fetchFont(String fontFamily) {
        return ResourcesCompat.getFont(GooseApplication.getContext(), R.font.manrope_bold);
    }

    @Override
    public String getFontPath(String fontFamily) {
        return null;
    }
}
