package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the fair's event API (RestClientFP), on 127.0.0.1 only: serves the schedule and
 * survey files of its data folder, keeps the answers posted for that survey and answers them back.
 * Requests without an Authorization header, and answers for another survey, are refused.
 */
public class EventApiServer extends StubServer {
    private final Path data;
    private final Map<String, List<JsonElement>> answers = new ConcurrentHashMap<>();

    public EventApiServer(Path data) throws IOException {
        super("/api/");
        this.data = data;
    }

    /**
     * The answer sets posted for the survey with this id, oldest first.
     */
    public List<JsonElement> answers(String surveyId) {
        List<JsonElement> kept = answers.get(surveyId);
        return kept == null ? new ArrayList<JsonElement>() : kept;
    }

    @Override
    void answer(HttpExchange exchange) throws IOException {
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
            answers.computeIfAbsent(id, k -> new CopyOnWriteArrayList<JsonElement>()).add(posted);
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
}
