/*
 * Both bindings return the one Applock instance given to the component, and @Singleton keeps each
 * one once per component.
 */
package com.sollatro.applock.activity.background.module;

import android.app.Application;
import android.content.Context;

import com.sollatro.applock.Applock;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/** Provides the application as the app-wide Context and Application. */
@Module
public class AppModule {
    /**
     * Code that asks for a Context, such as AppLockerPreferences, receives the application.
     */
    @Provides
    @Singleton
    Context provideContext(Applock application) {
        return application;
    }

    @Provides
    @Singleton
    Application provideApplication(Applock application) {
        return application;
    }
}
