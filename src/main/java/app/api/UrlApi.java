package app.api;

/**
 * Addresses of H5 pages the app opens.
 */
public class UrlApi {

    /** The official customer service chat; the user's id, avatar, name and phone are appended. */
    public static final String KEFU_URL = "https://kefu.portal.example/chat/index.html?channel=app";
}
