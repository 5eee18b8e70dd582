package standin.gateway;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sgcc.epri.iscp.ProxySocketImplFactory;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;

public class GatewayServerTest {

    private final OkHttpClient client = new OkHttpClient();

    @Test
    public void listsViolationsOfTheUserAndShowsAPostedOne() throws Exception {
        HttpServer server = GatewayServer.start(0, new File("stubs/data/backend.json"), "http://127.0.0.1:1");
        try {
            System.setProperty("iscp.gateway.port", String.valueOf(server.getAddress().getPort()));
            ProxySocketImplFactory tunnel = ProxySocketImplFactory.getInstance();
            tunnel.connectIscpServer("203.0.113.164", 20084, null, "HLJFK");
            String base = "http://127.0.0.1:" + tunnel.queryLocalPort(InetAddress.getByName("172.16.2.140"), 80) + "/rmcp-service-app/api";
            RequestBody query = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                    "{\"userId\":\"2\",\"pageIndex\":\"1\",\"pageSize\":\"10\",\"peccancyDepart\":\"\",\"state\":\"\"}");

            JsonObject page = post(base + "/process/getCreatePeccancy", query).getAsJsonObject();
            assertEquals(1, page.get("itemCount").getAsInt());
            assertEquals("PC004", page.getAsJsonArray("items").get(0).getAsJsonObject().get("id").getAsString());

            RequestBody violation = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("files", "a.png", RequestBody.create(MediaType.parse("image/png"), new byte[]{1, 2, 3}))
                    .addFormDataPart("id", "PCTEST").addFormDataPart("workPlanId", "WP001").addFormDataPart("type", "15")
                    .addFormDataPart("userId", "2").addFormDataPart("peccancyPersonId", "3").addFormDataPart("peccancyPro", "2")
                    .addFormDataPart("peccancyDisp", "高处作业未系安全带").build();
            assertEquals("违章记录已提交", post(base + "/peccancy/peccancyRecord", violation).getAsString());

            JsonArray items = post(base + "/process/getCreatePeccancy", query).getAsJsonObject().getAsJsonArray("items");
            assertEquals(2, items.size());
            JsonObject created = items.get(0).getAsJsonObject();
            assertEquals("PCTEST", created.get("id").getAsString());
            assertEquals("待审核", created.get("state").getAsString());
            assertEquals("严重违章", created.get("peccancyPro").getAsString());
            assertEquals("2号主变例行检修及预防性试验", created.get("workContent").getAsString());
        } finally {
            server.stop(0);
        }
    }

    private JsonElement post(String url, RequestBody body) throws Exception {
        String text = client.newCall(new Request.Builder().url(url).post(body).build()).execute().body().string();
        JsonObject answer = new JsonParser().parse(text).getAsJsonObject();
        assertEquals(text, true, answer.get("successful").getAsBoolean());
        return answer.get("resultValue");
    }
}
