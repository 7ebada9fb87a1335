// Stand-in for ViewPagerIndicator (io.github.vejei.viewpagerindicator), written for this project; not the library's code.
package io.github.vejei.viewpagerindicator.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CircleIndicator extends View {

    /**
     * Draws nothing in this stub; the library's view draws the indicator circles.
     */
    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
