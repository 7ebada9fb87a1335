/*
 * Dagger members injector that fills BaseActivity's languageUtils and preferencesHelper fields
 * from two providers. The constructor, or the static create factory, only stores the providers.
 * injectMembers asks each provider for an instance at call time and assigns language utilities
 * first, then preferences. The static inject methods each write one field and can be called
 * directly with ready-made instances.
 */
package sa.eldarel.matajer.activites;

import dagger.MembersInjector;

import javax.inject.Provider;

import sa.eldarel.matajer.utility.MyPreferences;
import sa.eldarel.matajer.utility.language.LanguageUtils;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<LanguageUtils> languageUtilsProvider;

  private final Provider<MyPreferences> preferencesHelperProvider;

  public BaseActivity_MembersInjector(Provider<LanguageUtils> languageUtilsProvider,
      Provider<MyPreferences> preferencesHelperProvider) {
    this.languageUtilsProvider = languageUtilsProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<LanguageUtils> languageUtilsProvider,
      Provider<MyPreferences> preferencesHelperProvider) {
    return new BaseActivity_MembersInjector(languageUtilsProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Each provider is queried on every injection, so provider scoping decides whether instances
    // are shared.
    injectLanguageUtils(instance, languageUtilsProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static void injectLanguageUtils(BaseActivity instance, LanguageUtils languageUtils) {
    instance.languageUtils = languageUtils;
  }

  public static void injectPreferencesHelper(BaseActivity instance,
      MyPreferences preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
