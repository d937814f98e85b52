// Stand-in for the game maker's cross-promo campaign server: serves one JSON file over HTTP on 127.0.0.1.
package server;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class CrossPromoServer {
    private final HttpServer server;

    private CrossPromoServer(HttpServer server) {
        this.server = server;
    }

    public static CrossPromoServer start(int port, Path jsonFile) {
        try {
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            s.createContext("/", ex -> {
                byte[] body;
                try {
                    body = Files.readAllBytes(jsonFile);
                } catch (IOException e) {
                    ex.sendResponseHeaders(500, -1);
                    ex.close();
                    return;
                }
                ex.getResponseHeaders().set("Content-Type", "application/json");
                ex.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(body);
                }
            });
            s.start();
            return new CrossPromoServer(s);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://localhost:" + port() + "/campaign.json";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        CrossPromoServer s = start(Integer.parseInt(args[0]), Path.of(args[1]));
        System.out.println("Serving " + args[1] + " at " + s.url());
        Thread.currentThread().join();
    }
}
