package com.velrilio.sdk.utils;

import com.velrilio.sdk.WindMillAd;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * One HTTP exchange with the mediation server set on WindMillAd, on the calling thread.
 */
public final class ServerRequest {
    private static final int TIMEOUT_MS = 5000;

    private ServerRequest() {
    }

    /**
     * GETs the path, or POSTs body as JSON when it is not null. Returns the answer's text when it
     * is 200, null for any other answer; throws when the server does not answer.
     */
    public static String send(String path, JSONObject body) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(WindMillAd.sharedAds().getServerUrl() + path)
                .openConnection();
        conn.setConnectTimeout(TIMEOUT_MS);
        conn.setReadTimeout(TIMEOUT_MS);
        if (body != null) {
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
            conn.disconnect();
            return null;
        }
        StringBuilder sb = new StringBuilder();
        try (BufferedReader in = new BufferedReader(
                new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                sb.append(line);
            }
        }
        return sb.toString();
    }
}
