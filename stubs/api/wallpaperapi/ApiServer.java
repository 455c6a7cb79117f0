// Stand-in for the app's wallpaper API server: a JDK HttpsServer on 127.0.0.1:8001 (its key in
// stubs/api/api.p12) that pages each <id>-<name> folder of a data folder by 20, counts a visit for
// each fetched image and remembers registered devices.
package wallpaperapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ApiServer {
    static final String HOST = "https://wallpaper-api.example:8001";
    static final int PAGE_SIZE = 20;
    static final char[] PASSWORD = "wallpaper".toCharArray();

    private final Path data;
    private final HttpsServer server;
    public final Map<String, Integer> visits = new ConcurrentHashMap<>();
    public final Set<String> devices = ConcurrentHashMap.newKeySet();

    public ApiServer(Path data) throws Exception {
        this.data = data;
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 8001), 0);
        KeyManagerFactory keys = KeyManagerFactory.getInstance("PKIX");
        keys.init(KeyStore.getInstance(new File("stubs/api/api.p12"), PASSWORD), PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/api/category", exchange -> send(exchange, 200, "{\"result\":\"1\",\"records\":["
                + categories().stream().map(folder -> "{\"id\":" + id(folder) + ",\"name\":\"" + folder.substring(folder.indexOf('-') + 1) + "\"}")
                .collect(Collectors.joining(",")) + "]}"));
        server.createContext("/api/file", exchange -> {
            Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
            String folder = categories().stream().filter(f -> id(f).equals(query.get("category_id"))).findFirst().orElse(null);
            if (folder == null) {
                send(exchange, query.containsKey("category_id") ? 200 : 400, "{\"result\":\"0\"}");
                return;
            }
            List<String> files = list(data.resolve(folder), false);
            int page = Integer.parseInt(query.getOrDefault("page", "1"));
            List<String> records = new ArrayList<>();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(page * PAGE_SIZE, files.size()); i++) {
                int count = visits.getOrDefault(folder + "/" + files.get(i), 0);
                records.add(String.format("{\"id\":%d,\"total_visits\":%d,\"file\":{\"image_url\":\"%s/images/%s/%s\",\"total_visits\":\"%d\"}}",
                        i + 1, count, HOST, folder, files.get(i), count));
            }
            String next = page * PAGE_SIZE < files.size() ? "\"" + HOST + "/api/file?category_id=" + id(folder) + "&page=" + (page + 1) + "\"" : "null";
            send(exchange, 200, "{\"result\":\"1\",\"records\":{\"data\":[" + String.join(",", records) + "],\"next_page_url\":" + next + "}}");
        });
        server.createContext("/api/user/add_device", exchange -> {
            String deviceId = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).get("device_id");
            devices.add(String.valueOf(deviceId));
            send(exchange, 200, "{\"result\":\"1\"}");
        });
        server.createContext("/images/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/images/".length());
            if (!Files.isRegularFile(data.resolve(name))) {
                send(exchange, 404, "{\"result\":\"0\"}");
                return;
            }
            visits.merge(name, 1, Integer::sum);
            send(exchange, 200, Files.readAllBytes(data.resolve(name)));
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private List<String> categories() throws IOException {
        return list(data, true).stream().filter(f -> f.matches("\\d+-.+"))
                .sorted((a, b) -> Integer.parseInt(id(a)) - Integer.parseInt(id(b))).collect(Collectors.toList());
    }

    private static List<String> list(Path folder, boolean folders) throws IOException {
        try (Stream<Path> paths = Files.list(folder)) {
            return paths.filter(p -> Files.isDirectory(p) == folders).map(p -> p.getFileName().toString()).sorted().collect(Collectors.toList());
        }
    }

    private static String id(String folder) {
        return folder.substring(0, folder.indexOf('-'));
    }

    private static Map<String, String> form(String text) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : text == null ? new String[0] : text.split("&")) {
            String[] parts = pair.split("=", 2);
            fields.put(parts[0], parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        return fields;
    }

    private static void send(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = body instanceof byte[] ? (byte[]) body : body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    public static void main(String[] args) throws Exception {
        new ApiServer(Path.of(args.length > 0 ? args[0] : "stubs/data"));
        System.out.println("Wallpaper API stand-in on " + HOST + "/api/");
    }
}
