/*
 * Retries downloads on a background thread that wakes every 5 seconds. On each wake, if the thread
 * is not paused and download ids are queued, it runs the retry callback once and drops the oldest
 * id. The id itself is never passed to the callback, so the queue only counts how many retries
 * remain. The loop stops once close is called or the Fetch instance is closed, and a lock shares
 * the queue with enqueue and removeAll.
 */
package nl.renlaza.unityfetchwrapper;

import android.util.Log;

import androidx.annotation.NonNull;

import com.tonyodev.fetch2.Fetch;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import nl.renlaza.unityfetchwrapper.functions.VoidFunc;

public class RetryThread extends Thread {

  /**
   * Holds one entry per requested retry in arrival order; only its length and head matter to run.
   */
  private List<Integer> queue = new ArrayList<>();
  private volatile boolean isTerminating;
  private volatile boolean isPaused;
  private Fetch fetch;
  private VoidFunc retryFunc;
  private Lock queueLock = new ReentrantLock();

  public RetryThread(@NonNull Fetch fetch) {
    this.fetch = fetch;
  }

  @Override
  public void run() {
    while (!isTerminating && !fetch.isClosed()) {
      try {
        sleep(5000);
      } catch (InterruptedException e) {
        // An interrupt only cuts the sleep short; the loop goes on, so only close or a closed
        // Fetch stops the thread.
        e.printStackTrace();
      }
      if (!isPaused) {
        Log.v("Unity", "is not paused");
        if (queueLock == null) queueLock = new ReentrantLock();
        queueLock.lock();
        try {
          if (queue != null && queue.size() > 0) {
            Log.v("Unity", "has for retry");
            // Checked again under the lock because close or a Fetch shutdown may have happened
            // during the sleep.
            if (!isTerminating && !fetch.isClosed()) {
              Log.v("Unity", "retrying");
              if (retryFunc != null) retryFunc.call();
              // The head is removed only after the callback returns; if the callback throws, the
              // finally block still releases the lock, but the exception ends run and the thread.
              queue.remove(0);
            }
          }
        } finally {
          queueLock.unlock();
        }
      } else {
        Log.v("Unity", "is paused");
      }
    }
  }

  public void setFetch(@NonNull Fetch fetch) {
    this.fetch = fetch;
  }

  public void setRetryCallback(@NonNull VoidFunc retryFunc) {
    this.retryFunc = retryFunc;
  }

  /**
   * Only sets the flag and does not interrupt, so the thread exits after its current sleep, up to
   * 5 seconds later.
   */
  public void close() {
    if (isTerminating) return;
    isTerminating = true;
  }

  public void enqueue(int downloadId) {
    Log.v("Unity", "in enqueue");
    if (queueLock == null) queueLock = new ReentrantLock();
    queueLock.lock();
    try {
      if (queue == null) queue = new ArrayList<>();
      Log.v("Unity", "adding to queue");
      queue.add(downloadId);
    } finally {
      queueLock.unlock();
    }
  }

  public void pauseQueue() {
    this.isPaused = true;
  }

  public void resumeQueue() {
    this.isPaused = false;
  }

  public void removeAll() {
    queueLock.lock();
    try {
      if (this.queue != null) this.queue.clear();
    } finally {
      queueLock.unlock();
    }
  }
}
