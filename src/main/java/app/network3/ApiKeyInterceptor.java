/*
 * Rewrites every outgoing request so it carries a JSON Content-Type and an X-Api-Key header, then
 * passes it down the OkHttp chain.
 */
package app.network3;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class ApiKeyInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        String apiKey = "YOUR_API_KEY";
        Request.Builder builder = chain.request()
                .newBuilder();
        // addHeader appends rather than replaces, so a Content-Type already on the request stays
        // alongside this one.
        builder.addHeader("Content-Type", "application/json");
        builder.addHeader("X-Api-Key", apiKey);
        return chain.proceed(
                builder
                        .build()
        );
    }
}
