// Stand-in for the cloud face-compare service; see the README.
package stub.face;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the cloud face compare service that com.dalvario.BaseRecognitionActivity posts two
 * photos to (multipart parts appKey, appSecret, imageDataOne, imageDataTwo). It decodes both
 * images, shrinks them to 16 x 16 grey and answers
 * {"collection":[{"confidence":c,"state":"SUCCESS"}]} with c = 1 - mean absolute difference / 255
 * (1.0 for the same picture); no key or an undecodable image gives an empty collection. start()
 * listens on a free loopback port and sets the setting yjwl.face.url to its address.
 */
public class FaceCompareServer {
    private final HttpServer server;

    private FaceCompareServer(HttpServer server) {
        this.server = server;
    }

    public static FaceCompareServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", FaceCompareServer::handle);
        http.start();
        FaceCompareServer s = new FaceCompareServer(http);
        System.setProperty("yjwl.face.url", s.url());
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/face/v1/compare";
    }

    public void stop() {
        server.stop(0);
        System.clearProperty("yjwl.face.url");
    }

    private static void handle(HttpExchange ex) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Map<String, byte[]> parts = type != null && type.contains("boundary=")
                ? parts(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""))
                : new HashMap<String, byte[]>();
        String json = "{\"collection\":[]}";
        if (parts.containsKey("appKey")) {
            double[] a = grey(parts.get("imageDataOne"));
            double[] b = grey(parts.get("imageDataTwo"));
            if (a != null && b != null) {
                double diff = 0;
                for (int i = 0; i < a.length; i++) {
                    diff += Math.abs(a[i] - b[i]);
                }
                double confidence = 1 - diff / a.length / 255;
                json = String.format(Locale.US, "{\"collection\":[{\"confidence\":%.4f,\"state\":\"SUCCESS\"}]}", confidence);
            }
        }
        byte[] out = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static double[] grey(byte[] image) throws IOException {
        if (image == null) {
            return null;
        }
        BufferedImage img = ImageIO.read(new ByteArrayInputStream(image));
        if (img == null) {
            return null;
        }
        double[] g = new double[16 * 16];
        for (int y = 0; y < 16; y++) {
            for (int x = 0; x < 16; x++) {
                int rgb = img.getRGB(x * img.getWidth() / 16, y * img.getHeight() / 16);
                g[y * 16 + x] = (((rgb >> 16) & 0xFF) + ((rgb >> 8) & 0xFF) + (rgb & 0xFF)) / 3.0;
            }
        }
        return g;
    }

    /** multipart/form-data parts by name. */
    private static Map<String, byte[]> parts(byte[] body, String boundary) {
        Map<String, byte[]> parts = new HashMap<>();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int headStart = at + delim.length + 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            int next = indexOf(body, delim, headStart);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            int n = head.indexOf("name=\"");
            if (n >= 0) {
                String name = head.substring(n + 6, head.indexOf('"', n + 6));
                int dataStart = headEnd + 4;
                int dataEnd = next - 2;
                byte[] data = new byte[Math.max(0, dataEnd - dataStart)];
                System.arraycopy(body, dataStart, data, 0, data.length);
                parts.put(name, data);
            }
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
