// Stand-in for the online translation server that app.translate.Translator calls, which can't be
// had here. A small HTTP server on this machine, at the address of the setting
// aldetia.translate.url: it answers GET ?sl=..&tl=..&q=.. with {"sentences":[{"trans":..}, ..]},
// an entry for each sentence of q, translating from the word table below. A word it does not
// know comes back as it was sent, as such servers do; a path other than the setting's answers 404.
package translate;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TranslationServer {

    /** source language + ":" + word -> translation */
    private static final Map<String, String> words = new HashMap<>();
    private static HttpServer server;

    static {
        words.put("ar:\u0642\u0645\u0631", "ay");
        words.put("ar:\u0646\u062c\u0645", "y\u0131ld\u0131z");
        words.put("tr:kedi", "\u0642\u0637\u0629");
        words.put("tr:deniz", "\u0628\u062d\u0631");
        words.put("tr:radyo", "\u0631\u0627\u062f\u064a\u0648 radio");
    }

    private TranslationServer() {
    }

    /** Starts the server once, at the host and port of aldetia.translate.url. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        URI uri = URI.create(System.getProperty("aldetia.translate.url"));
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext(uri.getPath(), TranslationServer::answer);
        server.start();
    }

    private static void answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(parts[0], parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
        }
        String source = query.getOrDefault("q", "");
        try {
            // one entry a sentence, each keeping its end mark and the space after it
            JSONArray sentences = new JSONArray();
            for (String part : source.split("(?<=[.!?] )")) {
                String word = part.replaceAll("[.!?] ?$", "");
                String translation = words.getOrDefault(query.get("sl") + ":" + word, word);
                sentences.put(new JSONObject().put("trans", translation + part.substring(word.length())).put("orig", part));
            }
            byte[] body = new JSONObject().put("sentences", sentences).toString()
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } catch (org.json.JSONException e) {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        }
    }
}
