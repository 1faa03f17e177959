/*
 * Checks the statistics client in two ways. A click on a view bound by its view path is recorded
 * locally as an event. The user id, a custom event and a page view reach the test server's
 * statistics endpoint. Both checks read records back as envelopes, and values turns each
 * envelope's annotations into a label-to-note map.
 */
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
import com.huawei.shop.stub.server.ShopServer;
import com.huawei.shop.utils.ShopHwaTools;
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

  /**
   * Maps each annotation's label to its note and adds the envelope's tag under "kind"; for a
   * repeated label the last note wins.
   */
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
    // The path from the root through the row to its button, which the binder resolves to hook the
    // click.
    task.setToken("//android.widget.LinearLayout/android.widget.Button");
    assertTrue(new ViewPathEventBinder().handleEvent(root, task));

    // Holding the store's lock keeps a send from taking the record before it is read.
    synchronized (StatConfig.LOCK) {
      button.performClick();
      // The click's record is expected last in the loaded store.
      List<?> items = EventRecorder.getInstance().load(app).getItems();
      Map<String, String> last = values((Envelope) items.get(items.size() - 1));
      assertEquals("event/btn_buy/click", last.get("kind") + "/" + last.get("id") + "/" + last.get("label"));
    }
    // The button's own listener still runs exactly once alongside the recording.
    assertEquals(1, clicks[0]);
  }

  @Test
  public void eventsAndPageViewAreSentToTheStatsUrl() throws Exception {
    ShopServer server = ShopServer.start();
    try {
      ShopHwaTools.setOn(app, StatService.EXCEPTION_LOG);
      ShopHwaTools.sendUserId(app, "w3user");
      ShopHwaTools.onEvent(app, "evt_pay", "label1", "k=v");
      StatService.onPageStart(app, "OrderPage", false);
      StatService.onPageEnd(app, "OrderPage", true);

      String found = "";
      // Polls up to 100 times, 100 ms apart, which is about ten seconds, because the records reach
      // the server later; the loop stops once all three kinds are found.
      for (int i = 0; i < 100 && !found.equals("user+event+page"); i++) {
        Thread.sleep(100);
        String user = "", event = "", page = "";
        // Every post so far is decoded again on each pass, so a record found once stays found.
        for (byte[] post : server.statPosts()) {
          Batch batch = new Batch();
          batch.mergeFrom(post);
          for (Object o : batch.getItems()) {
            Map<String, String> r = values((Envelope) o);
            user = "w3user".equals(r.get("user_id")) ? "user" : user;
            event = "evt_pay/label1/k=v".equals(r.get("id") + "/" + r.get("category") + "/" + r.get("kv")) ? "event" : event;
            // A page record counts only if it also carries a duration.
            page = "OrderPage".equals(r.get("page")) && r.get("duration") != null ? "page" : page;
          }
        }
        found = user + "+" + event + "+" + page;
      }
      assertEquals("user+event+page", found);
    } finally {
      ShopServer.stop();
    }
  }
}
