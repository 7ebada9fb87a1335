/*
 * Dagger members injector for BaseBottomSheetFragment that sets its languageUtils and
 * preferencesHelper fields. The providers are stored at construction, through the constructor or
 * the static create factory, and each is queried once per injectMembers call. Language utilities
 * are assigned before preferences. The two static methods write one field each, so a caller
 * holding the instances can set them without providers.
 */
package sa.eldarel.matajer.activites;

import dagger.MembersInjector;

import javax.inject.Provider;

import sa.eldarel.matajer.utility.MyPreferences;
import sa.eldarel.matajer.utility.language.LanguageUtils;

public final class BaseBottomSheetFragment_MembersInjector implements MembersInjector<BaseBottomSheetFragment> {
  private final Provider<LanguageUtils> languageUtilsProvider;

  private final Provider<MyPreferences> preferencesHelperProvider;

  public BaseBottomSheetFragment_MembersInjector(Provider<LanguageUtils> languageUtilsProvider,
      Provider<MyPreferences> preferencesHelperProvider) {
    this.languageUtilsProvider = languageUtilsProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<BaseBottomSheetFragment> create(
      Provider<LanguageUtils> languageUtilsProvider,
      Provider<MyPreferences> preferencesHelperProvider) {
    return new BaseBottomSheetFragment_MembersInjector(languageUtilsProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(BaseBottomSheetFragment instance) {
    // Each provider is asked for an instance on every call, so provider scoping decides whether
    // the fragment shares these objects with other injected classes.
    injectLanguageUtils(instance, languageUtilsProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static void injectLanguageUtils(BaseBottomSheetFragment instance,
      LanguageUtils languageUtils) {
    instance.languageUtils = languageUtils;
  }

  public static void injectPreferencesHelper(BaseBottomSheetFragment instance,
      MyPreferences preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
