/*
 * Declares the app-wide singleton graph. The two dagger.android modules supply the per-class
 * injector maps, AppModule supplies the shared services and ActivityBindingModule supplies the
 * per-activity child components.
 */
package com.vellaria.speed.booster.di;

import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.di.module.ActivityBindingModule;
import com.vellaria.speed.booster.di.module.AppModule;
import com.vellaria.speed.booster.worker.LocalPushWorker;
import com.vellaria.speed.booster.worker.WidgetUpdateWorker;

import javax.inject.Singleton;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;
import dagger.android.support.AndroidSupportInjectionModule;

@Component(modules = {
        AndroidInjectionModule.class, AndroidSupportInjectionModule.class, AppModule.class, ActivityBindingModule.class
})
@Singleton
public interface AppComponent {

    @Component.Builder
    interface AppComponentBuilder {

        /**
         * The bound App is available to every module, and AppModule exposes it as Context.
         */
        @BindsInstance
        AppComponentBuilder setApp(App App);

        AppComponent build();
    }

    void inject(App App);

    // Members injection only: these objects are constructed outside Dagger and get their fields
    // filled here.
    void injectLocalPushWorker(LocalPushWorker worker);

    void injectWidgetUpdateWorker(WidgetUpdateWorker worker);

}
