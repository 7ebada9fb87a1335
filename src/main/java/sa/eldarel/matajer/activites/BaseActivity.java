/*
 * Base for the app's activities. It wraps the base context with LanguageUtils.wrap so resources
 * follow the chosen language. It also lazily builds an ActivityComponent from the application
 * component, which this activity's subclasses and the base fragments use to inject languageUtils
 * and preferencesHelper.
 */
package sa.eldarel.matajer.activites;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import javax.inject.Inject;

import sa.eldarel.matajer.injection.component.ActivityComponent;
import sa.eldarel.matajer.injection.component.DaggerActivityComponent;
import sa.eldarel.matajer.utility.MyApp;
import sa.eldarel.matajer.utility.MyPreferences;
import sa.eldarel.matajer.utility.language.LanguageUtils;

public class BaseActivity extends AppCompatActivity {

    @Inject
    protected LanguageUtils languageUtils;
    @Inject
    protected MyPreferences preferencesHelper;

    private ActivityComponent activityComponent;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageUtils.wrap(newBase));
    }

    public ActivityComponent getActivityComponent() {
        // The component is built on the first call and reused afterwards, so the activity and its
        // fragments share one component.
        if (activityComponent == null) {
            activityComponent = DaggerActivityComponent.builder()
                    .applicationComponent(MyApp.get(this).getComponent())
                    .build();
        }
        return activityComponent;
    }
}
