package app.ai.repository;

import coroutines.Continuation;

public interface RemoteConfigSource {
    /**
     * Defaults go onto the given config object. fetchConfig passes its result through the
     * continuation.
     */
    void applyDefaults(com.google.firebase.remoteconfig.a_2 config);

    Object fetchConfig(Continuation continuation);
}
