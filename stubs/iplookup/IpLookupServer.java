// Replacement for the outside IP location service, which can't be reached from here. It answers a
// GET with GBK JSON {"ip","pro","city"} for the requester's address, looked up in TABLE: one line
// a prefix, "address-prefix province city"; the first line whose prefix the address starts with
// wins, and an address it doesn't know gets empty names.
// Start: java stubs/iplookup/IpLookupServer.java PORT TABLE
package iplookup;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

public class IpLookupServer {
    public static HttpServer start(int port, Path table) throws IOException {
        List<String> rows = Files.readAllLines(table);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String ip = exchange.getRemoteAddress().getAddress().getHostAddress();
            String[] found = {ip, "", ""};
            for (String row : rows) {
                String[] parts = row.trim().split("\\s+");
                if (parts.length == 3 && ip.startsWith(parts[0])) {
                    found = new String[] {ip, parts[1], parts[2]};
                    break;
                }
            }
            byte[] body = String.format("{\"ip\":\"%s\",\"pro\":\"%s\",\"city\":\"%s\"}", (Object[]) found)
                    .getBytes(Charset.forName("GBK"));
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=GBK");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Path.of(args[1]));
        System.out.println("IP lookup on " + server.getAddress());
    }
}
