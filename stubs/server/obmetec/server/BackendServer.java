// Stands in for the app's backend (203.0.113.10:80, 203.0.113.1:80, 203.0.113.20:7070), reached as an HTTP proxy on 127.0.0.1.
package obmetec.server;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public class BackendServer {
    private final HttpServer http;
    private final Store store;

    private BackendServer(Store store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on a free port and points the JVM's HTTP proxy at it. */
    public static BackendServer start() {
        try {
            BackendServer s = new BackendServer(Store.load("stubs/server/seed.json"));
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", "" + s.port());
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        System.out.println("backend on port " + start().port());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The last SMS code issued for the phone. */
    public String smsCode(String phone) {
        return store.codes.get(phone);
    }

    public Store store() {
        return store;
    }

    private void handle(HttpExchange ex) throws IOException {
        // A proxy request names the whole URL; only its path counts, whatever the host.
        String path = ex.getRequestURI().getPath().replaceAll("/+", "/"), type = "text/html;charset=utf-8";
        byte[] out = null;
        try {
            byte[] body = readAll(ex.getRequestBody());
            if (ex.getRequestMethod().equals("POST") && path.contains("/api/")) {
                Map<String, String> p = new HashMap<>();
                List<Object[]> files = new ArrayList<>();
                String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
                if (ct.startsWith("multipart/")) multipart(body, ct, p, files);
                else form(new String(body, StandardCharsets.UTF_8), p);
                Map<String, Object> r = store.call(path.substring(path.indexOf("/api/") + 5), p, files);
                out = r == null ? null : new Gson().toJson(r).getBytes(StandardCharsets.UTF_8);
                type = "application/json;charset=utf-8";
            } else if (path.startsWith("/promotion/")) {
                String sub = path.substring(10), page = store.page(sub);
                if (page != null) out = page.getBytes(StandardCharsets.UTF_8);
                else if (sub.startsWith("/qrcode/") && sub.endsWith(".png")) out = png(sub.substring(8, sub.length() - 4), 0);
                else if ((out = store.files.get(sub)) == null && sub.matches("/.+\\.(png|jpe?g)")) out = png(null, sub.hashCode() & 0xFFFFFF);
                type = sub.endsWith(".png") ? "image/png" : sub.matches(".+\\.jpe?g") ? "image/jpeg" : type;
            }
        } catch (Exception e) {
            e.printStackTrace();
            out = null;
        }
        int status = out == null ? 404 : 200;
        if (out == null) out = "not found".getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(out);
        }
    }

    private static void form(String body, Map<String, String> p) throws IOException {
        if (body == null || body.isEmpty()) return;
        for (String kv : body.split("&")) {
            int e = kv.indexOf('=');
            if (e > 0) p.put(URLDecoder.decode(kv.substring(0, e), "UTF-8"), URLDecoder.decode(kv.substring(e + 1), "UTF-8"));
        }
    }

    /** multipart/form-data: text parts into p, file parts as {file name, bytes}. */
    private static void multipart(byte[] body, String ct, Map<String, String> p, List<Object[]> files) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
        if (!b.find()) return;
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + b.group(1)))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), value = part.substring(h + 4, Math.max(h + 4, part.length() - 2));
            Matcher n = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(head), f = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!n.find()) continue;
            if (f.find()) files.add(new Object[]{f.group(1), value.getBytes(StandardCharsets.ISO_8859_1)});
            else p.put(n.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    /** A PNG: the QR code of text, or (text null) a plain square of the colour rgb. */
    private static byte[] png(String text, int rgb) throws IOException, WriterException {
        BitMatrix m = text == null ? null : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        int n = m == null ? 64 : m.getWidth();
        BufferedImage img = new BufferedImage(n, n, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < n; x++) for (int y = 0; y < n; y++) img.setRGB(x, y, m == null ? rgb : m.get(x, y) ? 0 : 0xFFFFFF);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        ImageIO.write(img, "png", o);
        return o.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) o.write(buf, 0, n);
        return o.toByteArray();
    }
}
