/*
 * Receives attach, detach and tap events for a View.
 */
package unnamed;

import android.view.View;

public interface ViewActionListener {
  void onAttach (View view);

  void onDetach (View view);

  void onTap (View view);
}
