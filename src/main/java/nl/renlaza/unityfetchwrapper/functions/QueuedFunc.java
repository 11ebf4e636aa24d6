/*
 * Callback given a non-null download and a boolean named waitingOnNetwork.
 */
package nl.renlaza.unityfetchwrapper.functions;

import androidx.annotation.NonNull;

import com.tonyodev.fetch2.Download;

@FunctionalInterface
public interface QueuedFunc {
    void call(@NonNull Download download, boolean waitingOnNetwork);
}
