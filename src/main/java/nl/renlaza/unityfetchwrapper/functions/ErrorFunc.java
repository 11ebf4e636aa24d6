/*
 * Narrows Fetch's generic Func callback to one that takes a Fetch Error.
 */
package nl.renlaza.unityfetchwrapper.functions;

import com.tonyodev.fetch2core.Func;

public interface ErrorFunc extends Func<com.tonyodev.fetch2.Error> {
}
