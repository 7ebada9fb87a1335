// Stand-in for NumberPicker (com.travijuu.numberpicker), written for this project; not the library's code.
package com.travijuu.numberpicker.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * An empty layout with no value or plus/minus buttons.
 */
public class NumberPicker extends LinearLayout {

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
