/*
 * Stand-in of today in history (v.juhe.cn/todayOnhistory/queryEvent.php?date=M/D): that day's
 * events from stubs/data/history.json, oldest first.
 */
package standins;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;

class HistoryStandIn implements HttpHandler {

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        JsonElement events = StandIns.data("history.json").getAsJsonObject().get(StandIns.query(exchange).getOrDefault("date", ""));
        StandIns.juhe(exchange, events == null ? "该日期暂无历史事件" : "请求成功！", events);
    }
}
