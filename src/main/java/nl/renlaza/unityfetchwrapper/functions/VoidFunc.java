/*
 * Single-method callback with no arguments and no result, usable as a lambda.
 */
package nl.renlaza.unityfetchwrapper.functions;

@FunctionalInterface
public interface VoidFunc {
    void call();
}
