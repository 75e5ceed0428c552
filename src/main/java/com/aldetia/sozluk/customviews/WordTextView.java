/*
 * A text view whose text size and typeface follow the user's shared preferences, scaled from a
 * base size read from an XML attribute. The constructor converts that attribute to dp once.
 * setFont must then be called to apply the preferences. It reads the size preference first because
 * that step loads the preferences field the typeface lookup depends on. Setting any text also
 * makes the view visible.
 */
package com.aldetia.sozluk.customviews;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.aldetia.sozluk.R;

public class WordTextView extends AppCompatTextView {

    private Context context;
    SharedPreferences preferences;

    /**
     * Base text size in whole dp; each size preference is an offset from this value.
     */
    private int baseSize;

    public WordTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WordTextView);
        try {
            // getDimension returns pixels, defaulting to 1 when the attribute is absent, and
            // dividing by density gives dp. For example, 24 px at density 2.0 gives 12. A missing
            // attribute truncates to 0 on densities of 1 or more.
            baseSize = (int) (typedArray.getDimension(R.styleable.WordTextView_baseTextSize, 1)
                    / getResources().getDisplayMetrics().density);
        } finally {
            // Recycled in finally so the TypedArray is released even if reading the dimension
            // throws.
            typedArray.recycle();
        }

    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Any text, including empty text, makes a hidden view visible again.
        this.setVisibility(VISIBLE);
        super.setText(text, type);
    }

    private void setFontSize(Context context) {
        // Assigns the field that setFont reads right after this call; without this step,
        // preferences would still be null there.
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        switch (preferences.getString(context.getString(R.string.pref_font_size_key),
                context.getString(R.string.pref_font_size_default))) {
            // Named sizes shift the base in 2 dp steps. For example, base 16 with "big" gives 18
            // dp, and an unknown value falls through to the base.
            case "tiny":
                this.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                        baseSize - 4);
                break;
            case "small":
                this.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                        baseSize - 2);
                break;
            case "normal":
                this.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                        baseSize);
                break;
            case "big":
                this.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                        baseSize + 2);
                break;
            case "huge":
                this.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                        baseSize + 4);
                break;
            default:
                this.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                        baseSize);
        }
    }

    /**
     * The context argument only feeds the preference lookup in setFontSize; the font key, its
     * default and the font resource come from the constructor's context.
     */
    public void setFont(Context context) {

        setFontSize(context);

        // Values "1" to "5" pick a typeface, and anything else gets the same default typeface as
        // "5".
        switch (preferences.getString(this.context.getString(R.string.pref_font_key), this.context.getString(R.string.pref_font_default))) {
            case "1":
                // Loads the bundled font resource through ResourcesCompat.
                this.setTypeface(ResourcesCompat.getFont(this.context, R.font.raleway));
                break;
            case "2":
                this.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
                break;
            case "3":
                this.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                break;
            case "4":
                this.setTypeface(Typeface.SERIF, Typeface.NORMAL);
                break;
            case "5":
                this.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                break;
            default:
                this.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                break;
        }
    }
}
