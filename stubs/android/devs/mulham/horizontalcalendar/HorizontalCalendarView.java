// Stand-in for Horizontal Calendar (devs.mulham.horizontalcalendar), written for this project; not the library's code.
package devs.mulham.horizontalcalendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * An empty layout that shows no row of dates.
 */
public class HorizontalCalendarView extends LinearLayout {

    public HorizontalCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
