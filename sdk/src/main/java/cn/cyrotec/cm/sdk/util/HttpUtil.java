/*
 * Sends a JSON object by HTTP POST and returns the response body as a UTF-8 string, optionally
 * with a token header; post is postWithToken called without a token.
 */
package cn.cyrotec.cm.sdk.util;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpUtil {

    /**
     * POSTs the body as UTF-8 JSON and returns the response body.
     */
    public static String post(String url, JsonObject body) throws IOException {
        return postWithToken(url, body, null);
    }

    /**
     * Like post, with the token in the "token" request header.
     */
    public static String postWithToken(String url, JsonObject body, String token) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        // Must be set before getOutputStream, which throws otherwise.
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
        if (token != null) {
            connection.setRequestProperty("token", token);
        }
        // Closing the stream completes the request body before the response is read.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // For status codes 400 and above, getInputStream throws IOException, so error bodies never
        // reach the caller.
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
