package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Registry;
import com.bumptech.glide.a;

/** Interface for registering components with a {@link com.bumptech.glide.Registry}. */
@Deprecated
public interface ComponentRegistrar {
  /**
   * Add components to the given {@link com.bumptech.glide.Registry}.
   *
   * @param context The context.
   * @param glide The Glide instance.
   * @param registry Glide's registry.
   */
  void registerComponents(
      @NonNull Context context, @NonNull a glide, @NonNull Registry registry);
}
