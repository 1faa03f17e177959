package com.huawei.it.hwa.android.mobstat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.huawei.it.hwa.android.util.StatConfig;
import com.huawei.it.hwa.events.binding.ViewPathEventBinder;
import com.huawei.it.hwa.model.Annotation;
import com.huawei.it.hwa.model.Batch;
import com.huawei.it.hwa.model.Envelope;
import com.huawei.it.hwa.model.TaskInfo;
import com.huawei.shop.utils.ShopHwaTools;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StatServiceTest {

  private final Application app = RuntimeEnvironment.getApplication();

  private static Map<String, String> values(Envelope envelope) {
    Map<String, String> values = new HashMap<>();
    values.put("kind", envelope.getTag());
    for (Object o : envelope.getItems()) {
      values.put(((Annotation) o).getLabel(), ((Annotation) o).getNote());
    }
    return values;
  }

  @Test
  public void clickOnBoundViewIsRecordedAsItsEvent() throws Exception {
    FrameLayout root = new FrameLayout(app);
    LinearLayout row = new LinearLayout(app);
    Button button = new Button(app);
    int[] clicks = {0};
    button.setOnClickListener(v -> clicks[0]++);
    row.addView(new TextView(app));
    row.addView(button);
    root.addView(row);
    TaskInfo task = new TaskInfo();
    task.setUrl("btn_buy");
    task.setCount(1);
    task.setPriority(2);
    task.setToken("//android.widget.LinearLayout/android.widget.Button");
    assertTrue(new ViewPathEventBinder().handleEvent(root, task));

    // Holding the store's lock keeps a send from taking the record before it is read.
    synchronized (StatConfig.LOCK) {
      button.performClick();
      List<?> items = EventRecorder.getInstance().load(app).getItems();
      Map<String, String> last = values((Envelope) items.get(items.size() - 1));
      assertEquals("event/btn_buy/click", last.get("kind") + "/" + last.get("id") + "/" + last.get("label"));
    }
    assertEquals(1, clicks[0]);
  }

  @Test
  public void eventsAndPageViewAreSentToTheStatsUrl() throws Exception {
    URL url = new URL(SenderConfig.getInstance().getStatUrl(app));
    List<Map<String, String>> received = new ArrayList<>();
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", url.getPort()), 0);
    server.createContext(url.getPath(), exchange -> {
      ByteArrayOutputStream body = new ByteArrayOutputStream();
      try (InputStream in = exchange.getRequestBody()) {
        in.transferTo(body);
      }
      String form = body.toString(StandardCharsets.US_ASCII);
      String content = URLDecoder.decode(form.substring("content=".length()), StandardCharsets.UTF_8);
      byte[] text = Base64.getDecoder().decode(content);
      Batch batch = new Batch();
      batch.mergeFrom(Base64.getDecoder().decode(text));
      synchronized (received) {
        for (Object o : batch.getItems()) {
          received.add(values((Envelope) o));
        }
      }
      exchange.sendResponseHeaders(200, 2);
      exchange.getResponseBody().write("ok".getBytes(StandardCharsets.US_ASCII));
      exchange.close();
    });
    server.start();
    try {
      ShopHwaTools.setOn(app, StatService.EXCEPTION_LOG);
      ShopHwaTools.sendUserId(app, "w3user");
      ShopHwaTools.onEvent(app, "evt_pay", "label1", "k=v");
      StatService.onPageStart(app, "OrderPage", false);
      StatService.onPageEnd(app, "OrderPage", true);

      String found = "";
      for (int i = 0; i < 100 && !found.equals("user+event+page"); i++) {
        Thread.sleep(100);
        synchronized (received) {
          String user = "", event = "", page = "";
          for (Map<String, String> r : received) {
            user = "w3user".equals(r.get("user_id")) ? "user" : user;
            event = "evt_pay/label1/k=v".equals(r.get("id") + "/" + r.get("category") + "/" + r.get("kv")) ? "event" : event;
            page = "OrderPage".equals(r.get("page")) && r.get("duration") != null ? "page" : page;
          }
          found = user + "+" + event + "+" + page;
        }
      }
      assertEquals("user+event+page", found);
    } finally {
      server.stop(0);
    }
  }
}
