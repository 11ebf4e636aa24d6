/*
 * Narrows Fetch's generic Func callback to one that takes a Request.
 */
package nl.renlaza.unityfetchwrapper.functions;

import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2core.Func;

public interface RequestFunc extends Func<Request> {
}
