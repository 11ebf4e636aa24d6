/*
 * Callback given a non-null download and the non-null Fetch error reported with it.
 */
package nl.renlaza.unityfetchwrapper.functions;

import androidx.annotation.NonNull;

import com.tonyodev.fetch2.Download;

@FunctionalInterface
public interface DownloadErrorFunc {
    void call(@NonNull Download download, @NonNull com.tonyodev.fetch2.Error error);
}
