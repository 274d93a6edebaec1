// Stand-in for the AppLovin MAX SDK's AppLovinSdkSettings: keeps the settings it is given.
package com.applovin.sdk;

import android.net.Uri;

public class AppLovinSdkSettings {
    private final TermsAndPrivacyPolicyFlowSettings termsAndPrivacyPolicyFlowSettings =
            new TermsAndPrivacyPolicyFlowSettings();
    private boolean verboseLogging;
    private String userIdentifier;

    /**
     * These settings are only stored and nothing reads them, whereas in the real SDK they turn on
     * verbose logging and the terms flow.
     */
    public void setVerboseLogging(boolean verboseLogging) {
        this.verboseLogging = verboseLogging;
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }

    public TermsAndPrivacyPolicyFlowSettings getTermsAndPrivacyPolicyFlowSettings() {
        return termsAndPrivacyPolicyFlowSettings;
    }

    public static class TermsAndPrivacyPolicyFlowSettings {
        private boolean enabled;
        private Uri privacyPolicyUri;
        private Uri termsOfServiceUri;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setPrivacyPolicyUri(Uri privacyPolicyUri) {
            this.privacyPolicyUri = privacyPolicyUri;
        }

        public void setTermsOfServiceUri(Uri termsOfServiceUri) {
            this.termsOfServiceUri = termsOfServiceUri;
        }
    }
}
