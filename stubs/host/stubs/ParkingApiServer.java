package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stand-in for the parking API (RestClientParkuest), on 127.0.0.1 only: GET locations/{id}
 * answers {"location": ...} with the lot of that id from its data file; an unknown lot is refused.
 */
public class ParkingApiServer extends StubServer {
    private final Path lots;

    public ParkingApiServer(Path lots) throws IOException {
        super("/api/locations/");
        this.lots = lots;
    }

    @Override
    void answer(HttpExchange exchange) throws IOException {
        String id = exchange.getRequestURI().getPath().substring("/api/locations/".length());
        String text = new String(Files.readAllBytes(lots), StandardCharsets.UTF_8);
        for (JsonElement lot : new JsonParser().parse(text).getAsJsonArray()) {
            if (lot.getAsJsonObject().get("id").getAsString().equals(id)) {
                JsonObject reply = new JsonObject();
                reply.add("location", lot);
                send(exchange, 200, reply.toString());
                return;
            }
        }
        send(exchange, 404, "{\"error\":\"Unknown lot\"}");
    }
}
