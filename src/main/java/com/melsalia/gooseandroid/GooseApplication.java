/*
 * Application subclass that builds the dependency graph on first use and injects its own
 * SecureStorage when the process starts. It also offers static ways to get the context and to hide
 * the soft keyboard. onCreate stores the instance before asking for the component, and other
 * screens reach the same component through getApiComponent.
 */
package com.melsalia.gooseandroid;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.melsalia.gooseandroid.api.ApiComponent;
import com.melsalia.gooseandroid.api.ApiModule;
import com.melsalia.gooseandroid.api.ApiService;
import com.melsalia.gooseandroid.api.AppModule;
import com.melsalia.gooseandroid.api.DaggerApiComponent;
import com.melsalia.gooseandroid.api.SecureStorage;

import javax.inject.Inject;

/**
 * The app's start: holds the one dependency graph that every screen injects from.
 */
public class GooseApplication extends Application {

    /**
     * Set in onCreate; getContext returns null if it is called before that.
     */
    public static GooseApplication instance;

    @Inject
    SecureStorage secureStorage;

    private ApiComponent apiComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // This first call builds the component, and the component then fills secureStorage.
        getApiComponent().inject(this);
    }

    public static Context getContext() {
        return instance;
    }

    /**
     * The API base URL is the system property goose.api.url when it is set, else the production
     * address.
     */
    public ApiComponent getApiComponent() {
        // Built only once; every later call returns the same component.
        if (apiComponent == null) {
            apiComponent = DaggerApiComponent.builder()
                    .appModule(new AppModule(this))
                    .apiModule(new ApiModule(System.getProperty("goose.api.url", ApiService.baseUrl)))
                    .build();
        }
        return apiComponent;
    }

    public static void hideKeyboardFrom(Context context, View view) {
        // The view only supplies the window token, and the keyboard of that window is hidden.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
