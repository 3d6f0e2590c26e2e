/*
 * Contract that supplies the account id added to each analytics event.
 */
package app.analytics;

public interface AccountProvider {
    String getAccountId();
}
