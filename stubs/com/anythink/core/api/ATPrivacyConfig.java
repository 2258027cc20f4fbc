// Stand-in for the closed AnyThink/TopOn ad SDK (com.anythink): only the members this app calls.
package com.anythink.core.api;

public interface ATPrivacyConfig {
    String getDevImei();

    String getDevOaid();

    String getDevGaid();
}
