/*
 * Root singleton component built from ApplicationModule. Dependent components such as
 * ActivityComponent and ServiceComponent can see only context() and preferencesHelper();
 * ProductsAdapter has its preferences injected directly here.
 */
package sa.eldarel.matajer.injection.component;

import android.content.Context;

import javax.inject.Singleton;

import dagger.Component;

import sa.eldarel.matajer.adapters.productsAdapters.ProductsAdapter;
import sa.eldarel.matajer.injection.ApplicationContext;
import sa.eldarel.matajer.injection.module.ApplicationModule;
import sa.eldarel.matajer.utility.MyPreferences;

@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    void inject(ProductsAdapter productsAdapter);

    @ApplicationContext
    Context context();

    MyPreferences preferencesHelper();
}
