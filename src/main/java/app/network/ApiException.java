/*
 * Checked exception that pairs a message with a numeric code; BaseObserver reads the code and
 * shows nothing for 401.
 */
package app.network;

/**
 * http请求错误类
 */
public class ApiException extends Exception {

    /** 错误码 */
    public int code;

    public ApiException(String throwable, int code) {
        super(throwable);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

}
