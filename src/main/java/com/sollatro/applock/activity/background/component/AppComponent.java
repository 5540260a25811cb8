/*
 * The application-wide component, combining Android injection support, the application bindings
 * and the backgrounds activity's injector. Applock builds it through this Builder, whose create
 * call takes the Applock instance that AppModule's provider methods receive.
 */
package com.sollatro.applock.activity.background.component;

import com.sollatro.applock.Applock;
import com.sollatro.applock.activity.background.module.ActivityBuilderModule_BackgroundActivity;
import com.sollatro.applock.activity.background.module.AppModule;

import javax.inject.Singleton;

import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

/** The application's component; DaggerAppComponent is its generated implementation. */
@Singleton
@Component(modules = {AndroidSupportInjectionModule.class, AppModule.class, ActivityBuilderModule_BackgroundActivity.class})
public interface AppComponent extends AndroidInjector<Applock> {

    @Component.Builder
    abstract class Builder extends AndroidInjector.Builder<Applock> {
        /**
         * Narrows build's return type to AppComponent.
         */
        @Override
        public abstract AppComponent build();
    }
}
