/*
 * Dagger members injector for BaseFragment that writes its languageUtils and preferencesHelper
 * fields. The constructor or the create factory only stores the two providers. injectMembers pulls
 * one instance from each, language utilities first, then preferences. The static inject methods
 * assign a single field each, and either can be called directly with ready instances.
 */
package sa.eldarel.matajer.activites;

import dagger.MembersInjector;

import javax.inject.Provider;

import sa.eldarel.matajer.utility.MyPreferences;
import sa.eldarel.matajer.utility.language.LanguageUtils;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<LanguageUtils> languageUtilsProvider;

  private final Provider<MyPreferences> preferencesHelperProvider;

  public BaseFragment_MembersInjector(Provider<LanguageUtils> languageUtilsProvider,
      Provider<MyPreferences> preferencesHelperProvider) {
    this.languageUtilsProvider = languageUtilsProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<LanguageUtils> languageUtilsProvider,
      Provider<MyPreferences> preferencesHelperProvider) {
    return new BaseFragment_MembersInjector(languageUtilsProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // Each provider is queried on every injection, so provider scoping decides whether instances
    // are shared.
    injectLanguageUtils(instance, languageUtilsProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static void injectLanguageUtils(BaseFragment instance, LanguageUtils languageUtils) {
    instance.languageUtils = languageUtils;
  }

  public static void injectPreferencesHelper(BaseFragment instance,
      MyPreferences preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
