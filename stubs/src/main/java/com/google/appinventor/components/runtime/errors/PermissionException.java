// Stand-in for the app builder's runtime: PermissionException, a permission the user has not granted.
package com.google.appinventor.components.runtime.errors;

/** Raised when a component needs a permission that it does not have. */
public class PermissionException extends RuntimeException {
    private final String permissionNeeded;

    public PermissionException(String permissionNeeded) {
        super("Permission needed: " + permissionNeeded);
        this.permissionNeeded = permissionNeeded;
    }

    public String getPermissionNeeded() {
        return permissionNeeded;
    }
}
