/*
 * Keeps the Application given at construction and provides it as the @ApplicationContext Context,
 * so injected code receives an application-lifetime context rather than an activity's.
 */
package sa.eldarel.matajer.injection.module;

import android.app.Application;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

import sa.eldarel.matajer.injection.ApplicationContext;

@Module
public class ApplicationModule {
    private final Application mApplication;

    public ApplicationModule(Application application) {
        mApplication = application;
    }

    @Provides
    @ApplicationContext
    public Context provideContext() {
        return mApplication;
    }
}
