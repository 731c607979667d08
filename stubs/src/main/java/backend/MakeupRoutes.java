/*
 * Makeup-template endpoints of the backend stand-in (stand in for the AI makeup model): a style
 * warms or cools the skin tones and deepens reds, a makeup image lends the photo its colour
 * statistics (per-channel mean and spread).
 */
package backend;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import javax.imageio.ImageIO;

final class MakeupRoutes {

    private MakeupRoutes() {
    }

    static void register(BackendServer server) {
        server.route("GET", "/api/v5/makeup/presigned-link", BackendServer.signed(r -> server.presignedLink()));
        server.route("POST", "/api/v5/makeup", BackendServer.signed(r -> {
            BufferedImage photo = server.image(r.json("file"));
            String makeup = r.json("makeupImage");
            BufferedImage result = makeup != null ? transfer(photo, server.image(makeup)) : grade(photo, r.json("style"));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(result, "png", out);
            String link = server.url() + "files/" + server.store(out.toByteArray());
            return "{\"path\":" + BackendServer.quote(link) + ",\"url\":" + BackendServer.quote(link) + "}";
        }));
    }

    /** Channel gains by style name (hash of the name for unknown ones), plus a red boost on reddish pixels. */
    static BufferedImage grade(BufferedImage src, String style) {
        if (style == null || style.isEmpty()) throw new IllegalArgumentException("no style");
        int h = Math.abs(style.hashCode());
        double warm = style.equals("cool") ? -0.12 : style.equals("bronze") ? 0.15 : style.equals("rosy") ? 0.08 : (h % 25 - 12) / 100.0;
        double[] gain = {1 + warm, 1.0, 1 - warm};
        BufferedImage out = new BufferedImage(src.getWidth(), src.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < src.getHeight(); y++) {
            for (int x = 0; x < src.getWidth(); x++) {
                int p = src.getRGB(x, y);
                double[] c = {p >> 16 & 255, p >> 8 & 255, p & 255};
                boolean reddish = c[0] > c[1] * 1.3 && c[0] > c[2] * 1.2;
                for (int i = 0; i < 3; i++) c[i] *= gain[i] * (reddish && i == 0 ? 1.15 : 1.0);
                out.setRGB(x, y, rgb(c));
            }
        }
        return out;
    }

    /** Each channel of photo rescaled so its mean and standard deviation match those of makeup. */
    static BufferedImage transfer(BufferedImage photo, BufferedImage makeup) {
        double[][] a = stats(photo), b = stats(makeup);
        BufferedImage out = new BufferedImage(photo.getWidth(), photo.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < photo.getHeight(); y++) {
            for (int x = 0; x < photo.getWidth(); x++) {
                int p = photo.getRGB(x, y);
                double[] c = {p >> 16 & 255, p >> 8 & 255, p & 255};
                for (int i = 0; i < 3; i++) c[i] = (c[i] - a[0][i]) * (b[1][i] / Math.max(a[1][i], 1)) + b[0][i];
                out.setRGB(x, y, rgb(c));
            }
        }
        return out;
    }

    private static double[][] stats(BufferedImage img) {
        double[] sum = new double[3], sq = new double[3];
        int n = img.getWidth() * img.getHeight();
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                int p = img.getRGB(x, y);
                int[] c = {p >> 16 & 255, p >> 8 & 255, p & 255};
                for (int i = 0; i < 3; i++) {
                    sum[i] += c[i];
                    sq[i] += c[i] * (double) c[i];
                }
            }
        }
        double[][] s = new double[2][3];
        for (int i = 0; i < 3; i++) {
            s[0][i] = sum[i] / n;
            s[1][i] = Math.sqrt(Math.max(sq[i] / n - s[0][i] * s[0][i], 0));
        }
        return s;
    }

    private static int rgb(double[] c) {
        int r = (int) Math.max(0, Math.min(255, Math.round(c[0])));
        int g = (int) Math.max(0, Math.min(255, Math.round(c[1])));
        int b = (int) Math.max(0, Math.min(255, Math.round(c[2])));
        return r << 16 | g << 8 | b;
    }
}
