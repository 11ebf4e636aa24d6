/*
 * Robolectric tests that run FetchHelper against a live Fetch and a loopback HTTP server. setUp
 * serves a random 200,000-byte body at /file.bin, and at /slow.bin sends 1,000 bytes and then
 * blocks on releaseSlow for up to 30 s. The tests check the downloads folder, the notification
 * channel and its Cancel action, and that registerListener routes each event to its own callback
 * and skips null ones. tearDown releases the blocked handler before it stops the server and closes
 * the Fetch.
 */
package nl.renlaza.unityfetchwrapper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Environment;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;
import com.tonyodev.fetch2.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FetchHelperTest {
  /**
   * Static but refilled in each setUp from the fixed seed 7, so every test sees the same bytes;
   * the final assertion compares the file on disk against it.
   */
  private static final byte[] BODY = new byte[200_000];
  /**
   * Counted down once, in tearDown; until then the /slow.bin handler holds back all but the first
   * 1,000 bytes.
   */
  private final CountDownLatch releaseSlow = new CountDownLatch(1);
  private HttpServer server;
  private Activity activity;
  private Fetch fetch;

  @Before
  public void setUp() throws IOException {
    new Random(7).nextBytes(BODY);
    // Port 0 lets the system pick a free port, which request() reads back through
    // getAddress().getPort(); a backlog of 0 means the system default.
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    server.createContext("/file.bin", exchange -> {
      // A declared length gives Fetch a total, so progress can be reported as a percent and reach
      // 100, which the third test asserts.
      exchange.sendResponseHeaders(200, BODY.length);
      try (OutputStream out = exchange.getResponseBody()) { out.write(BODY); }
    });
    // Sends the first bytes, then holds the rest back so that the download stays running.
    server.createContext("/slow.bin", exchange -> {
      exchange.sendResponseHeaders(200, BODY.length);
      try (OutputStream out = exchange.getResponseBody()) {
        // The first 1,000 bytes let the download reach onStarted while the rest waits, so it is
        // still running when its notification is inspected.
        out.write(BODY, 0, 1000);
        out.flush();
        releaseSlow.await(30, TimeUnit.SECONDS);
        // Runs after release or the 30 s timeout; if the client has cancelled, the write fails and
        // the IOException is swallowed below.
        out.write(BODY, 1000, BODY.length - 1000);
      } catch (InterruptedException | IOException ignored) {
      }
    });
    // Without an executor the server handles exchanges on its single dispatcher thread, so the
    // blocked /slow.bin handler would stall every other request.
    server.setExecutor(Executors.newCachedThreadPool());
    server.start();
    // As the host joins them: configuration builder, notification manager, then the shared Fetch.
    activity = Robolectric.buildActivity(Activity.class).setup().get();
    FetchConfiguration.Builder builder = new FetchConfiguration.Builder(activity);
    // Called before build() so that whatever it sets on the builder is part of the built
    // configuration.
    FetchHelper.setNotificationsManager(builder, activity);
    fetch = new Fetch(builder.build());
    FetchHelper.setFetch(fetch);
  }

  @After
  public void tearDown() {
    // Released first so the slow handler finishes instead of waiting out its 30 s; stop(0) does
    // not wait for running exchanges.
    releaseSlow.countDown();
    server.stop(0);
    fetch.close();
  }

  /**
   * Downloads a path of the test server into a file of the same name in the downloads folder, e.g.
   * "slow.bin" goes to "<downloads>/slow.bin"; the id of this Request is the notification id read
   * back in the second test.
   */
  private Request request(String name) {
    return new Request("http://127.0.0.1:" + server.getAddress().getPort() + "/" + name,
        FetchHelper.getDownloadsDirectory() + "/" + name);
  }

  @Test
  public void downloadsDirectoryIsTheSharedPublicDownloadsFolder() {
    String expected = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
    assertEquals(expected, FetchHelper.getDownloadsDirectory());
    assertNotEquals(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString(), FetchHelper.getDownloadsDirectory());
  }

  @Test
  public void notificationsUseTheOwnChannelAndCancelActsOnTheSharedFetch() throws Exception {
    NotificationManager notificationManager = activity.getSystemService(NotificationManager.class);
    assertEquals(NotificationManager.IMPORTANCE_LOW,
        notificationManager.getNotificationChannel("FetchDownloaderNotifications").getImportance());
    CountDownLatch started = new CountDownLatch(1);
    CountDownLatch cancelled = new CountDownLatch(1);
    // Arguments after fetch follow FetchListener's order; only onStarted (seventh callback) and
    // onCancelled (eleventh) are set here.
    FetchHelper.registerListener(fetch, null, null, null, null, null, null,
        (d, blocks, total) -> started.countDown(), null, null, null, d -> cancelled.countDown(), null, null);
    Request request = request("slow.bin");
    fetch.enqueue(request, null, null);
    assertTrue(started.await(20, TimeUnit.SECONDS));

    Notification notification = shadowOf(notificationManager).getNotification(request.getId());
    assertEquals("FetchDownloaderNotifications", notification.getChannelId());
    // Sends the Cancel action's broadcast; Robolectric delivers it on the main looper, so idle()
    // runs the receiver, and onCancelled arriving proves it reached the Fetch set through
    // setFetch.
    notification.actions[0].actionIntent.send();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(cancelled.await(20, TimeUnit.SECONDS));
  }

  @Test
  public void eachEventReachesItsOwnCallbackAndNullCallbacksAreSkipped() throws Exception {
    // Registered first: if a null callback threw, the download thread would die before the second listener.
    FetchHelper.registerListener(fetch, null, null, null, null, null, null, null, null, null, null, null, null, null);
    List<String> events = Collections.synchronizedList(new ArrayList<>());
    // Two ends are awaited: the completion of file.bin and the error of the missing path.
    CountDownLatch ended = new CountDownLatch(2);
    FetchHelper.registerListener(fetch,
        d -> events.add(name(d) + " added"),
        (d, waitingOnNetwork) -> events.add(name(d) + " queued " + waitingOnNetwork),
        d -> events.add(name(d) + " waiting"),
        d -> { events.add(name(d) + " completed"); ended.countDown(); },
        (d, error) -> { events.add(name(d) + " error " + error); ended.countDown(); },
        (d, block, total) -> events.add(name(d) + " block " + (block.getDownloadId() == d.getId())),
        (d, blocks, total) -> events.add(name(d) + " started " + blocks.size()),
        (d, eta, bytesPerSecond) -> events.add(name(d) + " progress " + d.getProgress() + " " + (bytesPerSecond > 0)),
        d -> events.add(name(d) + " paused"),
        d -> events.add(name(d) + " resumed"),
        d -> events.add(name(d) + " cancelled"),
        d -> events.add(name(d) + " removed"),
        d -> events.add(name(d) + " deleted"));
    Request served = request("file.bin");
    fetch.enqueue(served, null, null);
    // The server has no context for /missing and answers 404, which Fetch reports as HTTP_ERROR.
    fetch.enqueue(request("missing"), null, null);
    assertTrue(ended.await(30, TimeUnit.SECONDS));

    // containsAll ignores order, since both downloads run on their own threads and interleave; of
    // the timing-dependent progress events only the final "progress 100" is required.
    assertTrue(events.toString(), events.containsAll(List.of("file.bin added", "file.bin queued false",
        "file.bin started 1", "file.bin block true", "file.bin progress 100 true", "file.bin completed",
        "missing added", "missing queued false", "missing error HTTP_ERROR")));
    assertArrayEquals(BODY, Files.readAllBytes(new File(served.getFile()).toPath()));
  }

  /**
   * Strips the folder, so "<downloads>/file.bin" gives "file.bin".
   */
  private static String name(Download download) {
    return new File(download.getFile()).getName();
  }
}
