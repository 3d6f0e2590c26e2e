/*
 * Call factory that reroutes a request carrying a "BaseUrlName" header. The subclass's
 * resolveBaseUrl turns the header value into a full URL, and the request is rebuilt with it before
 * going to the delegate. Without the header, or when resolveBaseUrl returns null, the request
 * passes through unchanged. Rebuilding keeps every header, including BaseUrlName itself.
 */
package app.network;

import androidx.annotation.Nullable;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;

abstract public class BaseUrlCallFactory implements Call.Factory {

    public static final String HEADER_BASE_URL_NAME = "BaseUrlName";
    public final Call.Factory delegate;

    public BaseUrlCallFactory(Call.Factory delegate) {
        this.delegate = delegate;
    }

    @Override
    public Call newCall(Request request) {
        String headerValue = request.header(HEADER_BASE_URL_NAME);
        if (headerValue != null) {
            HttpUrl newBaseUrl = resolveBaseUrl(headerValue, request);
            if (newBaseUrl == null) {
                // no url defined
                return delegate.newCall(request);
            }
            // OK url found
            request = request.newBuilder().url(newBaseUrl).build();
            return delegate.newCall(request);
        }
        // no 'switch' flag => request as it is
        return delegate.newCall(request);
    }

    @Nullable
    abstract public HttpUrl resolveBaseUrl(String baseUrlName, Request request);
}
