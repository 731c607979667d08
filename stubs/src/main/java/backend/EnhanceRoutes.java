/*
 * Part of the AI backend stand-in (see BackendServer): the enhance endpoints. Enhancing here is a plain 2x
 * bicubic upscale followed by an unsharp mask, so the result is a sharper picture at twice the size.
 */
package backend;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import javax.imageio.ImageIO;

final class EnhanceRoutes {
    private EnhanceRoutes() {
    }

    /** Presigned link for the upload, then submit {"link"}; data = link of the enhanced image. */
    static void register(BackendServer server) {
        server.route("GET", "/api/v5/enhance/presigned-link", r -> server.presignedLink());
        server.route("POST", "/api/v5/enhance", r -> result(server, enhance(server.image(r.json("link")))));
    }

    /** Keeps the image as a PNG file and returns the {"path","url"} data that links to it. */
    static String result(BackendServer server, BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        String link = BackendServer.quote(server.url() + "files/" + server.store(out.toByteArray()));
        return "{\"path\":" + link + ",\"url\":" + link + "}";
    }

    static BufferedImage enhance(BufferedImage image) {
        int w = image.getWidth() * 2, h = image.getHeight() * 2;
        BufferedImage big = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = big.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
        g.drawImage(image, 0, 0, w, h, null);
        g.dispose();
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = big.getRGB(x, y), rgb = 0;
                for (int shift = 16; shift >= 0; shift -= 8) {
                    int sum = 0;
                    for (int dy = -1; dy <= 1; dy++) {
                        for (int dx = -1; dx <= 1; dx++) {
                            int q = big.getRGB(Math.min(w - 1, Math.max(0, x + dx)), Math.min(h - 1, Math.max(0, y + dy)));
                            sum += (q >> shift) & 0xFF;
                        }
                    }
                    int c = (p >> shift) & 0xFF;
                    // Unsharp mask: the pixel plus its difference from the local 3x3 mean.
                    int v = Math.round(c + 1.5f * (c - sum / 9f));
                    rgb |= Math.min(255, Math.max(0, v)) << shift;
                }
                out.setRGB(x, y, rgb);
            }
        }
        return out;
    }
}
