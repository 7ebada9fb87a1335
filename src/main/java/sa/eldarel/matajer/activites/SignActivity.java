/*
 * Hosts the sign-in screens in one container. onCreate shows the screen chosen by the
 * "FRAGMENT_TYPE" extra, defaulting to sign in, but only on a fresh start, since after recreation
 * the FragmentManager restores the existing screens. Child fragments call onCallBack with a key
 * that ChangeFragment maps to a screen. Sign in is the root and resets the back stack; the other
 * screens stack on top, so back returns to the previous one.
 */
package sa.eldarel.matajer.activites;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.databinding.ActivitySignBinding;
import sa.eldarel.matajer.fragments.MyCallBackBasicFragment;
import sa.eldarel.matajer.fragments.SignFragments.ForgetPasswordFragment;
import sa.eldarel.matajer.fragments.SignFragments.ResetPasswordFragment;
import sa.eldarel.matajer.fragments.SignFragments.SignInFragment;
import sa.eldarel.matajer.fragments.SignFragments.SignUpFragment;

// Signs the user in (or up) and finishes, back to the screen that opened it
public class SignActivity extends BaseActivity implements MyCallBackBasicFragment.CallBackListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivitySignBinding.inflate(getLayoutInflater()).getRoot());
        // Injection follows setContentView; the component comes from
        // BaseActivity.getActivityComponent.
        getActivityComponent().inject(this);
        if (savedInstanceState == null) {
            ChangeFragment(getIntent().getIntExtra("FRAGMENT_TYPE", 1), null);
        }
    }

    // 0 back, 1 sign in, 2 sign up, 3 forgot password, 4 reset password (data: the e-mail)
    public void ChangeFragment(int fragmentKey, Object data) {
        FragmentManager manager = getSupportFragmentManager();
        Fragment fragment;
        switch (fragmentKey) {
            case 0:
                // Key 0 goes back: it pops the last pushed screen, or leaves the activity when
                // only sign in remains.
                onBackPressed();
                return;
            case 2:
                fragment = new SignUpFragment();
                break;
            case 3:
                fragment = new ForgetPasswordFragment();
                break;
            case 4:
                // Key 4 needs data to be the e-mail as a String.
                fragment = ResetPasswordFragment.newInstance((String) data);
                break;
            default:
                // Key 1 and any unlisted key pop the whole back stack to the root; if the
                // container already holds a fragment, it is kept rather than replaced.
                manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                if (manager.findFragmentById(R.id.fragment_sign_main_content) != null) return;
                fragment = new SignInFragment();
        }
        FragmentTransaction transaction = manager.beginTransaction().replace(R.id.fragment_sign_main_content, fragment);
        // Keys 2 to 4 are pushed so back returns to the previous screen, while sign in stays
        // unstacked as the root.
        if (fragmentKey > 1) transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onCallBack(int TYPE, Object data) {
        ChangeFragment(TYPE, data);
    }
}
