package app.token;

/** The speech recognizer's credentials from the server: its app key, the token and when it expires (ms). */
public class SpeechToken {
    private final String appKey;
    private final String token;
    private final long expireTime;

    public SpeechToken(String appKey, String token, long expireTime) {
        this.appKey = appKey;
        this.token = token;
        this.expireTime = expireTime;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getToken() {
        return token;
    }

    public long getExpireTime() {
        return expireTime;
    }
}
