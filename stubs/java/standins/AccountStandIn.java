/*
 * Stand-in of the account (sign-in) server: keeps registrations in memory. GET /user/info/<mobile>
 * looks a number up (code 100: not registered); POST /user/create with {"mobile"} and a token
 * header registers it under the next userId.
 */
package standins;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

class AccountStandIn implements HttpHandler {
    private final Map<String, Integer> users = new LinkedHashMap<>();

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        boolean create = path.equals("/user/create") && exchange.getRequestMethod().equals("POST");
        String mobile = create
                ? StandIns.GSON.fromJson(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), JsonObject.class).get("mobile").getAsString()
                : path.substring("/user/info/".length());
        JsonObject answer = new JsonObject();
        if (create && exchange.getRequestHeaders().getFirst("token") == null) {
            answer.addProperty("code", 401);
            answer.addProperty("message", "缺少token，无法注册");
        } else if (!mobile.matches("1\\d{10}")) {
            answer.addProperty("code", 1);
            answer.addProperty("message", "手机号格式不正确");
        } else if (create || users.containsKey(mobile)) {
            users.putIfAbsent(mobile, users.size() + 1);
            answer.addProperty("code", 0);
            answer.addProperty("message", create ? "注册成功" : "查询成功");
            answer.add("data", user(mobile, users.get(mobile)));
        } else {
            answer.addProperty("code", 100);
            answer.addProperty("message", "手机号未注册");
        }
        StandIns.send(exchange, answer.toString());
    }

    private static JsonObject user(String mobile, int userId) {
        JsonObject vip = new JsonObject();
        vip.addProperty("vip", 0);
        vip.addProperty("vipExpiredTime", "");
        JsonObject user = new JsonObject();
        user.addProperty("mobile", mobile);
        user.addProperty("nickname", "用户" + mobile.substring(7));
        user.addProperty("userId", userId);
        user.add("vipStatus", vip);
        return user;
    }
}
