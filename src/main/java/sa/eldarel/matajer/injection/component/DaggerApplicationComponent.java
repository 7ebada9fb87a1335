/*
 * Implements ApplicationComponent from an ApplicationModule. The preferences come from a provider
 * wrapped in DoubleCheck, so a single MyPreferences is created on first use and shared by the
 * adapter injection and by dependent components. The context is fetched from the module on every
 * call.
 */
package sa.eldarel.matajer.injection.component;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import sa.eldarel.matajer.adapters.productsAdapters.ProductsAdapter;
import sa.eldarel.matajer.adapters.productsAdapters.ProductsAdapter_MembersInjector;
import sa.eldarel.matajer.injection.module.ApplicationModule;
import sa.eldarel.matajer.utility.MyPreferences;

public final class DaggerApplicationComponent {
  private DaggerApplicationComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null module is rejected at once, and build() throws if the module was never set.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      return new ApplicationComponentImpl(applicationModule);
    }
  }

  private static final class ApplicationComponentImpl implements ApplicationComponent {
    private final ApplicationModule applicationModule;

    private Provider<MyPreferences> myPreferencesProvider;

    private ApplicationComponentImpl(ApplicationModule applicationModuleParam) {
      this.applicationModule = applicationModuleParam;
      initialize(applicationModuleParam);
    }

    private void initialize(final ApplicationModule applicationModuleParam) {
      // DoubleCheck makes this provider a lazily created singleton: the first get() runs
      // SwitchingProvider case 0, and later calls return that same instance, which matches the
      // @Singleton scope.
      this.myPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<MyPreferences>(this, 0));
    }

    @Override
    public Context context() {
      // Each call asks the module again; checkNotNullFromProvides throws if the module returns
      // null.
      return Preconditions.checkNotNullFromProvides(applicationModule.provideContext());
    }

    @Override
    public MyPreferences preferencesHelper() {
      return myPreferencesProvider.get();
    }

    @Override
    public void inject(ProductsAdapter productsAdapter) {
      injectProductsAdapter(productsAdapter);
    }

    private ProductsAdapter injectProductsAdapter(ProductsAdapter instance) {
      ProductsAdapter_MembersInjector.injectSharedPreferences(instance, myPreferencesProvider.get());
      return instance;
    }

    /**
     * Chooses what to construct by a fixed id. Only id 0 is ever created, and it builds
     * MyPreferences from this component's context(); any other id throws AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final ApplicationComponentImpl applicationComponentImpl;

      private final int id;

      SwitchingProvider(ApplicationComponentImpl applicationComponentImpl, int id) {
        this.applicationComponentImpl = applicationComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // sa.eldarel.matajer.utility.MyPreferences
          return (T) new MyPreferences(applicationComponentImpl.context());

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
