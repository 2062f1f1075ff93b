// Stand-in for the app builder's runtime: StopBlocksExecution, which ends a handler quietly.
package com.google.appinventor.components.runtime.errors;

/** Thrown to stop the running blocks without reporting an error. */
public class StopBlocksExecution extends RuntimeException {
}
