package backend;

/**
 * Stand-in for the AI backend's clock: GET /timestamp answers this machine's current time, which the app keeps as
 * the server's time.
 */
final class TimeRoutes {
    private TimeRoutes() {
    }

    static void register(BackendServer server) {
        server.route("GET", "/timestamp", BackendServer.signed(r -> {
            long now = System.currentTimeMillis();
            return "{\"timestamp\":" + now + ",\"timestring\":\"" + java.time.Instant.ofEpochMilli(now) + "\"}";
        }));
    }
}
