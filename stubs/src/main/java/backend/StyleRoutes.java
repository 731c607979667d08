/*
 * Part of the AI backend stand-in (see BackendServer): the AI-art styles list, GET /v2/styles?limit=&project=.
 * It builds a small catalogue: each style gets an id, a key, a prompt made from its name, a thumbnail drawn
 * for it (a gradient in the style's own hue, kept as a file of the stand-in) and metadata: "trial" = the free
 * uses before the paywall (absent: free for everyone; 0: premium only) and "tag" = "new" for the newest.
 */
package backend;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;

final class StyleRoutes {
    private StyleRoutes() {
    }

    /** name, trial uses (null = free), new? */
    private static final Object[][] CATALOGUE = {
            {"Anime", null, false}, {"Watercolor", null, false}, {"Oil Painting", "2", false},
            {"Pixel Art", "2", true}, {"Cyberpunk", "0", true}, {"Pencil Sketch", "0", false},
    };

    static void register(BackendServer server) {
        server.route("GET", "/v2/styles", r -> {
            String limit = r.param("limit");
            int max = limit == null ? CATALOGUE.length : Math.min(CATALOGUE.length, Integer.parseInt(limit));
            List<String> items = new ArrayList<>();
            for (int i = 0; i < max; i++) items.add(style(server, i, r.param("project")));
            return "{\"items\":[" + String.join(",", items) + "]}";
        });
    }

    private static String style(BackendServer server, int index, String project) throws IOException {
        String name = (String) CATALOGUE[index][0];
        String key = name.toLowerCase().replace(' ', '_');
        StringBuilder metadata = new StringBuilder("[");
        if (CATALOGUE[index][1] != null) metadata.append("{\"key\":\"trial\",\"value\":").append(BackendServer.quote((String) CATALOGUE[index][1])).append('}');
        if ((Boolean) CATALOGUE[index][2]) metadata.append(metadata.length() > 1 ? "," : "").append("{\"key\":\"tag\",\"value\":\"new\"}");
        metadata.append(']');
        String id = (project == null || project.isEmpty() ? "style" : project) + "-" + (index + 1);
        return "{\"_id\":" + BackendServer.quote(id) + ",\"name\":" + BackendServer.quote(name)
                + ",\"key\":" + BackendServer.quote(server.url() + "files/" + server.store(thumbnail(index)))
                + ",\"prompt\":" + BackendServer.quote(name.toLowerCase() + " style")
                + ",\"config\":{\"positivePrompt\":" + BackendServer.quote(name.toLowerCase() + ", high detail") + "}"
                + ",\"metadata\":" + metadata + "}";
    }

    /** A 64x64 PNG: the style's hue from light at the top to dark at the bottom. */
    private static byte[] thumbnail(int index) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        float hue = index / (float) CATALOGUE.length;
        for (int y = 0; y < 64; y++) {
            int rgb = Color.HSBtoRGB(hue, 0.7f, 1f - y / 100f);
            for (int x = 0; x < 64; x++) image.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
