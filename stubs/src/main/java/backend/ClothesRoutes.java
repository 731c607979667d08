/*
 * Hair and outfit endpoints of the backend stand-in (stand in for the AI clothes model): the
 * person's pixels (those that differ from the border colour) in the hair band (top half) or the
 * outfit band (bottom half) take the colour the style names, keeping their shading.
 */
package backend;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Map;
import javax.imageio.ImageIO;

final class ClothesRoutes {

    private static final Map<String, int[]> COLOURS = Map.of(
            "black", new int[]{40, 40, 40}, "white", new int[]{235, 235, 235}, "blonde", new int[]{230, 200, 120},
            "red", new int[]{190, 40, 40}, "blue", new int[]{40, 70, 190}, "brown", new int[]{120, 80, 40},
            "green", new int[]{50, 150, 70}, "pink", new int[]{230, 130, 170});

    private ClothesRoutes() {
    }

    static void register(BackendServer server) {
        server.route("GET", "/api/v5/clothes/presigned-link", r -> server.presignedLink());
        server.route("POST", "/api/v5/clothes", r -> {
            String style = r.json("style");
            String category = r.json("category");
            if (style == null || category == null) throw new IllegalArgumentException("no style or category");
            BufferedImage result = recolour(server.image(r.json("file")), category.equalsIgnoreCase("hair"), colour(style));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(result, "png", out);
            return "{\"result\":" + BackendServer.quote(server.url() + "files/" + server.store(out.toByteArray())) + "}";
        });
    }

    /** The colour a word of the style names ("blonde bob"), else one derived from the name. */
    static int[] colour(String style) {
        for (String word : style.toLowerCase().split("[ _]")) {
            if (COLOURS.containsKey(word)) return COLOURS.get(word);
        }
        int h = style.hashCode();
        return new int[]{60 + (h & 0x7f), 60 + (h >> 8 & 0x7f), 60 + (h >> 16 & 0x7f)};
    }

    static BufferedImage recolour(BufferedImage src, boolean hair, int[] target) {
        int w = src.getWidth(), h = src.getHeight();
        int border = src.getRGB(0, 0);
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            boolean inBand = hair ? y < h / 2 : y >= h / 2;
            for (int x = 0; x < w; x++) {
                int p = src.getRGB(x, y);
                if (inBand && distance(p, border) > 60) {
                    double shade = (0.3 * (p >> 16 & 255) + 0.59 * (p >> 8 & 255) + 0.11 * (p & 255)) / 160.0;
                    p = clamp(target[0] * shade) << 16 | clamp(target[1] * shade) << 8 | clamp(target[2] * shade);
                }
                out.setRGB(x, y, p & 0xffffff);
            }
        }
        return out;
    }

    private static int distance(int a, int b) {
        return Math.abs((a >> 16 & 255) - (b >> 16 & 255)) + Math.abs((a >> 8 & 255) - (b >> 8 & 255)) + Math.abs((a & 255) - (b & 255));
    }

    private static int clamp(double v) {
        return (int) Math.max(0, Math.min(255, Math.round(v)));
    }
}
