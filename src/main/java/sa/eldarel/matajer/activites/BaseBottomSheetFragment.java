/*
 * Base for bottom sheets that injects languageUtils and preferencesHelper from the host activity's
 * ActivityComponent as soon as the sheet is attached.
 */
package sa.eldarel.matajer.activites;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import javax.inject.Inject;

import sa.eldarel.matajer.utility.MyPreferences;
import sa.eldarel.matajer.utility.language.LanguageUtils;

public class BaseBottomSheetFragment extends BottomSheetDialogFragment {

    @Inject
    protected LanguageUtils languageUtils;
    @Inject
    protected MyPreferences preferencesHelper;

    @Override
    public void onAttach(@NonNull Context context) {
        // The host must be a BaseActivity, or the cast below throws; the injected fields are ready
        // from onAttach on.
        super.onAttach(context);
        ((BaseActivity) context).getActivityComponent().inject(this);
    }
}
