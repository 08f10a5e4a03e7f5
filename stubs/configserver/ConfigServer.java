/*
 * Stand-in for the app's config API server (not available): a small HTTP server that answers the
 * one endpoint api.APIInterface declares, GET <base URL>config, with the JSON data file beside it
 * (stubs/configserver/config.json, or the file the system property config.server.data names),
 * read again at each request. Point the app at it with the system property
 * config.api.base.url=http://127.0.0.1:<port>/service/.
 */
package configserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Paths;

public final class ConfigServer {

    /** Path of the config endpoint: the base URL's path, then the endpoint APIInterface names. */
    public static final String PATH = "/service/config";

    private ConfigServer() {
    }

    /** Starts the server on the loopback address at port (0 picks a free port) and returns it. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PATH, ConfigServer::handle);
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"GET".equals(exchange.getRequestMethod())) {
                exchange.getResponseHeaders().set("Allow", "GET");
                exchange.sendResponseHeaders(405, -1);
                return;
            }
            if (!PATH.equals(exchange.getRequestURI().getPath())) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body;
            try {
                body = Files.readAllBytes(Paths.get(System.getProperty("config.server.data", "stubs/configserver/config.json")));
            } catch (NoSuchFileException e) {
                exchange.sendResponseHeaders(500, -1);
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    /** Runs the server until the process ends: args[0] is the port (8080 if none). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = start(port);
        System.out.println("Config server: http://127.0.0.1:" + server.getAddress().getPort() + "/service/");
    }
}
