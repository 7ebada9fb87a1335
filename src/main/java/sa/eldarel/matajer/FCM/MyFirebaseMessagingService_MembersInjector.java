/*
 * Dagger MembersInjector that fills MyFirebaseMessagingService's myPreferences field.
 * injectMembers takes a MyPreferences from the provider and passes it to the static
 * injectMyPreferences, which assigns the field directly.
 */
package sa.eldarel.matajer.FCM;

import dagger.MembersInjector;

import javax.inject.Provider;

import sa.eldarel.matajer.utility.MyPreferences;

public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService> {
  private final Provider<MyPreferences> myPreferencesProvider;

  public MyFirebaseMessagingService_MembersInjector(Provider<MyPreferences> myPreferencesProvider) {
    this.myPreferencesProvider = myPreferencesProvider;
  }

  public static MembersInjector<MyFirebaseMessagingService> create(
      Provider<MyPreferences> myPreferencesProvider) {
    return new MyFirebaseMessagingService_MembersInjector(myPreferencesProvider);
  }

  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    // The provider is asked on every injection, so the binding's scope decides whether services
    // share one MyPreferences.
    injectMyPreferences(instance, myPreferencesProvider.get());
  }

  public static void injectMyPreferences(MyFirebaseMessagingService instance,
      MyPreferences myPreferences) {
    instance.myPreferences = myPreferences;
  }
}
