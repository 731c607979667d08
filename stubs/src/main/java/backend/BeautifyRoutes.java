/*
 * Face-beauty endpoints of the backend stand-in (stand in for the AI face-beauty model). The face is taken as the
 * photo's middle: eyes in the band at 30-45% of the height, mouth at 60-75%, jaw below 55%. Each adjustment the
 * request sets is applied: skin smoothing (edge-preserving blur), denoise (3x3 median), eyes (magnified about the
 * eye band's centre by 6% a level), v line (the jaw narrowed toward the centre line, 3% a level), smile (the
 * mouth band's sides lifted, 2% of the height a level), lip colour (reddish mouth pixels tinted to the colour,
 * keeping their shading) and teeth whitening (light mouth pixels brightened and desaturated).
 */
package backend;

import java.awt.image.BufferedImage;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class BeautifyRoutes {

    private BeautifyRoutes() {
    }

    static void register(BackendServer server) {
        server.route("GET", "/api/v5/face-beauty/presigned-link", r -> server.presignedLink());
        server.route("POST", "/api/v5/face-beauty", r -> {
            BufferedImage img = copy(server.image(r.json("file")));
            if (bool(r, "smooth")) img = smooth(img);
            if (bool(r, "denoise")) img = median(img);
            if (number(r, "eyes") > 0) img = magnify(img, 0.30, 0.45, 1 + 0.06 * number(r, "eyes"));
            if (number(r, "vLine") > 0) img = narrowJaw(img, 0.03 * number(r, "vLine"));
            if (number(r, "smile") > 0) img = lift(img, 0.02 * number(r, "smile"));
            if (r.json("lipsColor") != null) tintLips(img, Integer.parseInt(r.json("lipsColor").replace("#", ""), 16));
            if (bool(r, "teethWhitening")) whiten(img);
            return EnhanceRoutes.result(server, img);
        });
    }

    /** A top-level number of the request (0 when absent). */
    private static int number(BackendServer.Request r, String key) {
        Matcher m = Pattern.compile("\"" + key + "\"\\s*:\\s*(-?\\d+)").matcher(new String(r.body, StandardCharsets.UTF_8));
        return m.find() ? Integer.parseInt(m.group(1)) : 0;
    }

    private static boolean bool(BackendServer.Request r, String key) {
        return Pattern.compile("\"" + key + "\"\\s*:\\s*true").matcher(new String(r.body, StandardCharsets.UTF_8)).find();
    }

    private static BufferedImage copy(BufferedImage src) {
        BufferedImage out = new BufferedImage(src.getWidth(), src.getHeight(), BufferedImage.TYPE_INT_RGB);
        out.getGraphics().drawImage(src, 0, 0, null);
        return out;
    }

    private static int channel(int p, int i) {
        return p >> (16 - 8 * i) & 255;
    }

    private static int rgb(double r, double g, double b) {
        return (clamp(r) << 16) | (clamp(g) << 8) | clamp(b);
    }

    private static int clamp(double v) {
        return (int) Math.max(0, Math.min(255, Math.round(v)));
    }

    /** Each pixel becomes the mean of its 5x5 neighbours that are close to it in colour, so edges stay. */
    static BufferedImage smooth(BufferedImage src) {
        BufferedImage out = copy(src);
        int w = src.getWidth(), h = src.getHeight();
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = src.getRGB(x, y);
                double[] sum = new double[3];
                int n = 0;
                for (int dy = -2; dy <= 2; dy++) {
                    for (int dx = -2; dx <= 2; dx++) {
                        int q = src.getRGB(Math.max(0, Math.min(w - 1, x + dx)), Math.max(0, Math.min(h - 1, y + dy)));
                        int d = 0;
                        for (int i = 0; i < 3; i++) d += Math.abs(channel(p, i) - channel(q, i));
                        if (d > 60) continue;
                        for (int i = 0; i < 3; i++) sum[i] += channel(q, i);
                        n++;
                    }
                }
                out.setRGB(x, y, rgb(sum[0] / n, sum[1] / n, sum[2] / n));
            }
        }
        return out;
    }

    /** 3x3 median of each channel. */
    static BufferedImage median(BufferedImage src) {
        BufferedImage out = copy(src);
        int w = src.getWidth(), h = src.getHeight();
        int[] v = new int[9];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                double[] c = new double[3];
                for (int i = 0; i < 3; i++) {
                    int k = 0;
                    for (int dy = -1; dy <= 1; dy++) {
                        for (int dx = -1; dx <= 1; dx++) {
                            v[k++] = channel(src.getRGB(Math.max(0, Math.min(w - 1, x + dx)), Math.max(0, Math.min(h - 1, y + dy))), i);
                        }
                    }
                    Arrays.sort(v);
                    c[i] = v[4];
                }
                out.setRGB(x, y, rgb(c[0], c[1], c[2]));
            }
        }
        return out;
    }

    /** The band between [top] and [bottom] (shares of the height) magnified by [scale] about its centre. */
    static BufferedImage magnify(BufferedImage src, double top, double bottom, double scale) {
        BufferedImage out = copy(src);
        int w = src.getWidth(), h = src.getHeight();
        double cx = w / 2.0, cy = h * (top + bottom) / 2;
        for (int y = (int) (h * top); y < (int) (h * bottom); y++) {
            for (int x = (int) (w * 0.2); x < (int) (w * 0.8); x++) {
                int sx = (int) Math.round(cx + (x - cx) / scale), sy = (int) Math.round(cy + (y - cy) / scale);
                out.setRGB(x, y, src.getRGB(sx, sy));
            }
        }
        return out;
    }

    /** Below 55% of the height each row is pulled toward the centre line, more toward the chin. */
    static BufferedImage narrowJaw(BufferedImage src, double amount) {
        BufferedImage out = copy(src);
        int w = src.getWidth(), h = src.getHeight();
        double cx = w / 2.0;
        for (int y = (int) (h * 0.55); y < h; y++) {
            double s = 1 + amount * (y - h * 0.55) / (h * 0.45);
            for (int x = 0; x < w; x++) {
                int sx = (int) Math.round(cx + (x - cx) * s);
                out.setRGB(x, y, sx >= 0 && sx < w ? src.getRGB(sx, y) : src.getRGB(x, y));
            }
        }
        return out;
    }

    /** The mouth band's pixels shifted up by [share] of the height, growing toward its sides. */
    static BufferedImage lift(BufferedImage src, double share) {
        BufferedImage out = copy(src);
        int w = src.getWidth(), h = src.getHeight();
        for (int y = (int) (h * 0.60); y < (int) (h * 0.75); y++) {
            for (int x = 0; x < w; x++) {
                int sy = y + (int) Math.round(share * h * Math.abs(x - w / 2.0) / (w / 2.0));
                out.setRGB(x, y, src.getRGB(x, Math.min(h - 1, sy)));
            }
        }
        return out;
    }

    private static boolean inMouth(int x, int y, int w, int h) {
        return y >= h * 0.60 && y < h * 0.75 && x >= w * 0.3 && x < w * 0.7;
    }

    /** Reddish mouth pixels take [colour], scaled by their own brightness. */
    static void tintLips(BufferedImage img, int colour) {
        int w = img.getWidth(), h = img.getHeight();
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = img.getRGB(x, y);
                int r = channel(p, 0), g = channel(p, 1), b = channel(p, 2);
                if (!inMouth(x, y, w, h) || r < g * 1.3 || r < b * 1.2) continue;
                double light = (r + g + b) / 3.0 / 128.0;
                img.setRGB(x, y, rgb(channel(colour, 0) * light, channel(colour, 1) * light, channel(colour, 2) * light));
            }
        }
    }

    /** Light mouth pixels brightened and brought toward grey. */
    static void whiten(BufferedImage img) {
        int w = img.getWidth(), h = img.getHeight();
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = img.getRGB(x, y);
                double mean = (channel(p, 0) + channel(p, 1) + channel(p, 2)) / 3.0;
                if (!inMouth(x, y, w, h) || mean < 150) continue;
                double[] c = new double[3];
                for (int i = 0; i < 3; i++) c[i] = (channel(p, i) + mean) / 2 * 1.1;
                img.setRGB(x, y, rgb(c[0], c[1], c[2]));
            }
        }
    }
}
