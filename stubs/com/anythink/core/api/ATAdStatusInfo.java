// Stand-in for the closed AnyThink/TopOn ad SDK (com.anythink): only the members this app calls.
package com.anythink.core.api;

/** What checkAdStatus() answers: the ad that would show next, or null before one has loaded. */
public class ATAdStatusInfo {
    private final ATAdInfo topAdInfo;

    public ATAdStatusInfo(ATAdInfo topAdInfo) {
        this.topAdInfo = topAdInfo;
    }

    public ATAdInfo getATTopAdInfo() {
        return topAdInfo;
    }
}
