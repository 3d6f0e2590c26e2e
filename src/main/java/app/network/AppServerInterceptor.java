package app.network;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Points every request to the app's own hosts (the *.example hosts) at one server, when the system
 * property {@code app.server} is set (e.g. {@code -Dapp.server=http://127.0.0.1:8080}): scheme,
 * host and port come from the setting, doubled slashes in the path collapse, path and query stay.
 * Without the setting the request keeps its host. The value is read per request, so a client
 * built before the setting still follows it. Any OkHttpClient.Builder can add it.
 */
public class AppServerInterceptor implements Interceptor {

    public static final String SERVER_PROPERTY = "app.server";
    public static final String ORIGINAL_HOST_HEADER = "X-Original-Host";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl server = server();
        HttpUrl url = request.url();
        if (server == null || !url.host().endsWith(".example")) {
            return chain.proceed(request);
        }
        HttpUrl target = url.newBuilder()
                .scheme(server.scheme())
                .host(server.host())
                .port(server.port())
                .encodedPath(url.encodedPath().replaceAll("/{2,}", "/"))
                .build();
        return chain.proceed(request.newBuilder()
                .url(target)
                .header(ORIGINAL_HOST_HEADER, url.host())
                .build());
    }

    /** The server named by the setting, or null when it is unset or not a URL. */
    public static HttpUrl server() {
        String value = System.getProperty(SERVER_PROPERTY);
        return value == null || value.isEmpty() ? null : HttpUrl.parse(value);
    }
}
