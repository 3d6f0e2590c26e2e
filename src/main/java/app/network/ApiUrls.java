/*
 * Holds base-URL constants. Fields in an interface are implicitly public static final.
 * TEST_COMMON_URL is TEST_BASE_URL with a "common/" segment appended, so both share one host.
 */
package app.network;

public interface ApiUrls {

    boolean DEBUG_ENABLED = true;

    String TEST_BASE_URL = "https://backend-api-test.alpha-service.example/";

    String BASE_URL = "https://backend-api.alpha-service.example/";
    String BASE_URL_2 = "https://backend-api-2.alpha-service.example/";

    String SERVE_BASE_URL = "https://serve.beta-service.example/";

    String TEST_COMMON_URL = TEST_BASE_URL + "common/";

    String COMMON_BASE_URL = "https://backend-api.alpha-service.example/";

    String BACKUP_BASE_URL_2 = "https://backend-api-2.alpha-service.example/";
    String BACKUP_SERVE_URL = "https://serve.beta-service.example/";

}
