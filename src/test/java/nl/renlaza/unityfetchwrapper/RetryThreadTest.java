/*
 * Robolectric tests of RetryThread, each counting calls of its retry callback in retries and
 * polling that count through awaitRetries. They check that queued ids are retried one per wake-up,
 * that pause, resume and removeAll hold back the queue, that removeAll from another thread during
 * a callback leaves the worker alive, and that closing the watched Fetch ends the thread.
 */
package nl.renlaza.unityfetchwrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

// android.util.Log, which RetryThread writes to, needs Robolectric.
@RunWith(RobolectricTestRunner.class)
public class RetryThreadTest {
  private final AtomicInteger retries = new AtomicInteger();

  private static Fetch newFetch() {
    return new Fetch(new FetchConfiguration.Builder(RuntimeEnvironment.getApplication()).build());
  }

  /**
   * Polls every 50 ms for up to 20 s, then asserts the exact count, so both too few and too many
   * calls fail.
   */
  private void awaitRetries(int count) throws InterruptedException {
    long deadline = System.currentTimeMillis() + 20_000;
    while (retries.get() < count && System.currentTimeMillis() < deadline) Thread.sleep(50);
    assertEquals(count, retries.get());
  }

  @Test
  public void queueIsWorkedOffOneIdPerWakeUpAndPauseResumeAndRemoveAllHoldIt() throws InterruptedException {
    RetryThread thread = new RetryThread(newFetch());
    thread.setRetryCallback(retries::incrementAndGet);
    thread.enqueue(1);
    thread.enqueue(2);
    thread.start();
    awaitRetries(1);
    // Awaiting 1 and then 2 fails if both ids were retried in the same wake-up, because the first
    // check asserts exactly 1.
    awaitRetries(2);
    Thread.sleep(6000);
    assertEquals("an emptied queue calls no more", 2, retries.get());

    thread.pauseQueue();
    thread.enqueue(3);
    Thread.sleep(6000);
    assertEquals("a paused queue holds its ids", 2, retries.get());
    thread.resumeQueue();
    awaitRetries(3);

    thread.enqueue(4);
    // Called right after enqueue(4), so id 4 is dropped before the next wake-up and the count
    // stays at 3.
    thread.removeAll();
    Thread.sleep(6000);
    assertEquals(3, retries.get());

    thread.close();
    thread.join(7000);
    assertFalse(thread.isAlive());
  }

  @Test
  public void removeAllFromAnotherThreadDuringARetryLeavesTheWorkerRunning() throws InterruptedException {
    RetryThread thread = new RetryThread(newFetch());
    // The remover runs while the worker is inside the callback; join is bounded at 500 ms so a
    // removeAll that blocks until the callback returns cannot hang the test.
    thread.setRetryCallback(() -> {
      Thread remover = new Thread(thread::removeAll);
      remover.start();
      try {
        remover.join(500);
      } catch (InterruptedException e) {
        throw new RuntimeException(e);
      }
      retries.incrementAndGet();
    });
    thread.enqueue(1);
    thread.start();
    awaitRetries(1);
    thread.join(1000);
    assertTrue(thread.isAlive());
    thread.close();
  }

  @Test
  public void closingTheWatchedFetchEndsTheThread() throws InterruptedException {
    Fetch first = newFetch();
    Fetch second = newFetch();
    RetryThread thread = new RetryThread(first);
    // Only the replacement Fetch is closed, so the thread ending shows it watches the Fetch given
    // to setFetch.
    thread.setFetch(second);
    thread.start();
    second.close();
    thread.join(7000);
    assertFalse(thread.isAlive());
  }
}
