package app.news.list;

import com.tencent.smtt.sdk.WebViewClient;

/**
 * The X5 web view client the web fragments extend for their page callbacks.
 */
public class ExtendedWebViewClient extends WebViewClient {
}
