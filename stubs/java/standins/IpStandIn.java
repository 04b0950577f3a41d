/*
 * Stand-in of the IP look-up (pv.sohu.com/cityjson): answers the caller's address and the city
 * that a small table of address ranges gives for it.
 */
package standins;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.InetAddress;

class IpStandIn implements HttpHandler {
    /** range, city code, city */
    private static final String[][] CITIES = {
            {"127.0.0.0/8", "310000", "上海市"},
            {"10.0.0.0/8", "110000", "北京市"},
            {"172.16.0.0/12", "440100", "广州市"},
            {"192.168.0.0/16", "510100", "成都市"},
    };

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        InetAddress caller = exchange.getRemoteAddress().getAddress();
        String[] city = {"", "CN", "CHINA"};
        // City names come from this four-row table of private and loopback ranges, not from a
        // location database as in the public service.
        for (String[] row : CITIES) {
            if (contains(row[0], caller.getAddress())) {
                city = row;
                break;
            }
        }
        StandIns.send(exchange, "var returnCitySN = {\"cip\": \"" + caller.getHostAddress() + "\", \"cid\": \"" + city[1] + "\", \"cname\": \"" + city[2] + "\"};");
    }

    private static boolean contains(String range, byte[] address) throws IOException {
        String[] parts = range.split("/");
        byte[] network = InetAddress.getByName(parts[0]).getAddress();
        if (network.length != address.length) {
            return false;
        }
        for (int bit = 0; bit < Integer.parseInt(parts[1]); bit++) {
            int mask = 0x80 >> (bit % 8);
            if ((network[bit / 8] & mask) != (address[bit / 8] & mask)) {
                return false;
            }
        }
        return true;
    }
}
