// Stand-in for the closed AnyThink/TopOn ad SDK (com.anythink): only the members this app calls.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
