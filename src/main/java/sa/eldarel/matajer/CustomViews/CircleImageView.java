/*
 * A RoundedImageView whose XML constructor turns oval mode on, so each instance clips its image to
 * an oval, which is a circle when the view is square.
 */
package sa.eldarel.matajer.CustomViews;

import android.content.Context;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

public class CircleImageView extends RoundedImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOval(true);
    }
}
