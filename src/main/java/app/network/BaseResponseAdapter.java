/*
 * Gson TypeAdapter that reads a response envelope into BaseResponse. It accepts "code" or "status"
 * for the number and "message" or "msg" for the text, and skips every other field.
 * BASE_RESPONSE_ADAPTER wraps it with nullSafe, so a JSON null reads and writes as null.
 */
package app.network;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.dravator.basic.common.base.BaseResponse;

import com.google.gson.TypeAdapter;

import java.io.IOException;

public class BaseResponseAdapter extends TypeAdapter<BaseResponse> {
    public static final TypeAdapter<BaseResponse> BASE_RESPONSE_ADAPTER = new BaseResponseAdapter().nullSafe();

    @Override
    public BaseResponse read(JsonReader in) throws IOException {
        BaseResponse response = new BaseResponse();
        in.beginObject();
        while (in.hasNext()) {
            final String name = in.nextName();
            if (name.equals("code") || name.equals("status")) {
                // If both "code" and "status" appear, the later one in the stream wins. nextInt
                // throws if the value is not numeric.
                response.status = in.nextInt();
            } else if (name.equals("message") || name.equals("msg")) {
                response.msg = in.nextString();
            } else {
                in.skipValue();
            }
        }
        in.endObject();
        return response;
    }

    @Override
    public void write(JsonWriter out, BaseResponse value) throws IOException {

        out.beginObject();

        // Writing always uses the names "status" and "msg", so an envelope read from
        // "code"/"message" comes back out under different keys.
        out.name("status").value(value.status);
        out.name("msg").value(value.msg);

        out.endObject();

    }
}
