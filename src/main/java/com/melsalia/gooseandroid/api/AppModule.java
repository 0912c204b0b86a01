/*
 * Dagger module that GooseApplication builds with itself, so the graph can hand out the
 * Application.
 */
package com.melsalia.gooseandroid.api;

import android.app.Application;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the running Application to the graph.
 */
@Module
public class AppModule {

    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Singleton
    @Provides
    Application provideApplication() {
        // Returns the instance passed to the constructor on every call.
        return application;
    }
}
