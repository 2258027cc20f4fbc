/*
 * Unlike the library's host, which passes every callback of the app's clients on, this one
 * forwards only the callbacks its private wrappers override. Any other override in those clients
 * never runs through it.
 */
package GG683ttttt4;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Method;

/**
 * Stand-in for the web-host library that the app uses under obfuscated names (a host that puts a WebView into a
 * parent view with a progress indicator, the app's clients and JavaScript objects, and passes the page's lifecycle
 * on); no registry reachable here serves it. A thin layer over the platform {@link WebView} with only the members
 * the app calls, under the names it calls them by:
 * <ul>
 * <li>{@code Ci8Ciiii382(fragment)} starts a {@link Builder}; on it {@code Dc528cccD9c(parent, params)} sets the
 * parent, {@code C158yyyyyC()} the default indicator, {@code CCnnn9738nn} the chrome client,
 * {@code Caa8aaaC828} the page client, {@code C483nCnnnn8} the client that hears errors first,
 * {@code CClllll3724} the security type and {@code C158yyyyyC(name, object)} adds a JavaScript object;</li>
 * <li>{@code C306rrCrrr1()} creates the host ({@link PreWeb}), {@code C229wwCww3w()} readies it and
 * {@code C192gg1gCgg(url)} loads the page;</li>
 * <li>on the host, {@code C229wwCww3w()} goes back in the history, field {@code Ci8Ciiii382} holds the JavaScript
 * objects and field {@code Cc4689ccccC} passes the lifecycle on.</li>
 * </ul>
 */
public class C1ffCfff349_2 {

    /** How JavaScript objects are checked: with STRICT_CHECK an object that offers no method to the page is refused. */
    public enum C348k9kkCkk_2 { DEFAULT_CHECK, STRICT_CHECK }

    /** The page's JavaScript objects. */
    public final JsObjects Ci8Ciiii382;

    /** The host's lifecycle, passed on to the WebView. */
    public final LifeCycle Cc4689ccccC;

    private final WebView webView;

    private C1ffCfff349_2(WebView webView, JsObjects jsObjects) {
        this.webView = webView;
        this.Ci8Ciiii382 = jsObjects;
        this.Cc4689ccccC = new LifeCycle(webView);
    }

    /** Starts building a host for the pages of {@code fragment}. */
    public static Builder Ci8Ciiii382(Fragment fragment) {
        return new Builder(fragment);
    }

    /** Goes one page back in the history; false when there is none. */
    public boolean C229wwCww3w() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public static final class Builder {
        private final Fragment fragment;
        private ViewGroup parent;
        private ViewGroup.LayoutParams params;
        private boolean indicator;
        private WebChromeClient chromeClient;
        private WebViewClient pageClient;
        private WebViewClient errorClient;
        private C348k9kkCkk_2 securityType = C348k9kkCkk_2.DEFAULT_CHECK;
        private final java.util.LinkedHashMap<String, Object> jsObjects = new java.util.LinkedHashMap<>();

        Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        /** The view the host goes into, with its layout parameters. */
        public Builder Dc528cccD9c(ViewGroup parent, ViewGroup.LayoutParams params) {
            this.parent = parent;
            this.params = params;
            return this;
        }

        /** A thin progress bar over the page while it loads. */
        public Builder C158yyyyyC() {
            indicator = true;
            return this;
        }

        public Builder CCnnn9738nn(WebChromeClient client) {
            chromeClient = client;
            return this;
        }

        public Builder Caa8aaaC828(WebViewClient client) {
            pageClient = client;
            return this;
        }

        /** A client that hears the page's load errors before the page client (which then hears none). */
        public Builder C483nCnnnn8(WebViewClient client) {
            errorClient = client;
            return this;
        }

        public Builder CClllll3724(C348k9kkCkk_2 type) {
            securityType = type;
            return this;
        }

        /** Offers {@code object} to the page's scripts as {@code name}. */
        public Builder C158yyyyyC(String name, Object object) {
            jsObjects.put(name, object);
            return this;
        }

        /** Creates the WebView in the parent. */
        public PreWeb C306rrCrrr1() {
            FrameLayout frame = new FrameLayout(fragment.requireContext());
            WebView webView = new WebView(fragment.requireContext());
            frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
            ProgressBar progress = null;
            if (indicator) {
                progress = new ProgressBar(fragment.requireContext(), null, android.R.attr.progressBarStyleHorizontal);
                int height = (int) (3 * fragment.getResources().getDisplayMetrics().density);
                frame.addView(progress, new FrameLayout.LayoutParams(-1, height, Gravity.TOP));
            }
            parent.addView(frame, params);
            webView.setWebViewClient(new PageClient(pageClient == null ? new WebViewClient() : pageClient, errorClient));
            webView.setWebChromeClient(new ChromeClient(chromeClient == null ? new WebChromeClient() : chromeClient, progress));
            JsObjects objects = new JsObjects(webView, securityType);
            for (java.util.Map.Entry<String, Object> entry : jsObjects.entrySet()) {
                objects.C158yyyyyC(entry.getKey(), entry.getValue());
            }
            return new PreWeb(new C1ffCfff349_2(webView, objects), webView);
        }
    }

    /** The created host before its first page. */
    public static final class PreWeb {
        private final C1ffCfff349_2 host;
        private final WebView webView;
        private byte[] postData;

        PreWeb(C1ffCfff349_2 host, WebView webView) {
            this.host = host;
            this.webView = webView;
        }

        /** Readies the WebView: the pages run scripts and keep their storage. */
        public PreWeb C229wwCww3w() {
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            return this;
        }

        /** Data that the first page is posted with (none: the page is fetched). */
        public PreWeb postData(byte[] data) {
            postData = data;
            return this;
        }

        /** Loads the first page. */
        public C1ffCfff349_2 C192gg1gCgg(String url) {
            if (postData != null) {
                webView.postUrl(url, postData);
            } else {
                webView.loadUrl(url);
            }
            return host;
        }
    }

    /** The page's JavaScript objects. */
    public static final class JsObjects {
        private final WebView webView;
        private final C348k9kkCkk_2 securityType;

        JsObjects(WebView webView, C348k9kkCkk_2 securityType) {
            this.webView = webView;
            this.securityType = securityType;
        }

        /** Offers {@code object} to the page's scripts as {@code name}. */
        public JsObjects C158yyyyyC(String name, Object object) {
            if (securityType == C348k9kkCkk_2.STRICT_CHECK && !offersMethods(object)) {
                throw new IllegalArgumentException(object.getClass().getName() + " offers the page no @JavascriptInterface method");
            }
            webView.addJavascriptInterface(object, name);
            return this;
        }

        private static boolean offersMethods(Object object) {
            for (Method method : object.getClass().getMethods()) {
                if (method.isAnnotationPresent(JavascriptInterface.class)) {
                    return true;
                }
            }
            return false;
        }
    }

    /** The host's lifecycle, passed on to the WebView. */
    public static final class LifeCycle {
        private final WebView webView;

        LifeCycle(WebView webView) {
            this.webView = webView;
        }

        public void onResume() {
            webView.onResume();
        }

        public void onPause() {
            webView.onPause();
        }

        public void onDestroy() {
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
        }
    }

    /** Hands the page events to the page client, and the load errors to the error client where there is one. */
    private static final class PageClient extends WebViewClient {
        private final WebViewClient client;
        private final WebViewClient errorClient;

        PageClient(WebViewClient client, WebViewClient errorClient) {
            this.client = client;
            this.errorClient = errorClient;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return client.shouldOverrideUrlLoading(view, request);
        }

        @Override
        @SuppressWarnings("deprecation")
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return client.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            client.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            client.onPageFinished(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            client.onReceivedSslError(view, handler, error);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            (errorClient != null ? errorClient : client).onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    /** Moves the indicator with the load progress and hands the page's title and file requests to the client. */
    private static final class ChromeClient extends WebChromeClient {
        private final WebChromeClient client;
        private final ProgressBar progress;

        ChromeClient(WebChromeClient client, ProgressBar progress) {
            this.client = client;
            this.progress = progress;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (progress != null) {
                progress.setProgress(newProgress);
                progress.setVisibility(newProgress >= 100 ? android.view.View.GONE : android.view.View.VISIBLE);
            }
            client.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            client.onReceivedTitle(view, title);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            return client.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }
    }
}
