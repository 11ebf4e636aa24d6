// Stand-in for the Fetch download library, which no registry here serves; not shipped in the jar.
package com.tonyodev.fetch2core;

/** A callback with one result. */
public interface Func<R> {
    void call(R result);
}
