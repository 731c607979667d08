/*
 * Image work of the backend stand-in (stands in for the AI models behind segmentation and object
 * removal): finds the regions that differ from the border colour, and fills masked pixels from
 * their unmasked surroundings by diffusion.
 */
package backend;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.IntStream;

final class ImageWork {

    private ImageWork() {
    }

    /** JSON array of the objects: className, bounding box, and the convex outline as matrix points. */
    static String objectsJson(BufferedImage image) {
        int w = image.getWidth(), h = image.getHeight();
        int[] rgb = image.getRGB(0, 0, w, h, null, 0, w);
        int[] border = borderColour(rgb, w, h);
        boolean[] fg = new boolean[w * h];
        for (int i = 0; i < rgb.length; i++) fg[i] = distance(rgb[i], border) > 60;

        List<String> objects = new ArrayList<>();
        int[] queue = new int[w * h];
        int minArea = Math.max(16, w * h / 1000);
        for (int start = 0; start < fg.length && objects.size() < 20; start++) {
            if (!fg[start]) continue;
            // Flood one 4-connected region, then keep each row's leftmost and rightmost pixel.
            int head = 0, tail = 0;
            queue[tail++] = start;
            fg[start] = false;
            while (head < tail) {
                int p = queue[head++], x = p % w, y = p / w;
                int[] next = {x > 0 ? p - 1 : -1, x < w - 1 ? p + 1 : -1, y > 0 ? p - w : -1, y < h - 1 ? p + w : -1};
                for (int q : next) {
                    if (q >= 0 && fg[q]) {
                        fg[q] = false;
                        queue[tail++] = q;
                    }
                }
            }
            if (tail < minArea) continue;
            int left = w, top = h, right = 0, bottom = 0;
            for (int i = 0; i < tail; i++) {
                left = Math.min(left, queue[i] % w);
                right = Math.max(right, queue[i] % w + 1);
                top = Math.min(top, queue[i] / w);
                bottom = Math.max(bottom, queue[i] / w + 1);
            }
            int[] rowMin = new int[bottom - top], rowMax = new int[bottom - top];
            Arrays.fill(rowMin, w);
            for (int i = 0; i < tail; i++) {
                int row = queue[i] / w - top;
                rowMin[row] = Math.min(rowMin[row], queue[i] % w);
                rowMax[row] = Math.max(rowMax[row], queue[i] % w + 1);
            }
            List<int[]> corners = new ArrayList<>();
            for (int row = 0; row < rowMin.length; row++) {
                for (int dy = 0; dy < 2; dy++) {
                    corners.add(new int[]{rowMin[row], top + row + dy});
                    corners.add(new int[]{rowMax[row], top + row + dy});
                }
            }
            StringBuilder matrix = new StringBuilder();
            for (int[] p : convexHull(corners)) {
                matrix.append(matrix.length() == 0 ? "" : ",").append("{\"x\":").append(p[0]).append(",\"y\":").append(p[1]).append('}');
            }
            objects.add("{\"className\":\"object " + (objects.size() + 1) + "\",\"xLeft\":" + left + ",\"yTop\":" + top
                    + ",\"xRight\":" + right + ",\"yBottom\":" + bottom + ",\"matrix\":[" + matrix + "]}");
        }
        return "[" + String.join(",", objects) + "]";
    }

    /** Copy of image whose pixels under the white part of mask are filled from their surroundings. */
    static BufferedImage inpaint(BufferedImage image, BufferedImage mask) {
        int w = image.getWidth(), h = image.getHeight();
        if (mask.getWidth() != w || mask.getHeight() != h) {
            BufferedImage scaled = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = scaled.createGraphics();
            g.drawImage(mask, 0, 0, w, h, null);
            g.dispose();
            mask = scaled;
        }
        int[] rgb = image.getRGB(0, 0, w, h, null, 0, w);
        int[] m = mask.getRGB(0, 0, w, h, null, 0, w);
        float[][] c = new float[3][w * h];
        boolean[] known = new boolean[w * h];
        for (int i = 0; i < rgb.length; i++) {
            for (int k = 0; k < 3; k++) c[k][i] = (rgb[i] >> (16 - 8 * k)) & 0xff;
            known[i] = (((m[i] >> 16) & 0xff) + ((m[i] >> 8) & 0xff) + (m[i] & 0xff)) / 3 <= 127;
        }
        int[] hole = IntStream.range(0, w * h).filter(i -> !known[i]).toArray();
        if (hole.length == rgb.length) return copy(image);

        // Peel the hole from its edge inwards: each layer is filled from its known neighbours.
        boolean[] queued = new boolean[w * h];
        int[] layer = Arrays.stream(hole).filter(p -> hasNeighbour(known, p, w, h)).toArray();
        for (int p : layer) queued[p] = true;
        while (layer.length > 0) {
            for (int p : layer) average(c, known, p, w, h);
            for (int p : layer) known[p] = true;
            int[] next = new int[4 * layer.length];
            int n = 0;
            for (int p : layer) {
                for (int q : new int[]{p % w > 0 ? p - 1 : -1, p % w < w - 1 ? p + 1 : -1, p - w, p + w}) {
                    if (q >= 0 && q < w * h && !known[q] && !queued[q]) {
                        queued[q] = true;
                        next[n++] = q;
                    }
                }
            }
            layer = Arrays.copyOf(next, n);
        }
        // Then smooth the filled pixels towards the average of their neighbours (Gauss-Seidel).
        for (int iteration = 0; iteration < 200; iteration++) {
            for (int p : hole) average(c, null, p, w, h);
        }
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < rgb.length; i++) {
            int v = 0;
            for (int k = 0; k < 3; k++) v = (v << 8) | Math.max(0, Math.min(255, Math.round(c[k][i])));
            rgb[i] = v;
        }
        out.setRGB(0, 0, w, h, rgb, 0, w);
        return out;
    }

    /** Sets pixel p to the mean of its 4 neighbours (the known ones, if known is given). */
    private static void average(float[][] c, boolean[] known, int p, int w, int h) {
        int x = p % w, y = p / w, n = 0;
        float r = 0, g = 0, b = 0;
        for (int d = 0; d < 4; d++) {
            int q = d == 0 ? (x > 0 ? p - 1 : -1) : d == 1 ? (x < w - 1 ? p + 1 : -1)
                    : d == 2 ? (y > 0 ? p - w : -1) : (y < h - 1 ? p + w : -1);
            if (q < 0 || (known != null && !known[q])) continue;
            r += c[0][q];
            g += c[1][q];
            b += c[2][q];
            n++;
        }
        if (n == 0) return;
        c[0][p] = r / n;
        c[1][p] = g / n;
        c[2][p] = b / n;
    }

    private static boolean hasNeighbour(boolean[] known, int p, int w, int h) {
        return (p % w > 0 && known[p - 1]) || (p % w < w - 1 && known[p + 1]) || (p >= w && known[p - w])
                || (p + w < w * h && known[p + w]);
    }

    private static int[] borderColour(int[] rgb, int w, int h) {
        List<Integer> border = new ArrayList<>();
        for (int x = 0; x < w; x++) {
            border.add(rgb[x]);
            border.add(rgb[(h - 1) * w + x]);
        }
        for (int y = 0; y < h; y++) {
            border.add(rgb[y * w]);
            border.add(rgb[y * w + w - 1]);
        }
        int[] median = new int[3];
        for (int k = 0; k < 3; k++) {
            int shift = 16 - 8 * k;
            int[] values = border.stream().mapToInt(v -> (v >> shift) & 0xff).sorted().toArray();
            median[k] = values[values.length / 2];
        }
        return median;
    }

    private static int distance(int pixel, int[] colour) {
        return Math.abs(((pixel >> 16) & 0xff) - colour[0]) + Math.abs(((pixel >> 8) & 0xff) - colour[1])
                + Math.abs((pixel & 0xff) - colour[2]);
    }

    /** Andrew's monotone chain; counter-clockwise, no repeated end point. */
    private static List<int[]> convexHull(List<int[]> points) {
        points.sort((a, b) -> a[0] != b[0] ? Integer.compare(a[0], b[0]) : Integer.compare(a[1], b[1]));
        int n = points.size(), k = 0;
        int[][] hull = new int[2 * n][];
        for (int i = 0; i < n; i++) {
            while (k >= 2 && cross(hull[k - 2], hull[k - 1], points.get(i)) <= 0) k--;
            hull[k++] = points.get(i);
        }
        for (int i = n - 2, lower = k + 1; i >= 0; i--) {
            while (k >= lower && cross(hull[k - 2], hull[k - 1], points.get(i)) <= 0) k--;
            hull[k++] = points.get(i);
        }
        return Arrays.asList(hull).subList(0, Math.max(k - 1, 1));
    }

    private static long cross(int[] o, int[] a, int[] b) {
        return (long) (a[0] - o[0]) * (b[1] - o[1]) - (long) (a[1] - o[1]) * (b[0] - o[0]);
    }

    private static BufferedImage copy(BufferedImage image) {
        BufferedImage out = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.drawImage(image, 0, 0, null);
        g.dispose();
        return out;
    }
}
