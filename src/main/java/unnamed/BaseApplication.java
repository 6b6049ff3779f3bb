/*
 * Application base of AppController: sets up the ad layer's configuration (AdManager.adConfig,
 * which every ad call reads) when the app starts.
 */
package unnamed;

import android.app.Application;

public class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AdManager.getInstance().adConfig = new AdConfig();
    }
}
