/*
 * Implements ActivityComponent. The builder must receive an ApplicationComponent before build(),
 * and every inject call takes the preferences and the context from it. A new LanguageUtils is made
 * for each inject call, while the preferences are whatever the application component returns.
 */
package sa.eldarel.matajer.injection.component;

import dagger.internal.Preconditions;

import sa.eldarel.matajer.activites.BaseActivity;
import sa.eldarel.matajer.activites.BaseActivity_MembersInjector;
import sa.eldarel.matajer.activites.BaseBottomSheetFragment;
import sa.eldarel.matajer.activites.BaseBottomSheetFragment_MembersInjector;
import sa.eldarel.matajer.activites.BaseFragment;
import sa.eldarel.matajer.activites.BaseFragment_MembersInjector;
import sa.eldarel.matajer.utility.MyPreferences;
import sa.eldarel.matajer.utility.language.LanguageUtils;

public final class DaggerActivityComponent {
  private DaggerActivityComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Null is rejected here, and build() fails if this setter was never called, so this
      // component cannot exist without its parent.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new ActivityComponentImpl(applicationComponent);
    }
  }

  /**
   * Holds only the parent component and caches nothing itself, so each injection asks the parent
   * again.
   */
  private static final class ActivityComponentImpl implements ActivityComponent {
    private final ApplicationComponent applicationComponent;

    private ActivityComponentImpl(ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;
    }

    /**
     * checkNotNullFromComponent turns a null from the parent's preferencesHelper() into an
     * exception instead of injecting null.
     */
    private MyPreferences myPreferences() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.preferencesHelper());
    }

    /**
     * Unscoped: each call builds a new LanguageUtils from the application context and the
     * preferences, so every injected activity or fragment gets its own instance.
     */
    private LanguageUtils languageUtils() {
      return new LanguageUtils(Preconditions.checkNotNullFromComponent(applicationComponent.context()), myPreferences());
    }

    @Override
    public void inject(BaseActivity baseActivity) {
      BaseActivity_MembersInjector.injectLanguageUtils(baseActivity, languageUtils());
      BaseActivity_MembersInjector.injectPreferencesHelper(baseActivity, myPreferences());
    }

    @Override
    public void inject(BaseFragment baseFragment) {
      BaseFragment_MembersInjector.injectLanguageUtils(baseFragment, languageUtils());
      BaseFragment_MembersInjector.injectPreferencesHelper(baseFragment, myPreferences());
    }

    @Override
    public void inject(BaseBottomSheetFragment baseBottomSheetFragment) {
      BaseBottomSheetFragment_MembersInjector.injectLanguageUtils(baseBottomSheetFragment, languageUtils());
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(baseBottomSheetFragment, myPreferences());
    }
  }
}
