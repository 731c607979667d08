/*
 * Part of the AI backend stand-in (see BackendServer): the old-photo restore endpoints. Restoring here is a plain
 * contrast stretch (the 1st to 99th percentile of all channel values spread to the full range, the same for each
 * channel so colours keep their balance) followed by a 3x3 median filter against noise.
 */
package backend;

import java.awt.image.BufferedImage;
import java.util.Arrays;

final class RestoreRoutes {
    private RestoreRoutes() {
    }

    /** Presigned link for the upload, then submit {"link"}; data = link of the restored image. */
    static void register(BackendServer server) {
        server.route("GET", "/api/v5/restore/presigned-link", r -> server.presignedLink());
        server.route("POST", "/api/v5/restore", r -> EnhanceRoutes.result(server, restore(server.image(r.json("link")))));
    }

    static BufferedImage restore(BufferedImage image) {
        int w = image.getWidth(), h = image.getHeight();
        int[] rgb = image.getRGB(0, 0, w, h, null, 0, w);
        int[] out = new int[rgb.length];
        int[] histogram = new int[256];
        for (int p : rgb) for (int shift = 16; shift >= 0; shift -= 8) histogram[(p >> shift) & 0xFF]++;
        int n3 = rgb.length * 3;
        int low = percentile(histogram, n3 / 100), high = percentile(histogram, n3 - 1 - n3 / 100);
        for (int shift = 16; shift >= 0; shift -= 8) {
            int[] stretched = new int[rgb.length];
            for (int i = 0; i < rgb.length; i++) {
                int c = (rgb[i] >> shift) & 0xFF;
                stretched[i] = high > low ? Math.min(255, Math.max(0, (c - low) * 255 / (high - low))) : c;
            }
            int[] window = new int[9];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int n = 0;
                    for (int dy = -1; dy <= 1; dy++) {
                        for (int dx = -1; dx <= 1; dx++) {
                            window[n++] = stretched[Math.min(h - 1, Math.max(0, y + dy)) * w + Math.min(w - 1, Math.max(0, x + dx))];
                        }
                    }
                    Arrays.sort(window);
                    out[y * w + x] |= window[4] << shift;
                }
            }
        }
        BufferedImage result = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        result.setRGB(0, 0, w, h, out, 0, w);
        return result;
    }

    /** The channel value below which `rank` pixels lie. */
    private static int percentile(int[] histogram, int rank) {
        int seen = 0;
        for (int v = 0; v < 256; v++) {
            seen += histogram[v];
            if (seen > rank) return v;
        }
        return 255;
    }
}
