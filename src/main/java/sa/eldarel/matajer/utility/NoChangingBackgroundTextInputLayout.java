/*
 * A TextInputLayout whose edit text keeps its own background color filter through error and state
 * changes. Each override reads the filter first, lets the superclass tint the background, then
 * puts the saved filter back.
 */
package sa.eldarel.matajer.utility;

import android.content.Context;
import android.graphics.ColorFilter;
import android.util.AttributeSet;

import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.textfield.TextInputLayout;

public class NoChangingBackgroundTextInputLayout extends TextInputLayout {


    public NoChangingBackgroundTextInputLayout(Context context) {
        super(context);
    }

    public NoChangingBackgroundTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoChangingBackgroundTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setError(CharSequence error) {
        // Read before super.setError, because the superclass applies its own filter to the
        // background.
        ColorFilter f = getBackgroundDefaultColorFilter();
        super.setError(error);
        updateBackgroundColorFilter(f);
    }

    @Override
    protected void drawableStateChanged() {
        // Same save and restore as setError, since state changes such as focus can also retint the
        // background.
        ColorFilter f = getBackgroundDefaultColorFilter();
        super.drawableStateChanged();
        updateBackgroundColorFilter(f);
    }

    private void updateBackgroundColorFilter(ColorFilter f) {
        if (getEditText() != null && getEditText().getBackground() != null) {
            getEditText().getBackground().setColorFilter(f);
        }
    }

    /**
     * Gives null when there is no edit text or it has no background; restoring null then clears
     * the filter, but only if a background exists.
     */
    private ColorFilter getBackgroundDefaultColorFilter() {
        return getEditText() != null && getEditText().getBackground() != null ?
                DrawableCompat.getColorFilter(getEditText().getBackground()) : null;
    }

}
