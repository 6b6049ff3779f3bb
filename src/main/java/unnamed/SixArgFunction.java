/*
 * Marker for a six-parameter function type returning R; it adds nothing to BaseFunction.
 */
package unnamed;

public interface SixArgFunction<P1, P2, P3, P4, P5, P6, R> extends BaseFunction<R> {

}
