// Stand-in for the Fetch download library, which no registry here serves; not shipped in the jar.
package com.tonyodev.fetch2;

import com.tonyodev.fetch2core.DownloadBlock;
import com.tonyodev.fetch2core.Func;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * Downloads each enqueued request over HTTP on a thread of its own and reports every step to its
 * listeners and to the configuration's notification manager.
 */
public class Fetch {
    private final FetchConfiguration configuration;
    private final List<FetchListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<Integer, Download> running = new ConcurrentHashMap<>();
    private volatile boolean closed;

    public Fetch(FetchConfiguration configuration) {
        this.configuration = configuration;
    }

    public Fetch addListener(FetchListener listener) {
        listeners.add(listener);
        return this;
    }

    /** Calls onFailed when the file's folder can't be made, otherwise onEnqueued, and starts the download. */
    public void enqueue(Request request, Func<Request> onEnqueued, Func<Error> onFailed) {
        File folder = new File(request.getFile()).getAbsoluteFile().getParentFile();
        if (!folder.isDirectory() && !folder.mkdirs()) {
            if (onFailed != null) onFailed.call(Error.IO_ERROR);
            return;
        }
        Download download = new Download(request, configuration.namespace);
        running.put(download.getId(), download);
        if (onEnqueued != null) onEnqueued.call(request);
        // This stub starts a thread per request at once, with no limit on concurrent downloads,
        // unlike the library, which runs them through its own queue under a concurrent limit.
        new Thread(() -> run(download), "fetch-" + download.getId()).start();
    }

    /** Stops a running download; it then reports onCancelled. */
    public void cancel(int id) {
        Download download = running.get(id);
        if (download == null) return;
        download.cancelled = true;
        HttpURLConnection connection = download.connection;
        if (connection != null) connection.disconnect();
    }

    public void close() {
        // Here close only sets the flag: running downloads go on and later calls still work,
        // whereas the library's Fetch releases its resources and throws when used after close.
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    private void run(Download download) {
        fire(download, "Queued", true, listener -> {
            listener.onAdded(download);
            listener.onQueued(download, false);
        });
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(download.getUrl()).openConnection();
            download.connection = connection;
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            int status = connection.getResponseCode();
            if (status / 100 != 2) {
                fail(download, Error.HTTP_ERROR, new IOException("HTTP " + status + " for " + download.getUrl()));
                return;
            }
            download.total = connection.getContentLengthLong();
            List<DownloadBlock> blocks = List.of(new DownloadBlock(download.getId(), 0));
            fire(download, "Downloading", true, listener -> listener.onStarted(download, blocks, 1));
            long start = System.nanoTime();
            long reported = start;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(download.getFile())) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    if (download.cancelled) throw new InterruptedIOException("cancelled");
                    out.write(buffer, 0, n);
                    download.downloaded += n;
                    if (System.nanoTime() - reported > 250_000_000L) {
                        reported = System.nanoTime();
                        progress(download, reported - start);
                    }
                }
            }
            progress(download, System.nanoTime() - start);
            fire(download, "Completed", false, listener -> listener.onCompleted(download));
        } catch (IOException e) {
            if (download.cancelled) fire(download, "Cancelled", false, listener -> listener.onCancelled(download));
            else fail(download, Error.IO_ERROR, e);
        } finally {
            running.remove(download.getId());
        }
    }

    private void progress(Download download, long nanos) {
        long bytesPerSecond = nanos > 0 ? download.downloaded * 1_000_000_000L / nanos : 0;
        long eta = download.total < 0 || bytesPerSecond == 0 ? -1 : (download.total - download.downloaded) * 1000 / bytesPerSecond;
        DownloadBlock block = new DownloadBlock(download.getId(), download.downloaded);
        fire(download, "Downloading", true, listener -> {
            listener.onDownloadBlockUpdated(download, block, 1);
            listener.onProgress(download, eta, bytesPerSecond);
        });
    }

    private void fail(Download download, Error error, Throwable throwable) {
        fire(download, "Failed: " + error, false, listener -> listener.onError(download, error, throwable));
    }

    /** Gives each listener the events of one step, then updates the download's notification once. */
    private void fire(Download download, String state, boolean running, Consumer<FetchListener> events) {
        for (FetchListener listener : listeners) events.accept(listener);
        if (configuration.notificationManager != null) configuration.notificationManager.post(download, state, running);
    }
}
