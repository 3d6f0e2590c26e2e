/*
 * Wraps each non-primitive Gson type adapter so that a value which fails to parse reads as null
 * instead of failing the whole read. create takes the next adapter after this factory and puts it
 * inside JsonFailSafeTypeAdapter. Its read calls that adapter and, on a malformed-JSON or runtime
 * error, lets skipJsonValue consume the token the reader stopped at. Writing goes straight to the
 * delegate.
 */
package com.dravator.basic.common.http.dac;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.MalformedJsonException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import java.io.IOException;

import com.google.gson.reflect.TypeToken;

/**
 * DAC JSON String格式校验
 */

public final class JsonFailSafeTypeAdapterFactory implements TypeAdapterFactory {

    private JsonFailSafeTypeAdapterFactory() {
    }

    public static final TypeAdapterFactory INSTANCE = new JsonFailSafeTypeAdapterFactory();

    public static TypeAdapterFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Returning null makes Gson ask its next factory, so primitives are never wrapped.
        if (type.getRawType().isPrimitive()) {
            return null;
        } else {
            // getDelegateAdapter skips this factory, so the wrapper never wraps itself.
            TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
            return new JsonFailSafeTypeAdapter<>(delegate);
        }
    }


    public static final class JsonFailSafeTypeAdapter<T> extends TypeAdapter<T> {
        public final TypeAdapter<T> delegate;

        public JsonFailSafeTypeAdapter(TypeAdapter<T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public T read(JsonReader in) throws IOException {
            try {
                return this.delegate.read(in);
            } catch (MalformedJsonException | RuntimeException e) {
                // Whatever token the reader now sits on is skipped or closed, and the value reads
                // as null.
                return skipJsonValue(in);
            }
        }

        @Override
        public void write(JsonWriter out, T value) throws IOException {
            this.delegate.write(out, value);
        }

        public static <T> T skipJsonValue(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            switch (token) {
                case BEGIN_ARRAY:
                case BEGIN_OBJECT:
                case NAME:
                case STRING:
                case NUMBER:
                case BOOLEAN:
                case NULL:
                    in.skipValue();
                    break;
                // If the error left the reader just before a closing bracket, consuming that
                // bracket lets the enclosing read go on.
                case END_ARRAY:
                    in.endArray();
                    break;
                case END_OBJECT:
                    in.endObject();
                    break;
                case END_DOCUMENT:
                    break;
                default:
                    throw new AssertionError(token);
            }
            return null;
        }
    }
}
