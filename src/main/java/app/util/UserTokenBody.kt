/*
 * Reusable request builder that writes the current user's m2oId and encrypted token as JSON.
 */
package app.util

import app.api.IntegralUrls
import app.user.UserManager

import com.drake.net.request.BodyRequest

object UserTokenBody : (BodyRequest) -> Unit {

  override fun invoke(request: BodyRequest) {

    // Both values are read on each call.
    request.json(
        "uid" to UserManager.getInstance().getUser().m2oId,
        "app_token" to IntegralUrls.instance.getEncryptedUserToken())
  }
}
