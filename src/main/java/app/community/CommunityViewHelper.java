/*
 * Both static View callbacks have empty bodies, so calling them with any view, street or list does
 * nothing and leaves the view untouched.
 */
package app.community;

import com.dravator.basic.dao.model.response.community.StreetBean;
import com.dravator.basic.dao.wrapper.community.CommunityWrapper;

import java.util.List;

/**
 * No-op implementations of CommunityWrapper.View callbacks.
 */
public final class CommunityViewHelper {

    public static void showStreet(CommunityWrapper.View view, StreetBean streetBean) {
    }

    public static void showStreetList(CommunityWrapper.View view, List comListBeans) {
    }
}
