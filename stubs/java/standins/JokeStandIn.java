/*
 * Stand-in of the joke service (v.juhe.cn/joke/randJoke.php): a random pick of the jokes in
 * stubs/data/jokes.json.
 */
package standins;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class JokeStandIn implements HttpHandler {
    static final int PICK = 5;

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        List<JsonObject> jokes = new ArrayList<>();
        for (JsonElement content : StandIns.data("jokes.json").getAsJsonArray()) {
            JsonObject joke = new JsonObject();
            joke.add("content", content);
            jokes.add(joke);
        }
        Collections.shuffle(jokes);
        StandIns.juhe(exchange, "success", jokes.subList(0, PICK));
    }
}
