/*
 * Dagger members injector that sets ProductsAdapter's sharedPreferences field. injectMembers takes
 * a MyPreferences from the provider on each call and hands it to the static
 * injectSharedPreferences, which assigns the field directly, so that field must not be private.
 */
package sa.eldarel.matajer.adapters.productsAdapters;

import dagger.MembersInjector;

import javax.inject.Provider;

import sa.eldarel.matajer.utility.MyPreferences;

public final class ProductsAdapter_MembersInjector implements MembersInjector<ProductsAdapter> {
  private final Provider<MyPreferences> sharedPreferencesProvider;

  public ProductsAdapter_MembersInjector(Provider<MyPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<ProductsAdapter> create(
      Provider<MyPreferences> sharedPreferencesProvider) {
    return new ProductsAdapter_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(ProductsAdapter instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(ProductsAdapter instance,
      MyPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
