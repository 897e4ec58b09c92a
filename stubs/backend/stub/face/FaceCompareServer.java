// Stand-in for the cloud face-compare service; see the README.
package stub.face;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the cloud face compare service that com.dalvario.BaseRecognitionActivity posts two
 * photos to (multipart parts appKey, appSecret, imageDataOne, imageDataTwo). The service is paid
 * for and checks the app's key first; the stand-in holds no valid key, so it refuses every
 * request: HTTP 401 {"collection":[],"message":...} naming the key it was given, and compares
 * nothing. start() listens on a free loopback port and sets the setting yjwl.face.url to its address.
 */
public class FaceCompareServer {
    private final HttpServer server;
    private static volatile String refusedKey;

    private FaceCompareServer(HttpServer server) {
        this.server = server;
    }

    public static FaceCompareServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", FaceCompareServer::handle);
        http.start();
        FaceCompareServer s = new FaceCompareServer(http);
        System.setProperty("yjwl.face.url", s.url());
        refusedKey = null;
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/face/v1/compare";
    }

    /** The app key of the last request refused, or null. */
    public String refusedKey() {
        return refusedKey;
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
        byte[] key = parts.get("appKey");
        refusedKey = key == null ? "" : new String(key, StandardCharsets.UTF_8);
        String json = "{\"collection\":[],\"message\":\"appKey " + refusedKey + " is not valid\"}";
        byte[] out = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json");
        ex.sendResponseHeaders(401, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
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
