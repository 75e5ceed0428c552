package com.aldetia.sozluk.utils.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

public final class PreviewTextView extends AppCompatTextView {

    /**
     * Sets wrap-content layout params so the size of the view will be manageable by the
     * parent view.
     * @param context context of parent
     * @param attrs AttributeSet object passed down from the parent
     */
    public PreviewTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Starts as wrap-content in both directions, so the view sizes to its content until a
        // parent gives it other params.
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
