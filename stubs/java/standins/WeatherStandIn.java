/*
 * Stand-in of the weather service (apis.juhe.cn/simpleWeather/query?city=): looks the city up in
 * stubs/data/weather.json and dates its forecast days from today.
 */
package standins;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.time.LocalDate;

class WeatherStandIn implements HttpHandler {

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String city = StandIns.query(exchange).getOrDefault("city", "");
        // The stored conditions never change, only their dates, where the public service reports
        // live weather.
        JsonObject known = StandIns.data("weather.json").getAsJsonObject().getAsJsonObject(city);
        if (known == null) {
            StandIns.juhe(exchange, "暂不支持该城市", null);
            return;
        }
        known.addProperty("city", city);
        JsonArray future = known.getAsJsonArray("future");
        for (int i = 0; i < future.size(); i++) {
            future.get(i).getAsJsonObject().addProperty("date", LocalDate.now().plusDays(i).toString());
        }
        StandIns.juhe(exchange, "查询成功!", known);
    }
}
