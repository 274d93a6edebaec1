/*
 * Checks which ServiceLocator groups hand out one shared instance and which build a new one per
 * call. Media, network, analytics and init services are cached and wired to each other, while
 * system, ad renderer and event services are rebuilt on each call. The casts to the Impl classes
 * let the test reach their collaborators and compare them by identity.
 */
package com.moloco.sdk.service_locator;

import static org.junit.Assert.*;

import com.moloco.sdk.Init;
import com.moloco.sdk.internal.services.SessionObserverImpl;
import com.moloco.sdk.internal.services.events.EventServiceImpl;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaLoaderImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServiceLocatorTest {
    @Test
    public void sharedServicesAreBuiltOnceAndUncachedOnesEachCall() {
        // Under Robolectric the locator's context is the same object as the test Application.
        assertSame(RuntimeEnvironment.getApplication(), ServiceLocator.INSTANCE.appContext());
        ServiceLocator.MediaServices media = ServiceLocator.MediaServices.INSTANCE;
        MediaLoaderImpl loader = (MediaLoaderImpl) media.mediaLoader();
        assertSame(loader, media.mediaLoader());
        // The loader's fetcher holds the very client that NetworkServices gives, so the media
        // stack shares one HTTP client.
        assertSame(ServiceLocator.NetworkServices.INSTANCE.httpClient(), loader.getFetcher().getHttpClient());
        ServiceLocator.AnalyticsServices analytics = ServiceLocator.AnalyticsServices.INSTANCE;
        SessionObserverImpl observer = (SessionObserverImpl) analytics.sessionObserver();
        assertSame(observer, analytics.sessionObserver());
        // The cached observer was built with the same background listener that AnalyticsServices
        // returns.
        assertSame(analytics.backgroundListener(), observer.getListener());

        ServiceLocator.SystemServices system = ServiceLocator.SystemServices.INSTANCE;
        assertNotSame(system.screenInfo(), system.screenInfo());
        assertNotSame(system.adRendererInfo(), system.adRendererInfo());
        ServiceLocator.AdRendererServices renderers = ServiceLocator.AdRendererServices.INSTANCE;
        assertNotSame(renderers.getAdRenderer(), renderers.getAdRenderer());
        ServiceLocator.EventServices events = ServiceLocator.EventServices.INSTANCE;
        assertNotSame(events.userStorage(), events.userStorage());
        EventServiceImpl first = (EventServiceImpl) events.eventService();
        EventServiceImpl second = (EventServiceImpl) events.eventService();
        assertNotSame(first, second);
        // Each eventService call builds a new service, yet both get one shared user state store.
        assertSame(first.getUserStateStore(), second.getUserStateStore());

        ServiceLocator.InitServices init = ServiceLocator.InitServices.INSTANCE;
        // Two distinct responses still give one sdk object, so the response passed on a later call
        // does not lead to a new one.
        assertSame(init.sdk(new Init.SDKInitResponse()), init.sdk(new Init.SDKInitResponse()));
    }
}
