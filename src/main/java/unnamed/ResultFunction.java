/*
 * Combines ResultSupplier and BaseFunction for the same result type R.
 */
package unnamed;

public interface ResultFunction<R> extends ResultSupplier<R>, BaseFunction<R> {}
