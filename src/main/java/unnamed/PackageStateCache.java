/*
 * Lazily reads and caches the app's own version code from the package manager, with -1 meaning not
 * yet known.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class PackageStateCache {

  public static final PlayLogger LOGGER = new PlayLogger("PackageStateCache");
  public final Context context;
  public int cachedVersionCode = -1;

  public PackageStateCache(Context context) {
    this.context = context;
  }

  /**
   * Synchronized so concurrent callers share one cached value. If the lookup fails, -1 stays
   * cached and is returned, so the next call tries the lookup again; once a real code is stored it
   * is returned without further lookups.
   */
  public final synchronized int getVersionCode() {
    if (cachedVersionCode == -1) {
      try {
        String packageName = context.getPackageName();
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        cachedVersionCode = packageInfo.versionCode;
      } catch (PackageManager.NameNotFoundException unused) {
        LOGGER.log("The current version of the app could not be retrieved");
      }
    }
    return cachedVersionCode;
  }
}
