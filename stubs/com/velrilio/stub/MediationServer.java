/*
 * Tests build it on port 0, start it and point the SDK at getUrl(). Its handlers share two things.
 * The first is the strategy JSON, parsed once in the constructor and only read afterwards. The
 * second is the points list, which the HTTP server's thread appends to and tests read from their
 * own thread. /strategy copies each item with six fields only, giving 0 or false for a missing
 * price, bidding or expireMs. A malformed bid or point body gets 400, and a bad strategy entry
 * gets 500.
 */
package com.velrilio.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the mediation server, an ad service outside this project. A JDK HttpServer that
 * answers from a JSON strategy file ({"placement id": {"ad_type": ..., "items": [...]}}):
 * GET /strategy?placement_id=ID gives the placement's waterfall (404 for an unknown one),
 * POST /bid gives a known item's "bidPrice" (else its "price"; 404 for an unknown item),
 * POST /point keeps and prints the tracking point.
 */
public class MediationServer {
    private final HttpServer server;
    private final JSONObject strategies;
    private final List<JSONObject> points = new CopyOnWriteArrayList<>();

    /**
     * Binds 127.0.0.1:port (0 = a free port) and reads the strategy file.
     */
    public MediationServer(int port, Path strategyFile) throws IOException {
        try {
            strategies = new JSONObject(new String(Files.readAllBytes(strategyFile), StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IOException("bad strategy file " + strategyFile, e);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/strategy", this::strategy);
        server.createContext("/bid", this::bid);
        server.createContext("/point", this::point);
    }

    public void start() {
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The points received so far, in order.
     */
    public List<JSONObject> getPoints() {
        return points;
    }

    private void strategy(HttpExchange ex) throws IOException {
        String query = ex.getRequestURI().getQuery();
        String id = query != null && query.startsWith("placement_id=") ? query.substring(13) : "";
        JSONObject placement = strategies.optJSONObject(id);
        if (placement == null) {
            answer(ex, 404, "{\"error\":\"unknown placement\"}");
            return;
        }
        try {
            JSONArray items = new JSONArray();
            JSONArray source = placement.getJSONArray("items");
            for (int i = 0; i < source.length(); i++) {
                JSONObject s = source.getJSONObject(i);
                items.put(new JSONObject()
                        .put("adnId", s.getInt("adnId"))
                        .put("adnPlacementId", s.getString("adnPlacementId"))
                        .put("adapter", s.getString("adapter"))
                        .put("price", s.optInt("price"))
                        .put("bidding", s.optBoolean("bidding"))
                        .put("expireMs", s.optLong("expireMs")));
            }
            answer(ex, 200, new JSONObject().put("placement_id", id)
                    .put("ad_type", placement.getString("ad_type")).put("items", items).toString());
        } catch (JSONException e) {
            answer(ex, 500, "{\"error\":\"bad strategy\"}");
        }
    }

    private void bid(HttpExchange ex) throws IOException {
        try {
            JSONObject req = readBody(ex);
            JSONObject placement = strategies.optJSONObject(req.getString("placement_id"));
            JSONArray items = placement != null ? placement.getJSONArray("items") : new JSONArray();
            for (int i = 0; i < items.length(); i++) {
                JSONObject s = items.getJSONObject(i);
                if (s.getInt("adnId") == req.getInt("adn_id")
                        && s.getString("adnPlacementId").equals(req.getString("adn_placement_id"))) {
                    answer(ex, 200, new JSONObject().put("price", s.optInt("bidPrice", s.optInt("price"))).toString());
                    return;
                }
            }
            answer(ex, 404, "{\"error\":\"unknown item\"}");
        } catch (JSONException e) {
            answer(ex, 400, "{\"error\":\"bad bid\"}");
        }
    }

    private void point(HttpExchange ex) throws IOException {
        try {
            JSONObject point = readBody(ex);
            points.add(point);
            System.out.println("point: " + point);
            answer(ex, 200, "{}");
        } catch (JSONException e) {
            answer(ex, 400, "{\"error\":\"bad point\"}");
        }
    }

    private static JSONObject readBody(HttpExchange ex) throws IOException, JSONException {
        return new JSONObject(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
    }

    private static void answer(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Runs the server: args [port (default 8686)] [strategy file (default stubs/strategy.json)].
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8686;
        Path file = Paths.get(args.length > 1 ? args[1] : "stubs/strategy.json");
        MediationServer server = new MediationServer(port, file);
        server.start();
        System.out.println("Mediation server stand-in on " + server.getUrl() + ", strategy file " + file);
        for (Iterator<String> ids = server.strategies.keys(); ids.hasNext(); ) {
            String id = ids.next();
            System.out.println("  placement " + id + ": " + server.strategies.optJSONObject(id));
        }
    }
}
