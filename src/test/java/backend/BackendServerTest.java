package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class BackendServerTest {
    private static int port;

    @BeforeClass
    public static void up() throws Exception {
        port = BackendServer.start(0);
    }

    @AfterClass
    public static void down() {
        BackendServer.stop();
    }

    private static JsonObject post(String path, String uid, String param) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream o = c.getOutputStream()) {
            o.write(("{\"base\":{\"uid\":\"" + uid + "\"},\"param\":" + param + "}").getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            for (int n; (n = in.read()) >= 0; ) b.write(n);
        }
        return JsonParser.parseString(b.toString("UTF-8")).getAsJsonObject();
    }

    private static String code(JsonObject reply) {
        return reply.getAsJsonObject("base").get("code").getAsString();
    }

    @Test
    public void loginChecksTheStoredPassword() throws Exception {
        JsonObject ok = post("/api-interface/user/login", "", "{\"loginName\":\"13800138000\",\"pwd\":\"123456\"}");
        assertEquals("000000", code(ok));
        assertEquals("1006", ok.getAsJsonObject("data").get("userId").getAsString());
        assertEquals("000001", code(post("/api-interface/user/login", "", "{\"loginName\":\"13800138000\",\"pwd\":\"12345\"}")));
        assertEquals("000001", code(post("/interface/user/login", "", "{\"loginName\":\"13800138000\"}")));

        String msg = post("/interface/user/queryValidCode", "", "{\"phone\":\"13911112222\"}").getAsJsonObject("base").get("msg").getAsString();
        String validCode = msg.replaceAll("\\D", "");
        assertEquals("000000", code(post("/interface/user/regisiter", "", "{\"phone\":\"13911112222\",\"pwd\":\"pw1\",\"validCode\":\"" + validCode + "\"}")));
        assertEquals("000000", code(post("/interface/user/login", "", "{\"loginName\":\"13911112222\",\"pwd\":\"pw1\"}")));
        assertEquals("000001", code(post("/interface/user/login", "", "{\"loginName\":\"13911112222\",\"pwd\":\"123456\"}")));
    }

    @Test
    public void cartTotalsFollowAddChangeAndRemove() throws Exception {
        String uid = "1005";
        post("/api-interface/lanhan/shop/addShoppingCart", uid, "{\"commodityId\":\"301\",\"number\":2}");
        JsonObject cart = post("/lanhan-interface/lanhan/shop/addShoppingCart", uid, "{\"commodityId\":\"304\",\"number\":1}").getAsJsonObject("data");
        assertEquals(3, cart.get("totalNumber").getAsInt());
        assertEquals(32.0, cart.get("totalAmount").getAsDouble(), 0.001);
        cart = post("/api-interface/lanhan/shop/addShoppingCart", uid, "{\"commodityId\":\"301\",\"number\":1}").getAsJsonObject("data");
        assertEquals(35.5, cart.get("totalAmount").getAsDouble(), 0.001);
        post("/api-interface/lanhan/shop/removeShoppingCart", uid, "{\"commodityId\":\"304\"}");
        cart = post("/api-interface/lanhan/shop/shoppingCartInfo", uid, "{}").getAsJsonObject("data");
        assertEquals(1, cart.getAsJsonArray("list").size());
        assertEquals(10.5, cart.get("totalAmount").getAsDouble(), 0.001);
        assertEquals(3, cart.get("totalNumber").getAsInt());
    }

    @Test
    public void orderIsPlacedUnpaidAndChangesStatus() throws Exception {
        String uid = "1004";
        post("/api-interface/lanhan/shop/addShoppingCart", uid, "{\"commodityId\":\"303\",\"number\":2}");
        JsonObject placed = post("/api-interface/idler/order/saveorder", uid,
                "{\"commodities\":[{\"id\":\"303\",\"number\":2}],\"addressId\":\"\",\"payModel\":1}").getAsJsonObject("data");
        String sn = placed.get("parentOrderSn").getAsString();
        assertEquals(1380, placed.get("payFee").getAsInt());
        assertEquals(0, post("/api-interface/lanhan/shop/shoppingCartInfo", uid, "{}").getAsJsonObject("data").getAsJsonArray("list").size());
        assertEquals(0, post("/api-interface/pay/getAlipay", uid, "{\"orderId\":\"" + sn + "\"}").getAsJsonObject("data").get("orderStatus").getAsInt());

        JsonArray mine = post("/lanhan-interface//idler/order/marketDetailList", uid, "{\"orderStatus\":-2,\"currPage\":1,\"pageSize\":10}").getAsJsonArray("data");
        assertEquals(1, mine.size());
        assertEquals(0, mine.get(0).getAsJsonObject().get("orderStatus").getAsInt());
        assertEquals("000000", code(post("/lanhan-interface//idler/order/cancelOrder", uid, "{\"parentOrderSn\":\"" + sn + "\"}")));
        assertEquals(-1, post("/lanhan-interface//idler/order/orderMarketDetail", uid, "{\"parentOrderSn\":\"" + sn + "\"}")
                .getAsJsonObject("data").getAsJsonObject("parentOrder").get("orderStatus").getAsInt());
        assertEquals("300051", code(post("/lanhan-interface//idler/order/cancelOrder", uid, "{\"parentOrderSn\":\"" + sn + "\"}")));
        assertNotEquals("000000", code(post("/lanhan-interface//idler/order/cancelOrder", "1006", "{\"parentOrderSn\":\"" + sn + "\"}")));
    }

    @Test
    public void listsPageBySequenceAndByPageNumber() throws Exception {
        JsonArray first = post("/api-interface/lanhan/mshome/recommendCommodities", "", "{\"pageSize\":3}").getAsJsonArray("data");
        assertEquals(3, first.size());
        long last = first.get(2).getAsJsonObject().get("sequence").getAsLong();
        JsonArray next = post("/api-interface/lanhan/mshome/recommendCommodities", "", "{\"pageSize\":3,\"lastSequence\":" + last + "}").getAsJsonArray("data");
        assertEquals(3, next.size());
        assertTrue(next.get(0).getAsJsonObject().get("sequence").getAsLong() < last);

        JsonObject page2 = post("/lanhan-interface/lanhan/news/queryNewsList", "", "{\"currPage\":2,\"pageSize\":3}");
        assertEquals(2, page2.getAsJsonArray("data").size());
        assertEquals(2, page2.getAsJsonObject("page").get("totalPage").getAsInt());
        assertEquals("000003", code(post("/lanhan-interface/lanhan/news/queryNewsList", "", "{\"currPage\":3,\"pageSize\":3}")));
        assertEquals("000404", code(post("/api-interface/no/such/path", "", "{}")));
    }
}
