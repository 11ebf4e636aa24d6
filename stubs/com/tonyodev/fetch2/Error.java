// Stand-in for the Fetch download library, which no registry here serves; not shipped in the jar.
package com.tonyodev.fetch2;

/** Why a download of the stand-in failed. */
public enum Error {
    NONE,
    /** The server answered with a status outside 2xx. */
    HTTP_ERROR,
    /** Connecting, reading or writing the file failed. */
    IO_ERROR
}
