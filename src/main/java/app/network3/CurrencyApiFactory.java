/*
 * Builds a CurrencyApi on the first getInstance call while instance is null and returns the stored
 * object after that. Its OkHttp client adds ApiKeyInterceptor and uses 60-second connect, read and
 * write timeouts.
 */
package app.network3;

import retrofit2.Retrofit;

import java.util.concurrent.TimeUnit;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.OkHttpClient;

public abstract class CurrencyApiFactory {
    public static CurrencyApi instance;

    public static CurrencyApi getInstance() {
        if (instance == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .addInterceptor(new ApiKeyInterceptor())
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS);
            instance = new Retrofit.Builder()
                    .baseUrl(System.getProperty("backend.url", "https://api.api-ninjas.com/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(builder.build())
                    .build()
                    .create(CurrencyApi.class);
        }
        return instance;
    }
}
