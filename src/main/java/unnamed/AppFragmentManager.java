/*
 * Subclasses the AndroidX FragmentManager without adding or overriding any behavior.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

public class AppFragmentManager extends FragmentManager {}
