/*
 * Part of the AI backend stand-in (see BackendServer): the AI-art endpoint. A form post carries the photo ("file")
 * and the style's id ("styleId"); the stand-in paints the photo in a poster style whose palette the style id picks
 * (each channel cut to four levels, then tinted with a hue from the id), and links to the result.
 */
package backend;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import javax.imageio.ImageIO;

final class ArtRoutes {
    private ArtRoutes() {
    }

    static void register(BackendServer server) {
        server.route("POST", "/api/v3/image-ai", r -> {
            byte[] file = part(r.body, "file");
            byte[] style = part(r.body, "styleId");
            if (file == null) throw new IllegalArgumentException("no file");
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(file));
            if (image == null) throw new IllegalArgumentException("not an image");
            String styleId = style == null ? "" : new String(style, StandardCharsets.UTF_8).trim();
            return EnhanceRoutes.result(server, paint(image, styleId));
        });
    }

    /**
     * Posterises to four levels a channel and mixes in a third of the style's hue; the golden-ratio step spreads the
     * hues of ids that differ little (e.g. "style-1", "style-2").
     */
    static BufferedImage paint(BufferedImage image, String styleId) {
        Color tint = Color.getHSBColor(((styleId.hashCode() & 0xffff) * 0.618034f) % 1f, 0.8f, 1f);
        BufferedImage out = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int rgb = image.getRGB(x, y);
                int r = level((rgb >> 16) & 0xff), g = level((rgb >> 8) & 0xff), b = level(rgb & 0xff);
                r = (r * 2 + tint.getRed()) / 3;
                g = (g * 2 + tint.getGreen()) / 3;
                b = (b * 2 + tint.getBlue()) / 3;
                out.setRGB(x, y, (r << 16) | (g << 8) | b);
            }
        }
        return out;
    }

    private static int level(int v) {
        return Math.min(255, (v / 64) * 85);
    }

    /** The content of the multipart/form-data part named [name], or null. */
    static byte[] part(byte[] body, String name) throws IOException {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int header = text.indexOf("name=\"" + name + "\"");
        if (header < 0) return null;
        int start = text.indexOf("\r\n\r\n", header) + 4;
        String boundary = text.substring(0, text.indexOf("\r\n"));
        int end = text.indexOf("\r\n" + boundary, start);
        return text.substring(start, end).getBytes(StandardCharsets.ISO_8859_1);
    }
}
