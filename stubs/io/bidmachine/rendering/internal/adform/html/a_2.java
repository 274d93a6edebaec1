// Stand-in for the BidMachine rendering SDK's Adform HTML ad, under its obfuscated names:
// h attaches the ad's view to a container, c calls the ad, k releases it.
package io.bidmachine.rendering.internal.adform.html;

import android.view.View;
import android.view.ViewGroup;

public class a_2 {
    private final View view;
    private ViewGroup container;
    private int callCount;
    private boolean released;

    public a_2(View view) {
        this.view = view;
    }

    public static void h(a_2 ad, ViewGroup container) {
        ad.checkNotReleased();
        container.addView(ad.view);
        ad.container = container;
    }

    public static void c(a_2 ad) {
        ad.checkNotReleased();
        ad.callCount++;
    }

    public static void k(a_2 ad) {
        if (ad.container != null) {
            ad.container.removeView(ad.view);
            ad.container = null;
        }
        ad.released = true;
    }

    public int getCallCount() {
        return callCount;
    }

    public boolean isReleased() {
        return released;
    }

    private void checkNotReleased() {
        if (released) {
            throw new IllegalStateException("ad released");
        }
    }
}
