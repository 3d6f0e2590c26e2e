package com.dravator.basic.common.base;

/**
 * Envelope of the Retrofit calls: {"code":200,"msg":"..","mes":"..","data":...}. Success is code 200.
 */
public class BaseResponse3<T> {
    public static final int CODE_OK = 200;

    public int code;
    public String msg;
    public String mes;
    public T data;

    public BaseResponse3() {
    }

    public boolean isSuccess() {
        return code == CODE_OK;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public String getMes() {
        return mes;
    }

    public T getData() {
        return data;
    }

    /**
     * Takes any value: ResponseTransformers puts true in place of a missing payload.
     */
    @SuppressWarnings("unchecked")
    public void setData(Object data) {
        this.data = (T) data;
    }
}
