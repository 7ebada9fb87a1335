// Stand-in for FiveStarMe (five.star.me), written for this project; not the library's code.
// A rating dialog: "Rate" hands on to the app's callback (which opens the store page).
package five.star.me;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.RatingBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class FiveStarMe {

    private Function0<Unit> callback;

    public static FiveStarMe with(Context context) {
        return new FiveStarMe();
    }

    /**
     * The flag is ignored: nothing here counts launches or days, so there are no showing
     * conditions for debug mode to override, as it does in the library.
     */
    public FiveStarMe setDebug(boolean debug) {
        return this;
    }

    public FiveStarMe setCallback(Function0<Unit> callback) {
        this.callback = callback;
        return this;
    }

    public void showRateDialog(Activity activity) {
        RatingBar ratingBar = new RatingBar(activity);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1);
        ratingBar.setRating(5);
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(ratingBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        new AlertDialog.Builder(activity)
                .setTitle("Rate this app")
                .setMessage("If you enjoy using this app, please take a moment to rate it.")
                .setView(frame)
                .setPositiveButton("Rate", (dialog, which) -> callback.invoke())
                .setNegativeButton("Later", null)
                .show();
    }
}
