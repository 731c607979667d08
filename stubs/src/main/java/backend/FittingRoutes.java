/*
 * Part of the AI backend stand-in (see BackendServer): the fitting (virtual try-on) endpoints. Fitting here
 * cuts the garment out of its photo (the pixels that differ from that photo's border colour), scales it into
 * the person's body box for the cloth type and blends it over the person's photo.
 */
package backend;

import java.awt.image.BufferedImage;

final class FittingRoutes {
    private FittingRoutes() {
    }

    /** A presigned link per image (person, garment), then submit {"inputImage","clothImage","clothType"}. */
    static void register(BackendServer server) {
        server.route("GET", "/api/v5/fitting/presigned-link", r -> server.presignedLink());
        server.route("POST", "/api/v5/fitting", r -> EnhanceRoutes.result(server,
                fit(server.image(r.json("inputImage")), server.image(r.json("clothImage")), r.json("clothType"))));
    }

    static BufferedImage fit(BufferedImage person, BufferedImage cloth, String clothType) {
        int cw = cloth.getWidth(), ch = cloth.getHeight();
        int border = borderColour(cloth);
        // The garment's bounding box within its photo.
        int x0 = cw, y0 = ch, x1 = -1, y1 = -1;
        for (int y = 0; y < ch; y++) {
            for (int x = 0; x < cw; x++) {
                if (isGarment(cloth.getRGB(x, y), border)) {
                    x0 = Math.min(x0, x); y0 = Math.min(y0, y); x1 = Math.max(x1, x); y1 = Math.max(y1, y);
                }
            }
        }
        if (x1 < 0) throw new IllegalArgumentException("no garment found in the cloth image");
        int w = person.getWidth(), h = person.getHeight();
        // Body box: the middle half of the width; upper body 40-65% of the height, lower body 60-85%, else 40-85%.
        float top = "lower_body".equals(clothType) ? 0.6f : 0.4f;
        float bottom = "upper_body".equals(clothType) ? 0.65f : 0.85f;
        int bx = w / 4, by = Math.round(h * top), bw = w / 2, bh = Math.max(1, Math.round(h * (bottom - top)));
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = person.getRGB(x, y);
                if (x >= bx && x < bx + bw && y >= by && y < by + bh) {
                    int sx = x0 + (x - bx) * (x1 - x0 + 1) / bw, sy = y0 + (y - by) * (y1 - y0 + 1) / bh;
                    int c = cloth.getRGB(sx, sy);
                    if (isGarment(c, border)) p = blend(c, p, 0.85f);
                }
                out.setRGB(x, y, p & 0xffffff);
            }
        }
        return out;
    }

    private static boolean isGarment(int pixel, int border) {
        int d = 0;
        for (int shift = 16; shift >= 0; shift -= 8) d += Math.abs(((pixel >> shift) & 0xff) - ((border >> shift) & 0xff));
        return d > 60;
    }

    private static int blend(int top, int under, float alpha) {
        int rgb = 0;
        for (int shift = 16; shift >= 0; shift -= 8) {
            rgb |= Math.round(alpha * ((top >> shift) & 0xff) + (1 - alpha) * ((under >> shift) & 0xff)) << shift;
        }
        return rgb;
    }

    /** The most frequent colour on the image's edge, taken as its background. */
    private static int borderColour(BufferedImage image) {
        java.util.Map<Integer, Integer> counts = new java.util.HashMap<>();
        int w = image.getWidth(), h = image.getHeight();
        for (int x = 0; x < w; x++) {
            counts.merge(image.getRGB(x, 0) & 0xffffff, 1, Integer::sum);
            counts.merge(image.getRGB(x, h - 1) & 0xffffff, 1, Integer::sum);
        }
        for (int y = 0; y < h; y++) {
            counts.merge(image.getRGB(0, y) & 0xffffff, 1, Integer::sum);
            counts.merge(image.getRGB(w - 1, y) & 0xffffff, 1, Integer::sum);
        }
        return counts.entrySet().stream().max(java.util.Map.Entry.comparingByValue()).get().getKey();
    }
}
