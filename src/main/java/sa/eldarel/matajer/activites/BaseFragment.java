/*
 * Base for fragments that injects languageUtils and preferencesHelper from the host activity's
 * ActivityComponent on attach.
 */
package sa.eldarel.matajer.activites;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import javax.inject.Inject;

import sa.eldarel.matajer.utility.MyPreferences;
import sa.eldarel.matajer.utility.language.LanguageUtils;

public class BaseFragment extends Fragment {

    @Inject
    protected LanguageUtils languageUtils;
    @Inject
    protected MyPreferences preferencesHelper;

    @Override
    public void onAttach(@NonNull Context context) {
        // The host must be a BaseActivity, or the cast below throws.
        super.onAttach(context);
        ((BaseActivity) context).getActivityComponent().inject(this);
    }
}
