package app.network3;

import il.x;

import java.util.concurrent.TimeUnit;

import jl.g_2;

import pk.z_2;

public abstract class CurrencyApiFactory {
    public static CurrencyApi instance;

    /**
     * Built on the first call, then reused. Any non-null value assigned to the public instance
     * field is returned as is.
     */
    public static CurrencyApi getInstance() {
        if (instance == null) {
            // Every request gets ApiKeyInterceptor's headers, and all three client timeouts are 60
            // seconds.
            z_2.a_2 builder = new z_2.a_2()
                    .a(new ApiKeyInterceptor())
                    .J(60, TimeUnit.SECONDS)
                    .c(60, TimeUnit.SECONDS)
                    .H(60, TimeUnit.SECONDS);
            instance = new x.b_2()
                    .c(System.getProperty("backend.url", "https://api.api-ninjas.com/"))
                    .b(kl.a_2.f())
                    .a(g_2.d())
                    .g(builder.b())
                    .e()
                    .b(CurrencyApi.class);
        }
        return instance;
    }
}
