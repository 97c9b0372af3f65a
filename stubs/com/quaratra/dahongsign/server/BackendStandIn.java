// Plain stand-in for the app's own backend (the REST server behind URLBuilder), which can't be had: not rebuilt, it
// answers the version check with the app's own version, so that the program runs from its start, and every other path
// on loopback that the service is not available, which the screens show with their own message.
package com.quaratra.dahongsign.server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class BackendStandIn {

    /** Starts the stand-in on a free loopback port and returns its base URL. */
    public static String start(String appVersion) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String body = path.equals("/app/appVersion/getbyType")
                    ? "{\"code\":200,\"result\":{\"appVersion\":\"" + appVersion + "\",\"appLink\":\"\",\"appForce\":\"1\"}}"
                    : "{\"code\":\"503\",\"msg\":\"服务暂不可用\"}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }
}
