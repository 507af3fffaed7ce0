// Stand-in for the AgentWeb library (com.just.agentweb): only the members this app calls.
package com.just.agentweb;

/** The page client given to AgentWeb; an android.webkit.WebViewClient. */
public class WebViewClient extends android.webkit.WebViewClient {
}
