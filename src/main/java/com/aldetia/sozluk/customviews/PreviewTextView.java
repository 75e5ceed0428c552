/*
 * A text view that, in each of its three constructors, replaces its layout params with
 * wrap-content width and height. Any instance therefore starts sized to its text, whatever params
 * the superclass set up during construction.
 */
package com.aldetia.sozluk.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

public class PreviewTextView extends AppCompatTextView {

    public PreviewTextView(Context context) {
        super(context);
        // Runs after super() so these params replace whatever construction left; the same call is
        // repeated in every constructor so no creation path skips it.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public PreviewTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public PreviewTextView(Context context, AttributeSet attrs,
                           int defStyle) {
        super(context, attrs, defStyle);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
