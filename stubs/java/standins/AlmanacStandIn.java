/*
 * Stand-in of the almanac service (v.juhe.cn/laohuangli/d?date=Y-M-D): computes the day's
 * almanac with the served package cn.6tail:lunar.
 */
package standins;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

class AlmanacStandIn implements HttpHandler {

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        LocalDate day;
        try {
            String[] ymd = StandIns.query(exchange).get("date").split("-");
            day = LocalDate.of(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
        } catch (RuntimeException e) {
            StandIns.juhe(exchange, "日期格式不正确", null);
            return;
        }
        Solar solar = Solar.fromYmd(day.getYear(), day.getMonthValue(), day.getDayOfMonth());
        Lunar lunar = solar.getLunar();
        Map<String, String> result = new LinkedHashMap<>();
        result.put("id", String.valueOf(day.toEpochDay()));
        result.put("yangli", solar.toYmd());
        result.put("yinli", lunar.getYearInGanZhi() + "(" + lunar.getYearShengXiao() + ")年" + lunar.getMonthInChinese() + "月" + lunar.getDayInChinese());
        result.put("wuxing", lunar.getDayNaYin() + " " + lunar.getZhiXing() + "执位");
        result.put("chongsha", "冲" + lunar.getDayChongShengXiao() + "(" + lunar.getDayChongGan() + lunar.getDayChong() + ")煞" + lunar.getDaySha());
        result.put("baiji", lunar.getPengZuGan() + " " + lunar.getPengZuZhi());
        result.put("jishen", String.join(" ", lunar.getDayJiShen()));
        result.put("yi", String.join(" ", lunar.getDayYi()));
        result.put("xiongshen", String.join(" ", lunar.getDayXiongSha()));
        result.put("ji", String.join(" ", lunar.getDayJi()));
        StandIns.juhe(exchange, "successed", result);
    }
}
