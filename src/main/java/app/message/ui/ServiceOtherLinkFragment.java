/*
 * Declares a fragment bound to its own layout that adds no behavior beyond its base class;
 * instances come from the router path it is registered under.
 */
package app.message.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.main.databinding.FragmentServiceOtherLinkBinding;

import app.router.RouterHelper;

import app.news.list.BaseBindingFragment;

@Route(path = "/main/activity/ServiceOtherLinkFragment")
public class ServiceOtherLinkFragment extends BaseBindingFragment<FragmentServiceOtherLinkBinding> {

    public static ServiceOtherLinkFragment getInstance() {
        // The cast holds because @Route registers this class at the same path.
        return (ServiceOtherLinkFragment) RouterHelper.getInstance().build("/main/activity/ServiceOtherLinkFragment").navigation();
    }


}
