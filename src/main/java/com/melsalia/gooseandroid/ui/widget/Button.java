package com.melsalia.gooseandroid.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.melsalia.gooseandroid.R;

/**
 * Default button with the app's typeface, text style and a configurable
 * background color.
 */
public class Button extends android.widget.Button {
	public Button(Context context) {
		super(context);
		init(context, null);
	}

	public Button(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public Button(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, R.attr.borderlessButtonStyle);
		init(context, attrs);
	}

	public void init(Context context, AttributeSet attrs) {
		setHeight(getResources().getDimensionPixelSize(R.dimen.button_height));
		setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		setTextColor(getResources().getColor(R.color.button_text));
		setTypeface(TextView.FontStyle.SEMI_BOLD.getTypeface(context.getAssets()));
		// A zero radius removes any text shadow coming from the theme.
		setShadowLayer(0, 0, 0, 0);

		// The background color is only set when attributes are given, so the one-argument
		// constructor keeps the default background.
		if (attrs != null) {
			TypedArray ta = context
					.obtainStyledAttributes(attrs, R.styleable.Button, 0, 0);
			try {
				// If buttonBackgroundColor is absent, R.color.button is used.
				int color = ta.getColor(
						R.styleable.Button_buttonBackgroundColor,
						getResources().getColor(R.color.button)
				);
				setBackgroundColor(color);
			} finally {
				// The TypedArray is recycled even if reading it throws.
				ta.recycle();
			}
		}

		/*
         * Fix for getting rid of the button animation on Lollipop and newer
         */
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			setStateListAnimator(null);
		}
	}
}
