// Stand-in for the Fetch download library, which no registry here serves; not shipped in the jar.
package com.tonyodev.fetch2;

/** A URL to download into a file; the same URL and file always give the same id. */
public class Request {
    private final String url;
    private final String file;

    public Request(String url, String file) {
        this.url = url;
        this.file = file;
    }

    public int getId() { return (url + '\n' + file).hashCode(); }

    public String getUrl() { return url; }

    public String getFile() { return file; }
}
