/*
 * Callback given a non-null download plus two longs, named as an ETA in milliseconds and bytes per
 * second.
 */
package nl.renlaza.unityfetchwrapper.functions;

import androidx.annotation.NonNull;

import com.tonyodev.fetch2.Download;

@FunctionalInterface
public interface ProgressFunc {
    void call(@NonNull Download download, long etaInMilliseconds, long downloadedBytesPerSecond);
}
