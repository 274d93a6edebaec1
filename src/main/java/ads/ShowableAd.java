/*
 * A contract with one method, which shows a loaded ad over the given activity.
 */
package ads;

import android.app.Activity;

/**
 * A loaded ad that BaseAdAdapter keeps by placement and shows on the main thread.
 */
public interface ShowableAd {
    void show(Activity activity);
}
