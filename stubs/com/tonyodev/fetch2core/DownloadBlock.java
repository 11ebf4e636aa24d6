// Stand-in for the Fetch download library, which no registry here serves; not shipped in the jar.
package com.tonyodev.fetch2core;

/** The one block of a download: the stand-in fetches each file in a single piece. */
public final class DownloadBlock {
    private final int downloadId;
    private final long downloadedBytes;

    public DownloadBlock(int downloadId, long downloadedBytes) {
        this.downloadId = downloadId;
        this.downloadedBytes = downloadedBytes;
    }

    public int getDownloadId() { return downloadId; }

    public long getDownloadedBytes() { return downloadedBytes; }
}
