/*
 * Callbacks fired as a TrackedState is added or removed.
 */
package unnamed;

public interface StateListener {

  void onAdded (TrackedState state);

  void onRemoved (TrackedState state);
}
