/*
 * Text view that sets the app's regular typeface from every constructor through init. Each
 * FontStyle constant loads its typeface from the assets the first time it is asked and keeps it,
 * so all views share it.
 */
package com.melsalia.gooseandroid.ui.widget;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.util.AttributeSet;

/**
 * Text view with the app's typeface. The font styles load their typeface from the assets once.
 */
public class TextView extends android.widget.TextView {
	public enum FontStyle {
		REGULAR("fonts/app_font.ttf", Typeface.NORMAL),
		SEMI_BOLD("fonts/app_font.ttf", Typeface.BOLD);

		private final String path;
		private final int style;
		private Typeface typeface;

		FontStyle(String path, int style) {
			this.path = path;
			this.style = style;
		}

		public Typeface getTypeface(AssetManager assets) {
			if (typeface == null) {
				// Both styles read the same font file; SEMI_BOLD differs only by asking
				// Typeface.create for the bold style.
				typeface = Typeface.create(Typeface.createFromAsset(assets, path), style);
			}
			return typeface;
		}
	}

	public TextView(Context context) {
		super(context);
		init(context);
	}

	public TextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public TextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	public void init(Context context) {
		setTypeface(FontStyle.REGULAR.getTypeface(context.getAssets()));
	}
}
