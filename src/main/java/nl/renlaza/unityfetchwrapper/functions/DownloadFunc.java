/*
 * Narrows Fetch's generic Func callback to one that takes a Download.
 */
package nl.renlaza.unityfetchwrapper.functions;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2core.Func;

public interface DownloadFunc extends Func<Download> {
}
