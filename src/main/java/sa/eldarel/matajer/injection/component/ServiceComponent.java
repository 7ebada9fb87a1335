/*
 * Depends on ApplicationComponent for its bindings and lists ServiceModule; its only inject method
 * fills the Firebase messaging service.
 */
package sa.eldarel.matajer.injection.component;

import dagger.Component;

import sa.eldarel.matajer.FCM.MyFirebaseMessagingService;
import sa.eldarel.matajer.injection.PerService;
import sa.eldarel.matajer.injection.module.ServiceModule;

@PerService
@Component(dependencies = ApplicationComponent.class, modules = ServiceModule.class)
public interface ServiceComponent {

    void inject(MyFirebaseMessagingService myFirebaseMessagingService);
}
