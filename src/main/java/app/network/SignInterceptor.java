/*
 * OkHttp interceptor that adds a signature to outgoing requests: the MD5 hex of the parameter
 * values, sorted as strings and concatenated. GET and DELETE sign query parameters, and POST signs
 * form fields or the top-level keys of a JSON text body. Multipart bodies and other methods pass
 * through unchanged. A non-empty filterSignature header skips signing altogether. An "apiSign"
 * parameter is removed from what is sent, but its value still counts toward the signature.
 */
package app.network;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.Md5Utils2;

import http.MediaTypeUtils;

public class SignInterceptor implements Interceptor {

    public static final String FILTER_SIGNATURE_HEADER = "filterSignature";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String got = request.header(FILTER_SIGNATURE_HEADER);
        // The filterSignature header is not removed, so it still goes out with the request.
        if (!TextUtils.isEmpty(got)) {
            return chain.proceed(request);
        }

        Request.Builder builder = request.newBuilder();
        String method = request.method();
        HttpUrl.Builder urlBuilder = request.url().newBuilder();

        List<String> parameters = new ArrayList<>();

        if ("GET".equalsIgnoreCase(method) || "DELETE".equalsIgnoreCase(method)) {
            // GET
            HttpUrl httpUrl = request.url();
            String query = httpUrl.encodedQuery();
            // A GET or DELETE URL with no query string is sent without a signature.
            if (query != null) {
                Set<String> parameterNames = httpUrl.queryParameterNames();
                for (String name : parameterNames) {
                    // queryParameterNames has each name once and queryParameter returns the first
                    // value. For "?b=2&a=10&b=3" the values are "2" and "10", which sort to
                    // "10","2", so the hash input is "102".
                    String value = httpUrl.queryParameter(name);

                    parameters.add(value == null ? "" : value);
                }
                urlBuilder.removeAllQueryParameters("apiSign");
                // This branch does not check for an existing signature: any signature already in
                // the URL is hashed and kept, and another one is appended. MD5 hex needs no URL
                // escaping.
                urlBuilder.addEncodedQueryParameter("signature", computeSignature(parameters));
                builder.url(urlBuilder.build());
            }
        } else if ("POST".equalsIgnoreCase(method)) {
            FormBody.Builder builder1 = new FormBody.Builder();
            if (request.body() instanceof FormBody) {
                FormBody body = (FormBody) request.body();
                boolean found = false;
                // Decoded values are signed, but names and values are copied still encoded, so the
                // bytes sent match the original.
                for (int i = 0; i < body.size(); i++) {
                    parameters.add(body.value(i));
                    if (!"apiSign".equalsIgnoreCase(body.encodedName(i))) {
                        builder1.addEncoded(body.encodedName(i), body.encodedValue(i));
                    }
                    if (TextUtils.equals(body.name(i), "signature")) {
                        found = true;
                    }
                }
                if (!found) {
                    builder1.addEncoded("signature", computeSignature(parameters));
                }
                // post() replaces the original form body with the rebuilt one.
                builder.post(builder1.build());
            } else if (isTextBody(request.body())) {
                String readBody = MediaTypeUtils.readBodyAsString(Objects.requireNonNull(request.body()));
                try {
                    JSONObject jsonObject = new JSONObject(readBody);
                    Iterator<String> keys = jsonObject.keys();
                    boolean found = false;
                    while (keys.hasNext()) {
                        String key = keys.next();
                        // optString gives nested objects and arrays as their JSON text and numbers
                        // as strings. Keys follow the object's own order, which does not matter
                        // after sorting.
                        parameters.add(jsonObject.optString(key));
                        if (TextUtils.equals(key, "signature")) {
                            found = true;
                        }
                    }
                    jsonObject.remove("apiSign");
                    if (!found) {
                        jsonObject.put("signature", computeSignature(parameters));
                    }
                    // The rewritten JSON keeps the original content type.
                    builder.post(RequestBody.create(jsonObject.toString(), request.body().contentType()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (request.body() instanceof MultipartBody) {
                // multipart bodies are sent unsigned
            }
        }

        return chain.proceed(builder.build());
    }

    /**
     * A null body or a body without a content type is never treated as text.
     */
    public final boolean isTextBody(@Nullable RequestBody requestBody) {
        if (requestBody == null) {
            return false;
        }
        MediaType mediaType = requestBody.contentType();
        if (mediaType == null) {
            return false;
        }
        return MediaTypeUtils.isText(mediaType);
    }

    /**
     * Same algorithm as MultipartUtils.computeSignature. It sorts the caller's list in place in
     * String order, so "10" comes before "9", and an empty list hashes the empty string.
     */
    public static String computeSignature(List<String> parameters) {
        if (!parameters.isEmpty()) {
            Collections.sort(parameters);
        }
        StringBuffer encryptStr = new StringBuffer();
        for (String strTemp : parameters) {
            encryptStr.append(strTemp);
        }
        return Md5Utils2.md5Hex(encryptStr.toString());
    }
}
