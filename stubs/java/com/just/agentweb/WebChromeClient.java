// Stand-in for AgentWeb's WebChromeClient (not served): the platform WebChromeClient the app overrides.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
