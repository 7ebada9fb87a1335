/*
 * Implements ServiceComponent. The builder needs an ApplicationComponent, and injecting the
 * messaging service copies the parent's preferences into it.
 */
package sa.eldarel.matajer.injection.component;

import dagger.internal.Preconditions;

import sa.eldarel.matajer.FCM.MyFirebaseMessagingService;
import sa.eldarel.matajer.FCM.MyFirebaseMessagingService_MembersInjector;
import sa.eldarel.matajer.injection.module.ServiceModule;

public final class DaggerServiceComponent {
  private DaggerServiceComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op. For more, see https://dagger.dev/unused-modules.
     */
    @Deprecated
    public Builder serviceModule(ServiceModule serviceModule) {
      Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public ServiceComponent build() {
      // build() throws when no applicationComponent was supplied; the service module is not
      // required here.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new ServiceComponentImpl(applicationComponent);
    }
  }

  private static final class ServiceComponentImpl implements ServiceComponent {
    private final ApplicationComponent applicationComponent;

    private ServiceComponentImpl(ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;
    }

    @Override
    public void inject(MyFirebaseMessagingService myFirebaseMessagingService) {
      // The preferences are requested from the parent on each injection, and a null result throws
      // rather than leaving the field empty.
      MyFirebaseMessagingService_MembersInjector.injectMyPreferences(myFirebaseMessagingService, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesHelper()));
    }
  }
}
