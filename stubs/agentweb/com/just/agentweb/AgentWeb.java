// Stand-in for the AgentWeb library (com.just.agentweb): only the members this app calls.
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A WebView placed in a parent view, with an optional progress line on top, JavaScript on and
 * the given client and JavaScript objects:
 * {@code AgentWeb.with(activity).setAgentWebParent(...)...createAgentWeb().ready().go(url)}.
 */
public class AgentWeb {

    private final WebView webView;
    private final WebLifeCycle webLifeCycle;

    private AgentWeb(WebView webView) {
        this.webView = webView;
        this.webLifeCycle = new WebLifeCycle(webView);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    /** Goes one page back; false when there is no page to go back to. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public WebLifeCycle getWebLifeCycle() {
        return webLifeCycle;
    }

    /** Collects the settings, then builds the views. */
    public static class AgentBuilder {

        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean indicator;
        private android.webkit.WebViewClient webViewClient;
        private final Map<String, Object> javascriptObjects = new LinkedHashMap<>();

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** A thin progress line over the page while it loads. */
        public AgentBuilder useDefaultIndicator() {
            indicator = true;
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public AgentBuilder addJavascriptInterface(String name, Object object) {
            javascriptObjects.put(name, object);
            return this;
        }

        @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
        public PreAgentWeb createAgentWeb() {
            FrameLayout frame = new FrameLayout(activity);
            WebView webView = new WebView(activity);
            frame.addView(webView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            webView.setWebViewClient(webViewClient != null ? webViewClient : new android.webkit.WebViewClient());
            for (Map.Entry<String, Object> e : javascriptObjects.entrySet()) {
                webView.addJavascriptInterface(e.getValue(), e.getKey());
            }
            if (indicator) {
                ProgressBar bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
                bar.setMax(100);
                int height = (int) (3 * activity.getResources().getDisplayMetrics().density);
                frame.addView(bar, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
                webView.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        bar.setProgress(newProgress);
                        bar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                    }
                });
            }
            if (parent != null) parent.addView(frame, layoutParams);
            return new PreAgentWeb(new AgentWeb(webView));
        }
    }

    /** A built AgentWeb that has not loaded a page yet. */
    public static class PreAgentWeb {

        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        /**
         * In this stub ready only returns itself and all setup happens in createAgentWeb. The
         * library's ready runs its one-time setup, and its go calls ready when that was skipped.
         */
        public PreAgentWeb ready() {
            return this;
        }

        public AgentWeb go(String url) {
            agentWeb.webView.loadUrl(url);
            return agentWeb;
        }
    }
}
