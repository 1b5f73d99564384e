// Stand-in for AgentWeb's WebViewClient (not served): the platform WebViewClient the app overrides.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
