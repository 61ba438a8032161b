package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the public geolocation service (ip-api.com's /json/), not the real service: a small
 * HTTP server on the loopback address that answers every GET with the address the request comes
 * from and that address's place, in the service's JSON shape ("status":"success", query, isp, as,
 * continentCode, countryCode, country, city, regionName, lat, lon). The places come from
 * stubs/geoip/geoip_table.csv; an address not in the table answers "status":"fail". It always sends
 * all fields (the service's ?fields= is ignored).
 *
 * Start it by hand from the project root: java stubs/geoip/java/stubs/GeoIpServer.java 8089
 * (no dependencies, one file), or from a test: GeoIpServer.start(0), port(), stop().
 */
public class GeoIpServer {

  public static final Path TABLE = Path.of("stubs", "geoip", "geoip_table.csv");
  private static final String[] FIELDS =
      {"isp", "as", "continentCode", "countryCode", "country", "city", "regionName", "lat", "lon"};

  private final HttpServer server;
  private final Map<InetAddress, String[]> table = new HashMap<>();

  private GeoIpServer(int port) throws IOException {
    List<String> lines = Files.readAllLines(TABLE, StandardCharsets.UTF_8);
    for (String line : lines.subList(1, lines.size())) {
      if (!line.isBlank()) {
        String[] row = line.split(",", -1);
        table.put(InetAddress.getByName(row[0]), row);
      }
    }
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    // Every path gets this same answer, so a request for /json/ followed by an address still
    // reports the caller's own address, unlike the public service, which looks up the address
    // given in the path.
    server.createContext("/", this::answer);
    server.start();
  }

  /** Starts the server on the given port of the loopback address (0: any free port). */
  public static GeoIpServer start(int port) throws IOException {
    return new GeoIpServer(port);
  }

  public int port() {
    return server.getAddress().getPort();
  }

  public void stop() {
    server.stop(0);
  }

  private void answer(HttpExchange exchange) throws IOException {
    if (!"GET".equals(exchange.getRequestMethod())) {
      exchange.sendResponseHeaders(405, -1);
      exchange.close();
      return;
    }
    InetAddress from = exchange.getRemoteAddress().getAddress();
    String[] row = table.get(from);
    StringBuilder json = new StringBuilder("{");
    if (row == null) {
      json.append("\"status\":\"fail\",\"message\":\"unknown address\",\"query\":").append(quote(from.getHostAddress()));
    } else {
      json.append("\"status\":\"success\",\"query\":").append(quote(row[0]));
      for (int i = 0; i < FIELDS.length; i++) {
        String value = i < 7 ? quote(row[i + 1]) : row[i + 1];
        json.append(",\"").append(FIELDS[i]).append("\":").append(value);
      }
    }
    byte[] body = json.append("}").toString().getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(200, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }

  private static String quote(String text) {
    return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
  }

  public static void main(String[] args) throws IOException {
    GeoIpServer server = start(Integer.parseInt(args[0]));
    System.out.println("Geolocation stand-in on http://127.0.0.1:" + server.port() + "/json/ (Ctrl-C stops it)");
  }
}
