/*
 * Part of the AI backend stand-in (see BackendServer): the expand (outpainting) endpoints. Expanding here pads the
 * image on each side by the share of its size that the request asks for, filling the new pixels from the image's own
 * edge pixels.
 */
package backend;

import java.awt.image.BufferedImage;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ExpandRoutes {
    private ExpandRoutes() {
    }

    /** Presigned link for the upload, then submit {"file", "leftScale", "rightScale", "upScale", "downScale", ...}. */
    static void register(BackendServer server) {
        server.route("GET", "/api/v5/synevan/presigned-link", r -> server.presignedLink());
        server.route("POST", "/api/v5/synevan", r -> EnhanceRoutes.result(server, pad(server.image(r.json("file")),
                number(r, "leftScale"), number(r, "rightScale"), number(r, "upScale"), number(r, "downScale"))));
    }

    /** The numeric top-level JSON field of the body; 0 when absent. */
    static float number(BackendServer.Request request, String key) {
        Matcher m = Pattern.compile("\"" + Pattern.quote(key) + "\"\\s*:\\s*(-?[0-9.]+(?:[eE][-+]?[0-9]+)?)")
                .matcher(new String(request.body, java.nio.charset.StandardCharsets.UTF_8));
        return m.find() ? Float.parseFloat(m.group(1)) : 0f;
    }

    static BufferedImage pad(BufferedImage image, float left, float right, float up, float down) {
        int w = image.getWidth(), h = image.getHeight();
        int l = Math.round(w * left), t = Math.round(h * up);
        BufferedImage out = new BufferedImage(w + l + Math.round(w * right), h + t + Math.round(h * down),
                BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < out.getHeight(); y++) {
            for (int x = 0; x < out.getWidth(); x++) {
                out.setRGB(x, y, image.getRGB(Math.min(w - 1, Math.max(0, x - l)), Math.min(h - 1, Math.max(0, y - t))));
            }
        }
        return out;
    }
}
