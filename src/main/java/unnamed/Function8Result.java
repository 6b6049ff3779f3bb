/*
 * Generic eight-parameter function type that returns R through BaseFunction.
 */
package unnamed;

public interface Function8Result<P1, P2, P3, P4, P5, P6, P7, P8, R> extends BaseFunction<R> {}
