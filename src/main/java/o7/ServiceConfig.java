package o7;

/**
 * Who this app is to the AI service: the bundle id and app name that signed requests carry
 * (ApiHeaderInterceptor reads them from Koin).
 */
public interface ServiceConfig {
    String getBundleId();

    String getAppName();
}
