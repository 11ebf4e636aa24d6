/*
 * Callback for a block-level update, given the non-null download, the non-null updated block, and
 * the total block count.
 */
package nl.renlaza.unityfetchwrapper.functions;

import androidx.annotation.NonNull;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2core.DownloadBlock;

@FunctionalInterface
public interface DownloadBlockUpdatedFunc {
    void call(@NonNull Download download, @NonNull DownloadBlock downloadBlock, int totalBlocks);
}
