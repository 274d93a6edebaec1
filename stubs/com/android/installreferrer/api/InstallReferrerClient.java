// Stand-in for the Play Install Referrer library's InstallReferrerClient. The store's answer is set with
// setUp(responseCode, details): a connection finishes with that response code (or, for SERVICE_DISCONNECTED,
// reports a disconnection) and getInstallReferrer answers with those details. Connections are counted.
package com.android.installreferrer.api;

import android.content.Context;
import android.os.RemoteException;

public class InstallReferrerClient {
    private static int responseCode = InstallReferrerResponse.SERVICE_UNAVAILABLE;
    private static ReferrerDetails details;
    private static int connectionCount;

    private boolean connected;

    private InstallReferrerClient() {
    }

    /**
     * The context is ignored here, while the library's builder needs it to reach the Play Store
     * service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static synchronized void setUp(int code, ReferrerDetails referrerDetails) {
        responseCode = code;
        details = referrerDetails;
    }

    public static synchronized int getConnectionCount() {
        return connectionCount;
    }

    /**
     * Calls the listener at once on the calling thread, whereas the library binds to the Play
     * Store service and answers later.
     */
    public void startConnection(InstallReferrerStateListener listener) {
        int code;
        synchronized (InstallReferrerClient.class) {
            connectionCount++;
            code = responseCode;
        }
        if (code == InstallReferrerResponse.SERVICE_DISCONNECTED) {
            listener.onInstallReferrerServiceDisconnected();
            return;
        }
        connected = code == InstallReferrerResponse.OK;
        listener.onInstallReferrerSetupFinished(code);
    }

    public ReferrerDetails getInstallReferrer() throws RemoteException {
        synchronized (InstallReferrerClient.class) {
            if (!connected || details == null) {
                throw new RemoteException("Install referrer service not connected");
            }
            return details;
        }
    }

    public void endConnection() {
        connected = false;
    }

    public static final class Builder {
        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }

    public static final class InstallReferrerResponse {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int SERVICE_UNAVAILABLE = 1;
        public static final int FEATURE_NOT_SUPPORTED = 2;

        private InstallReferrerResponse() {
        }
    }
}
