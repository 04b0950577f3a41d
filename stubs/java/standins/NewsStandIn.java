/*
 * Stand-in of the news service (v.juhe.cn/toutiao/index?type=): that category's items from
 * stubs/data/news.json.
 */
package standins;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;

class NewsStandIn implements HttpHandler {

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        // Items stay fixed for each category, where the public service returns current headlines.
        JsonElement items = StandIns.data("news.json").getAsJsonObject().get(StandIns.query(exchange).getOrDefault("type", ""));
        if (items == null) {
            StandIns.juhe(exchange, "不支持的新闻类型", null);
            return;
        }
        JsonObject result = new JsonObject();
        result.addProperty("stat", "1");
        result.add("data", items);
        StandIns.juhe(exchange, "成功的返回", result);
    }
}
