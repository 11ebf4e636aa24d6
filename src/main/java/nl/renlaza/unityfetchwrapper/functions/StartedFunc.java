/*
 * Callback given a download, a list of its blocks, and a block count; the wildcard accepts lists
 * of any DownloadBlock subtype.
 */
package nl.renlaza.unityfetchwrapper.functions;

import androidx.annotation.NonNull;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2core.DownloadBlock;

import java.util.List;

@FunctionalInterface
public interface StartedFunc {
    void call(@NonNull Download download, @NonNull List<? extends DownloadBlock> downloadBlocks, int totalBlocks);
}
