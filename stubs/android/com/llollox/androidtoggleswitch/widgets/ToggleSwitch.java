// Stand-in for AndroidToggleSwitch (com.llollox:androidtoggleswitch), written for this project; not the library's code.
package com.llollox.androidtoggleswitch.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * An empty layout that draws no toggle buttons.
 */
public class ToggleSwitch extends LinearLayout {

    public ToggleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
