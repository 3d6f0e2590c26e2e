package com.dravator.basic.dao.logic;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.http.dac.JsonFailSafeTypeAdapterFactory;
import com.dravator.basic.common.http.logic.LogicRequest;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.ApiUrls;
import app.bridge.ApiService;
import app.channel.NewsResultParser;
import app.network.HttpManager;
import di.ConcurrentTask;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;
import retrofit2.Response;

/**
 * A request logic that makes one call to the app's backend through HttpManager and hands the
 * parsed result back to the presenter (LogicRequest's default callback: "ret", or "error" when no
 * answer came). The fields sent are the params' map (BaseParam: the caller's identity plus the
 * params' own fields).
 */
public abstract class BaseLogic<R extends BaseResponse> extends LogicRequest {

    /** Parses the answers: a field of the wrong type becomes null instead of failing the whole answer. */
    static final Gson GSON = new GsonBuilder().registerTypeAdapterFactory(JsonFailSafeTypeAdapterFactory.getInstance()).create();

    protected BaseLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    /** Full URL of the operation, on the app's API host. */
    protected abstract String url();

    protected abstract Class<R> resultType();

    /** True: POST as form fields; false: GET with the fields as query. */
    protected boolean post() {
        return false;
    }

    /** The files to send: when there are any, the fields and files go as one multipart POST. */
    protected List<File> files() {
        return Collections.emptyList();
    }

    protected static String api(String path) {
        return ApiUrls.BASE_URL + path;
    }

    /** The fields to send, without null values. */
    protected Map<String, String> fields() {
        Parcelable params = getCommonParams();
        Map<String, String> map = params instanceof BaseParam ? ((BaseParam) params).getMap() : new BaseParam().getMap();
        Map<String, String> out = new HashMap<>();
        for (Map.Entry<String, String> e : map.entrySet()) {
            if (e.getKey() != null && e.getValue() != null) {
                out.put(e.getKey(), e.getValue());
            }
        }
        return out;
    }

    /** Last look at the result before it goes back (runs on the worker thread). */
    protected R onParsed(R result) {
        return result;
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<R>(defaultCallBack) {
            @Override
            public R execute() throws Exception {
                return onParsed(call());
            }
        });
    }

    protected R call() throws Exception {
        ApiService api = HttpManager.getInstance().createService(ApiService.class);
        List<File> files = files();
        Response<ResponseBody> response;
        if (!files.isEmpty()) {
            response = api.uploadMultipart(url(), new HashMap<>(), parts(files)).blockingFirst();
        } else if (post()) {
            response = api.postForm(url(), fields()).blockingFirst();
        } else {
            response = api.get(url(), new HashMap<String, Object>(fields())).blockingFirst();
        }
        ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
        return parse(response.code(), body != null ? body.string() : "", resultType());
    }

    /** The fields as form parts and each file as a part "file", its bytes counted as upload progress. */
    private List<MultipartBody.Part> parts(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (Map.Entry<String, String> e : fields().entrySet()) {
            parts.add(MultipartBody.Part.createFormData(e.getKey(), e.getValue()));
        }
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        final long[] sent = {0};
        final long all = total;
        for (File file : files) {
            RequestBody body = new RequestBody() {
                @Override
                public MediaType contentType() {
                    return MediaType.parse("application/octet-stream");
                }

                @Override
                public long contentLength() {
                    return file.length();
                }

                @Override
                public void writeTo(BufferedSink sink) throws IOException {
                    try (Source source = Okio.source(file)) {
                        long n;
                        while ((n = source.read(sink.getBuffer(), 8192)) != -1) {
                            sink.flush();
                            sent[0] += n;
                            uploadProcessCallback.onProgress(sent[0], all, sent[0] >= all);
                        }
                    }
                }
            };
            parts.add(MultipartBody.Part.createFormData("file", file.getName(), body));
        }
        return parts;
    }

    /**
     * Reads an answer envelope into the result: status from "code" or "status", msg from "msg",
     * "message" or "mes", the fields of an object "data" (those the top level lacks) and a list
     * "data" as "list"; _success is an HTTP 2xx whose body is a JSON object, _responseCode the HTTP
     * code and _response the body as it came.
     */
    public static <R extends BaseResponse> R parse(int httpCode, String body, Class<R> type) throws Exception {
        JsonObject root = null;
        try {
            JsonElement element = JsonParser.parseString(body);
            if (element.isJsonObject()) {
                root = element.getAsJsonObject();
            }
        } catch (RuntimeException e) {
            root = null;
        }
        JsonObject fields = root != null ? root.deepCopy() : new JsonObject();
        JsonElement data = fields.get("data");
        if (data != null && data.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject().entrySet()) {
                if (!fields.has(e.getKey())) {
                    fields.add(e.getKey(), e.getValue());
                }
            }
        } else if (data != null && data.isJsonArray() && !fields.has("list")) {
            fields.add("list", data);
        }
        R result = GSON.fromJson(fields, type);
        if (result == null) {
            result = type.getDeclaredConstructor().newInstance();
        }
        if (result instanceof NewsContentResult && fields.has("list") && fields.get("list").isJsonArray()) {
            // News rows carry their article, video or live part under one key: the parser fills them.
            List<NewsItemBean> items = new ArrayList<>();
            for (JsonElement item : fields.getAsJsonArray("list")) {
                if (item.isJsonObject()) {
                    items.add(NewsResultParser.parseNewsItem(item.getAsJsonObject()));
                }
            }
            ((NewsContentResult) result).setList(items);
        }
        result.status = number(fields, "code", number(fields, "status", result.status));
        result.msg = text(fields, "msg", text(fields, "message", text(fields, "mes", result.msg)));
        result._success = root != null && httpCode >= 200 && httpCode < 300;
        result._responseCode = httpCode;
        result._response = body;
        return result;
    }

    private static int number(JsonObject o, String key, int otherwise) {
        JsonElement e = o.get(key);
        try {
            return e != null && e.isJsonPrimitive() ? e.getAsInt() : otherwise;
        } catch (RuntimeException ex) {
            return otherwise;
        }
    }

    private static String text(JsonObject o, String key, String otherwise) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : otherwise;
    }
}
