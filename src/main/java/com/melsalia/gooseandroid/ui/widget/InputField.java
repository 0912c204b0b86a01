/*
 * Styles a single-line text entry field in code. Every constructor calls init, which applies
 * colors, a 20sp regular typeface, a background drawable, a height and equal padding from
 * resources. Because init runs after the superclass constructor, these values replace any matching
 * XML attributes.
 */
package com.melsalia.gooseandroid.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;

import com.melsalia.gooseandroid.R;

public class InputField extends EditText {
	public InputField(Context context) {
		super(context);
		init(context);
	}

	public InputField(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public InputField(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	public void init(Context context) {
		setTextColor(getResources().getColor(R.color.input_field_text));
		setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		setTypeface(TextView.FontStyle.REGULAR.getTypeface(context.getAssets()));
		setHintTextColor(getResources().getColor(R.color.input_field_hint));
		setMaxLines(1);
		// The background is set before the padding because setting a background drawable can
		// replace the view's padding.
		setBackgroundResource(R.drawable.input_field);
		setHeight(getResources().getDimensionPixelOffset(R.dimen.input_field_height));
		int padding = getResources().getDimensionPixelOffset(R.dimen.input_field_padding);
		setPadding(padding, padding, padding, padding);
	}
}
