/*
 * Supplies a token as an untyped Object that callers must cast.
 */
package unnamed;

public interface TokenProvider {
    Object getToken();
}
