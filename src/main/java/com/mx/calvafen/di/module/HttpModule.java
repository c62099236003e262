/*
 * Builds the app's single OkHttpClient, the Retrofit set up with Gson and RxJava2 adapters, and
 * the CalvafenApi created from it. Each provider is @Singleton, so the URL is read once, when
 * Retrofit is first built.
 */
package com.mx.calvafen.di.module;

import com.mx.calvafen.di.qualifier.CalvafenApiUrl;
import com.mx.calvafen.model.http.api.CalvafenApi;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Network objects. The base URL is the system property "calvafen.api.url" when set, else
 * CalvafenApi.HOST.
 */
@Module
public class HttpModule {

    @Provides
    @Singleton
    OkHttpClient provideClient() {
        // A default client with no interceptors or custom timeouts.
        return new OkHttpClient.Builder().build();
    }

    @Provides
    @Singleton
    @CalvafenApiUrl
    Retrofit provideCalvafenRetrofit(OkHttpClient client) {
        String url = System.getProperty("calvafen.api.url", CalvafenApi.HOST);
        // Retrofit only accepts a base URL that ends with '/'.
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    CalvafenApi provideCalvafenService(@CalvafenApiUrl Retrofit retrofit) {
        // Retrofit generates the implementation of the CalvafenApi interface; the annotations on
        // its methods define the requests.
        return retrofit.create(CalvafenApi.class);
    }
}
