/*
 * Provides the networking side of the graph. It supplies default shared preferences, and a Gson
 * that maps field names to snake_case and reads booleans leniently. It also supplies a
 * SecureStorage built on that Gson, an OkHttpClient whose interceptors add a bearer header and
 * rewrite each request's host, and Retrofit services on top. ApiService calls go through that
 * client; LogService gets a separate client with a certificate pin and no interceptors. The
 * constructor's base URL is Retrofit's base and the default host for rerouting. Every provider is
 * a singleton, so both interceptors and VpnManager share one SecureStorage.
 */
package com.melsalia.gooseandroid.api;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.melsalia.gooseandroid.api.log.GooseLogger;
import com.melsalia.gooseandroid.api.log.LogService;
import com.melsalia.gooseandroid.api.vpn.VpnManager;

import dagger.Module;
import dagger.Provides;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.CertificatePinner;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class ApiModule {

    /**
     * Must be an absolute URL: Retrofit.Builder.baseUrl throws otherwise, and the reroute
     * interceptor's requireNonNull would fail on each request.
     */
    private final String baseUrl;

    /**
     * Registered for both Boolean and boolean in provideGson, so every boolean field in requests
     * and responses passes through it.
     */
    public static final TypeAdapter<Boolean> booleanTypeAdapter = new TypeAdapter<Boolean>() {
        @Override
        public void write(JsonWriter jsonWriter, Boolean value) throws IOException {
            if (value == null) {
                jsonWriter.nullValue();
            } else {
                jsonWriter.value(value);
            }
        }

        @Override
        public Boolean read(JsonReader jsonReader) throws IOException {
            JsonToken peek = jsonReader.peek();
            switch (peek) {
                case BOOLEAN:
                    return jsonReader.nextBoolean();
                case NULL:
                    jsonReader.nextNull();
                    return null;
                case NUMBER:
                    // Only exactly 1 means true: 0, 2 and -1 all give false, and a fractional
                    // number such as 1.5 makes nextInt throw.
                    return jsonReader.nextInt() == 1;
                case STRING:
                    // parseBoolean ignores case, so "TRUE" gives true, while "1", "yes" and "" all
                    // give false.
                    return Boolean.parseBoolean(jsonReader.nextString());
                default:
                    // Reached for objects and arrays, which fail the whole parse.
                    throw new IllegalStateException(
                            "Expected BOOLEAN or NUMBER but was " + peek);
            }
        }
    };

    public ApiModule(String baseUrl){
        this.baseUrl = baseUrl;
    }

    @Singleton
    @Provides
    SharedPreferences provideSharedPreferences(Application application){
        return PreferenceManager.getDefaultSharedPreferences(application);
    }

    @Singleton
    @Provides
    Gson provideGson(){
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Boolean.class, booleanTypeAdapter);
        gsonBuilder.registerTypeAdapter(boolean.class, booleanTypeAdapter);
        // Example: a field named accessToken is written and read under the key access_token.
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        return gsonBuilder.create();
    }

    @Singleton
    @Provides
    SecureStorage provideSecureStorage(Gson gson){
        return new SecureStorage(gson);
    }

    @Singleton
    @Provides
    OkHttpClient provideOkHttpClient(final SecureStorage secureStorage){
        // The token is read on each request, so a login or logout takes effect without rebuilding
        // the client.
        Interceptor authInterceptor = chain -> {
            if(secureStorage.isLoggedIn()){
                String bearer = "Bearer: " + secureStorage.getToken();
                Request request = chain.request().newBuilder().addHeader("Authorization", bearer ).build();
                return chain.proceed(request);
            }else{
                Request request = chain.request();
                return chain.proceed(request);
            }
        };


        // Only the host changes; scheme, port, path and query stay. An alternative host from
        // SecureStorage wins, otherwise the host of baseUrl is restored.
        Interceptor rerouteInterceptor = chain -> {
            Request request = chain.request();
            String host = secureStorage.getAlternativeHost();

            if(host == null) {
                host = Objects.requireNonNull(HttpUrl.parse(baseUrl)).host();
            }
            HttpUrl newUrl = request.url().newBuilder().host(host).build();

            request = request.newBuilder().url(newUrl).build();

            return chain.proceed(request);
        };

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Application interceptors run in list order, so the header is added first and the host is
        // swapped second.
        builder.interceptors().add(authInterceptor);
        builder.interceptors().add(rerouteInterceptor);
        builder.writeTimeout(10, TimeUnit.SECONDS);
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(10, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        // No HTTP disk cache is attached, so responses are never served from storage.
        builder.cache(null);

        return builder.build();
    }

    @Singleton
    @Provides
    ApiService provideApiService(Gson gson, OkHttpClient okHttpClient) {

        // Responses are decoded with the Gson above, so the lenient boolean rules apply, and each
        // method is adapted to an RxJava 2 type.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .build();

        return retrofit.create(ApiService.class);
    }


    @Singleton
    @Provides
    LogService provideLogService(Gson gson){
        // The pin applies only to api1.melsalia.com; a certificate whose key does not match makes
        // every log call fail, and other hosts are not pinned.
        CertificatePinner certificatePinner = new CertificatePinner.Builder()
                .add("api1.melsalia.com", "sha256/grX4Ta9HpZx6tSHkmCrvpApTQGo67CYDnvprLg5yRME=")
                .build();

        // This client has neither interceptor above, so log calls carry no Authorization header,
        // are never rerouted, and keep OkHttp's default timeouts.
        OkHttpClient client = new OkHttpClient.Builder()
                .certificatePinner(certificatePinner)
                .retryOnConnectionFailure(true)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();

        return retrofit.create(LogService.class);
    }

    @Singleton
    @Provides
    GooseLogger provideGooseLogger(LogService logService){
        return new GooseLogger(logService);
    }

    @Singleton
    @Provides
    VpnManager providesVpnManager(Application application, SecureStorage secureStorage, ApiService apiService){
        // VpnManager receives the same SecureStorage and ApiService singletons the rest of the
        // graph uses.
        return new VpnManager(application, secureStorage, apiService);
    }

}
