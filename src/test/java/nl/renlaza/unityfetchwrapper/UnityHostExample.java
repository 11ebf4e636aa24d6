/*
 * Drives the library as the game would, for a manual run: downloads each URL of the
 * comma-separated urls property into the downloads folder and prints every listener event. It
 * wires builder, notification manager and the shared Fetch, starts a RetryThread that gets the id
 * of each failed download, then waits until no download is running and every error has had a retry
 * callback, or 120 s have passed. At the end it prints each posted notification and closes the
 * retry thread and the Fetch. Without urls it only prints the usage and passes.
 */
package nl.renlaza.unityfetchwrapper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;

import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;
import com.tonyodev.fetch2.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import nl.renlaza.unityfetchwrapper.functions.DownloadFunc;
import nl.renlaza.unityfetchwrapper.functions.ErrorFunc;
import nl.renlaza.unityfetchwrapper.functions.RequestFunc;

/**
 * Plays the Unity game's part, which is not rebuilt here: it calls the library as the game's C#
 * does, on Robolectric's Android. Run it as the README says.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

  @Test
  public void run() throws InterruptedException {
    String urls = System.getProperty("urls", "");
    if (urls.isEmpty()) {
      System.out.println("Usage: mvn -B -ntp -q test -Dtest=UnityHostExample -Durls=http://127.0.0.1:8000/a.bin,...");
      return;
    }
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    FetchConfiguration.Builder builder = new FetchConfiguration.Builder(activity);
    FetchHelper.setNotificationsManager(builder, activity);
    Fetch fetch = new Fetch(builder.build());
    FetchHelper.setFetch(fetch);

    AtomicInteger errors = new AtomicInteger();
    AtomicInteger retries = new AtomicInteger();
    RetryThread retryThread = new RetryThread(fetch);
    retryThread.setRetryCallback(() -> System.out.println("retry callback #" + retries.incrementAndGet()));
    retryThread.start();

    // Ids of downloads not yet ended; concurrent because download threads remove ids while the
    // test thread polls. Completion, error, cancel and a failed enqueue each remove one.
    Set<Integer> running = ConcurrentHashMap.newKeySet();
    DownloadFunc ended = d -> running.remove(d.getId());
    FetchHelper.registerListener(fetch,
        d -> print("added", d),
        (d, waitingOnNetwork) -> print("queued", d),
        d -> print("waiting for network", d),
        d -> { print("completed, " + new File(d.getFile()).length() + " bytes on disk", d); ended.call(d); },
        (d, error) -> {
          print("error " + error, d);
          errors.incrementAndGet();
          // Each failed id is handed to the retry thread; its callback here only prints and
          // counts.
          retryThread.enqueue(d.getId());
          ended.call(d);
        },
        (d, block, blocks) -> print("block updated, " + block.getDownloadedBytes() + " bytes", d),
        (d, blocks, totalBlocks) -> print("started", d),
        (d, eta, bytesPerSecond) -> print("progress " + d.getProgress() + "%, eta " + eta + " ms, " + bytesPerSecond + " B/s", d),
        d -> print("paused", d),
        d -> print("resumed", d),
        d -> { print("cancelled", d); ended.call(d); },
        d -> print("removed", d),
        d -> print("deleted", d));

    for (String url : urls.split(",")) {
      String file = FetchHelper.getDownloadsDirectory() + "/" + url.substring(url.lastIndexOf('/') + 1);
      Request request = new Request(url, file);
      // Added before enqueue, so a download that ends quickly cannot have its id removed before it
      // was added.
      running.add(request.getId());
      RequestFunc enqueued = r -> System.out.println("enqueued " + r.getUrl() + " -> " + r.getFile());
      // A failed enqueue gets no download events, so its id must be removed here or the wait would
      // run to the deadline.
      ErrorFunc failed = error -> { System.out.println("enqueue failed: " + error + " for " + url); running.remove(request.getId()); };
      fetch.enqueue(request, enqueued, failed);
    }

    long deadline = System.currentTimeMillis() + 120_000;
    // Keeps waiting while any id is running or fewer retry callbacks than errors have come, e.g. 2
    // errors and 1 retry callback; the deadline caps it at 120 s.
    while ((!running.isEmpty() || retries.get() < errors.get()) && System.currentTimeMillis() < deadline) {
      Thread.sleep(200);
    }
    NotificationManager notificationManager = activity.getSystemService(NotificationManager.class);
    for (Notification n : shadowOf(notificationManager).getAllNotifications()) {
      System.out.println("notification on " + n.getChannelId() + ": " + n.extras.getCharSequence(Notification.EXTRA_TITLE)
          + " - " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
    }
    // The retry thread is closed before the Fetch it was given.
    retryThread.close();
    fetch.close();
  }

  private static void print(String event, com.tonyodev.fetch2.Download download) {
    System.out.println("download " + download.getId() + " (" + download.getFile() + "): " + event);
  }
}
