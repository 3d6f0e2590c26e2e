/*
 * Hosts one web page in an X5WebView built in code; the page comes from the "url" argument. Links
 * open inside the same view. Each page title goes to the activity when that activity implements
 * OnReceiveWebTitleListener. goBack walks the page history, and the view is destroyed when the
 * fragment's view is.
 */
package client;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dravator.basic.core.widget.web.X5WebView;
import com.dravator.client.ui.listener.OnReceiveWebTitleListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * The client web page: loads its url (argument "url") in the app's web view, keeps links inside it,
 * and tells a host that is an OnReceiveWebTitleListener each page title.
 */
public class ClientWebFragment extends Fragment {
    public static final String ARG_URL = "url";

    public X5WebView webView;

    /**
     * The factory stores the url as an argument, so it survives the fragment being recreated.
     */
    public static ClientWebFragment newInstance(String url) {
        ClientWebFragment fragment = new ClientWebFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        webView = new X5WebView(requireContext());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the url here and returning true keeps navigation inside this view
                // instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The activity is checked on every title, so a detached fragment or a plain
                // activity gets nothing.
                if (getActivity() instanceof OnReceiveWebTitleListener) {
                    ((OnReceiveWebTitleListener) getActivity()).onReceiveWebTitle(title);
                }
            }
        });
        // The argument is read each time the view is created, so a recreated view starts again at
        // the first url. With no url the view stays blank.
        String url = getArguments() == null ? null : getArguments().getString(ARG_URL);
        if (url != null) {
            webView.loadUrl(url);
        }
        return webView;
    }

    /** Back goes back in the page's history first. */
    public boolean goBack() {
        // Returns false when there is no page history or the view is gone, so the caller can
        // handle back itself.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // The view is destroyed before super and the field is cleared, so a later goBack returns
        // false.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
}
