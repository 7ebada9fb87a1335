// Stand-in for goSell SDK's ViewUtils (company.tap.gosellapi), written for this project; not the library's code.
package company.tap.gosellapi.internal.utils;

import android.content.Context;

public class ViewUtils {

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
