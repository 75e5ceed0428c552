package com.aldetia.sozluk.utils.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import app.settings.AppPreferences;

import com.aldetia.sozluk.R;

public final class WordTextView extends AppCompatTextView {

    private final Context context;
    private AppPreferences prefs;
    private int baseTextSize;

    /**
     * Initializes a reference to the Context and reads the base text size from the view's
     * attributes to apply user preferred sizes relative to it.
     * @param mContext context of parent
     * @param attrs AttributeSet object passed down from the parent
     */
    public WordTextView(Context mContext,
                        AttributeSet attrs) {
        super(mContext, attrs);
        context = mContext;

        TypedArray arr = mContext.obtainStyledAttributes(attrs, R.styleable.WordTextView);
        try {
            // getDimension returns pixels. It falls back to 1 pixel when the attribute is not set.
            float textSize = arr.getDimension(R.styleable.WordTextView_baseTextSize, 1F);
            // Pixels are converted to dp and truncated, for example 48 px at density 3.0 gives 16
            // dp.
            baseTextSize = (int) (textSize / getResources().getDisplayMetrics().density);
        } finally {
            // recycle runs in finally, so the TypedArray is released even if reading it throws.
            arr.recycle();
        }
    }

    /**
     * Sets user preference text size to the TextView.
     * @param context context of parent
     */
    private void setFontSize(Context context) {
        if (prefs == null) {
            prefs = new AppPreferences(context);
        }

        String textSize = (prefs != null) ? prefs.getFontSize() : null;
        if (textSize != null) {
            switch (textSize) {
                case "tiny":
                    // Offsets are in dp relative to the base, for example base 16 gives 12, 14,
                    // 16, 18 and 20 for tiny through huge.
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, baseTextSize - 4);
                    return;
                case "small":
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, baseTextSize - 2);
                    return;
                case "normal":
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, baseTextSize);
                    return;
                case "big":
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, baseTextSize + 2);
                    return;
                case "huge":
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, baseTextSize + 4);
                    return;
            }
        }
        // A missing or unrecognized size preference falls back to the base size.
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, baseTextSize);
    }

    /**
     * Sets user preference font to the TextView.
     * @param context context of parent
     */
    public void setFont(Context context) {
        // The size is applied before the typeface. setFontSize also creates prefs, so the check
        // below normally reuses it.
        setFontSize(context);

        if (prefs == null) {
            prefs = new AppPreferences(context);
        }
        String font = (prefs != null) ? prefs.getFont() : null;

        if (font != null) {
            switch (font) {
                case "1":
                    // The font is loaded through the constructor's context, not the context passed
                    // to this method.
                    setTypeface(ResourcesCompat.getFont(this.context, R.font.raleway));
                    return;
                case "2":
                    setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
                    return;
                case "3":
                    setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                    return;
                case "4":
                    setTypeface(Typeface.SERIF, Typeface.NORMAL);
                    return;
                case "5":
                    setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                    return;
            }
        }
        // A missing or unrecognized font value falls back to the default typeface.
        setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
    }

    /**
     * Sets the text to the TextView's hook and makes it visible.
     * @param text is the word to be set
     * @param type defines the text type
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        // Every call makes the view visible, including calls with empty text, so a view hidden in
        // the layout shows up once text is set.
        setVisibility(VISIBLE);
        super.setText(text, type);
    }
}
