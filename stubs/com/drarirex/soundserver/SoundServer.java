// Stand-in for the sound library's file server: a plain static file server on 127.0.0.1 that
// serves the catalogue's sounds and pictures from stubs/soundserver-files, at the port of the
// soundServer URL in src/main/assets/app_config.json. Started by the README's run command
// (main) and by the tests that need it; the app never starts it.
package com.drarirex.soundserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SoundServer {
    /** Folder served; the system property soundserver.root overrides it. */
    static final String ROOT = System.getProperty("soundserver.root", "stubs/soundserver-files");
    /** Config that names the address; the system property soundserver.config overrides it. */
    static final String CONFIG = System.getProperty("soundserver.config", "src/main/assets/app_config.json");

    private static HttpServer server;

    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        final File root = new File(ROOT).getCanonicalFile();
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), configuredPort()), 0);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                File file = new File(root, exchange.getRequestURI().getPath()).getCanonicalFile();
                boolean found = "GET".equals(exchange.getRequestMethod()) && file.isFile()
                        && file.getPath().startsWith(root.getPath() + File.separator);
                byte[] body = found ? Files.readAllBytes(file.toPath()) : new byte[0];
                exchange.getResponseHeaders().set("Content-Type", found ? contentType(file.getName()) : "text/plain");
                exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        http.start();
        server = http;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The port of the config's soundServer URL. */
    static int configuredPort() throws IOException {
        String config = new String(Files.readAllBytes(new File(CONFIG).toPath()), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("\"soundServer\"\\s*:\\s*\"([^\"]+)\"").matcher(config);
        if (!m.find()) {
            throw new IOException("no soundServer in " + CONFIG);
        }
        return URI.create(m.group(1)).getPort();
    }

    private static String contentType(String name) {
        if (name.endsWith(".mp3")) {
            return "audio/mpeg";
        }
        return name.endsWith(".png") ? "image/png" : "application/octet-stream";
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("Sound server on 127.0.0.1:" + configuredPort() + ", serving " + new File(ROOT).getAbsolutePath());
    }
}
