package com.huawei.shop.stub.server;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The replies in the envelope ShopHttpClient reads, fetched the way the client sends (query + validate, JSON POST). */
public class ShopServerTest {

    private static String base;

    @BeforeClass
    public static void startServer() throws Exception {
        base = "http://127.0.0.1:" + ShopServer.start().port()
                + "/mcloud/umag/ProxyForText/ccp_mobile/services/dispatch/secured/ccp/EN";
    }

    @AfterClass
    public static void stopServer() {
        ShopServer.stop();
    }

    private static JsonObject call(String op, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + op).openConnection();
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return new JsonParser().parse(s.useDelimiter("\\A").next()).getAsJsonObject();
        }
    }

    @Test
    public void listSubmitDetailAndFailureUseTheClientEnvelope() throws Exception {
        String auth = "langId=2052&timespan=1&validate=TKMANAGER011abc";
        JsonObject list = call("/incident/getIncidentForShopKeeperInfo/1?" + auth + "&statusCode=100000035&pageSize=5&curPage=1", null);
        assertEquals("1", list.get("returnCode").getAsString());
        JsonObject result = list.getAsJsonObject("result");
        assertEquals("SR0004", result.getAsJsonArray("complainList").get(0).getAsJsonObject().get("srNo").getAsString());
        assertEquals(1, result.getAsJsonObject("pagerVo").get("totalRecords").getAsInt());

        JsonObject created = call("/incident/createIncident/1?" + auth,
                "{\"contactPhone\":\"13900000009\",\"contactName\":\"Ma Rui\",\"srCategoryCode\":\"4\",\"description\":\"Slow reply\"}");
        String srNo = created.getAsJsonObject("result").get("srNo").getAsString();
        JsonObject info = call("/incident/getIncidentDetail/1?" + auth + "&srNo=" + srNo, null)
                .getAsJsonObject("result").getAsJsonArray("incidentInfo").get(0).getAsJsonObject();
        assertEquals(srNo, info.get("title").getAsString());
        assertEquals("13900000009", info.get("hw_contactphonenum").getAsString());
        assertEquals("100000035", info.get("statuscode").getAsString());

        JsonObject unknown = call("/base/getUserInfo/1?langId=2052&uniportAccount=nobody", null);
        assertEquals("0", unknown.get("returnCode").getAsString());
    }
}
