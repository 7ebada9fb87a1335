/*
 * Takes its bindings from ApplicationComponent's exposed methods; each inject method fills the
 * language helper and the preferences into one of the three base classes.
 */
package sa.eldarel.matajer.injection.component;

import dagger.Component;

import sa.eldarel.matajer.activites.BaseActivity;
import sa.eldarel.matajer.activites.BaseBottomSheetFragment;
import sa.eldarel.matajer.activites.BaseFragment;
import sa.eldarel.matajer.injection.PerActivity;

@PerActivity
@Component(dependencies = ApplicationComponent.class)
public interface ActivityComponent {

    void inject(BaseActivity baseActivity);

    void inject(BaseFragment baseFragment);

    void inject(BaseBottomSheetFragment baseBottomSheetFragment);
}
