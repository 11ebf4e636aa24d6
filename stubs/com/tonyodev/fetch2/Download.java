// Stand-in for the Fetch download library, which no registry here serves; not shipped in the jar.
package com.tonyodev.fetch2;

import java.net.HttpURLConnection;

/** The state of one enqueued request, updated by Fetch as the transfer goes on. */
public class Download {
    private final Request request;
    private final String namespace;
    volatile long downloaded;
    volatile long total = -1;
    volatile boolean cancelled;
    volatile HttpURLConnection connection;

    Download(Request request, String namespace) {
        this.request = request;
        this.namespace = namespace;
    }

    public int getId() { return request.getId(); }

    public String getNamespace() { return namespace; }

    public String getUrl() { return request.getUrl(); }

    public String getFile() { return request.getFile(); }

    /** Percent done, -1 while the total is unknown. */
    public int getProgress() { return total > 0 ? (int) (downloaded * 100 / total) : -1; }
}
