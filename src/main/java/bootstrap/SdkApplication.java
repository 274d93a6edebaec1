/*
 * Sets AppContext first, because initializers such as the ReferrerConfig lookups read it. It then
 * runs SdkInitializer and registers ActivityTracker last.
 */
package bootstrap;

import android.app.Application;

import app.activity.ActivityTracker;
import app.core.AppContext;

/** The app's start: named in AndroidManifest.xml, so Android (or Robolectric) creates it. */
public class SdkApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.getInstance().setApplication(this);
        SdkInitializer.initialize(this);
        new ActivityTracker().register(this);
    }
}
