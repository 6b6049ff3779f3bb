/*
 * Dexter's permission request error listener (see MultiCallback).
 */
package unnamed;

public class PermissionErrorListener extends MultiCallback {
    public PermissionErrorListener(Object callback, Object owner, int kind) {
        super(callback, owner, kind);
    }
}
