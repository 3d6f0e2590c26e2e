/*
 * Gathers static hooks that each take the login view and one login-related response: user
 * department, a login list, group login, O2O admin status, O2O token and object, punch-clock
 * eligibility, sign-in activity and a number. None of the nine bodies uses its arguments, so a
 * call leaves the view and all state unchanged. The class is final and has no fields, so the hooks
 * share no state and need no call order.
 */
package app.callback;

import com.dravator.basic.dao.model.response.group.GroupLoginBean;
import com.dravator.basic.dao.model.response.user.CanPunchTheClockResponse;
import com.dravator.basic.dao.model.response.user.NumResponse;
import com.dravator.basic.dao.model.response.user.O2OIsAdminResponse;
import com.dravator.basic.dao.model.response.user.O2OObjResponse;
import com.dravator.basic.dao.model.response.user.O2oTokenResponse;
import com.dravator.basic.dao.model.response.user.SignInActivityResponse;
import com.dravator.basic.dao.model.response.user.UserDeptResult;
import com.dravator.basic.dao.wrapper.user.LoginWrapper;

import java.util.List;

public final class LoginCallbacks {

    public static void onUserDept(LoginWrapper.View view, UserDeptResult bean) {


    }

    /**
     * The list is a raw List, so any code added here gets each element as Object and must cast it.
     */
    public static void onLoginList(LoginWrapper.View view, List lists) {

    }

    public static void onGroupLogin(LoginWrapper.View view, GroupLoginBean bean) {

    }

    public static void onO2OAdmin(LoginWrapper.View view, O2OIsAdminResponse bean) {


    }

    public static void onO2OToken(LoginWrapper.View view, O2oTokenResponse bean) {

    }

    public static void onO2OObject(LoginWrapper.View view, O2OObjResponse bean) {
    }

    public static void onPunchClock(LoginWrapper.View view, CanPunchTheClockResponse response) {

    }

    public static void onSignInActivity(LoginWrapper.View view, SignInActivityResponse bean) {
    }

    public static void onNumber(LoginWrapper.View view, NumResponse bean) {
    }
}
