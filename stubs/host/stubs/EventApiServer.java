package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the fair's event API (RestClientFP), on 127.0.0.1 only: serves the schedule and
 * survey files of its data folder, keeps the answers posted for that survey and answers them back.
 * Requests without an Authorization header, and answers for another survey, are refused.
 */
public class EventApiServer {
    private final HttpServer server;
    private final Path data;
    private final Map<String, List<JsonElement>> answers = new ConcurrentHashMap<>();

    public EventApiServer(Path data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    /**
     * The answer sets posted for the survey with this id, oldest first.
     */
    public List<JsonElement> answers(String surveyId) {
        List<JsonElement> kept = answers.get(surveyId);
        return kept == null ? new ArrayList<JsonElement>() : kept;
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        String method = exchange.getRequestMethod();
        if (exchange.getRequestHeaders().getFirst("Authorization") == null) {
            send(exchange, 401, "{\"error\":\"Authorization required\"}");
        } else if (method.equals("GET") && path.equals("public/schedule")) {
            send(exchange, 200, read("schedule.json"));
        } else if (method.equals("GET") && path.equals("public/survey")) {
            send(exchange, 200, read("survey.json"));
        } else if (method.equals("POST") && path.matches("attendees/surveys/[^/]+/answer")) {
            String id = path.split("/")[2];
            String surveyId = new JsonParser().parse(read("survey.json")).getAsJsonObject()
                    .getAsJsonObject("encuesta").get("id").getAsString();
            if (!id.equals(surveyId)) {
                send(exchange, 404, "{\"error\":\"Unknown survey\"}");
                return;
            }
            JsonElement posted = new JsonParser().parse(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8))
                    .getAsJsonObject().get("answers");
            answers.computeIfAbsent(id, k -> new ArrayList<JsonElement>()).add(posted);
            JsonObject reply = new JsonObject();
            reply.add("answers", posted);
            send(exchange, 200, reply.toString());
        } else {
            send(exchange, 404, "{\"error\":\"Not found\"}");
        }
    }

    private String read(String file) throws IOException {
        return new String(Files.readAllBytes(data.resolve(file)), StandardCharsets.UTF_8);
    }

    static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
