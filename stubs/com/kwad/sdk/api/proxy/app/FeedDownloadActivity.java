// Stand-in for the closed Kuaishou ad SDK (com.kwad.sdk.api): only the members this app calls.
package com.kwad.sdk.api.proxy.app;

import android.app.Activity;

/** The SDK's download page; the app only tests for it. */
public class FeedDownloadActivity extends Activity {
}
