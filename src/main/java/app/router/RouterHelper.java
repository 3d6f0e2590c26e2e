package app.router;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;

/**
 * The app's entry to ARouter. ARouter finds its route groups by scanning the installed dex files;
 * where none can be scanned (a host without an APK), the route groups of the app are registered
 * here by name, so that navigation by path reaches the same classes.
 */
public class RouterHelper {

    /** The route groups of the app (com.alibaba.android.arouter.routes.ARouter$$Group$$NAME). */
    public static final String[] ROUTE_GROUPS = {"main", "me", "news", "subscribe", "civilization",
            "community", "mc", "politics", "rft", "material", "gyqmp", "core", "new", "onelogin", "topics"};

    private static final String GROUP_CLASS_PREFIX = "com.alibaba.android.arouter.routes.ARouter$$Group$$";

    private static final RouterHelper INSTANCE = new RouterHelper();

    private static Application application;

    private RouterHelper() {
    }

    public static RouterHelper getInstance() {
        return INSTANCE;
    }

    public static RouterHelper instance() {
        return INSTANCE;
    }

    public static Context getContext() {
        return application;
    }

    public static synchronized void init(Application app) {
        application = app;
        // The library's own group (autowired and interceptor services) goes in before init, which
        // looks up the interceptor service; then the app's groups.
        try {
            LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ARouter.init(app);
        for (String group : ROUTE_GROUPS) {
            IRouteGroup routeGroup = loadGroup(group);
            if (routeGroup != null) {
                ARouter.getInstance().addRouteGroup(routeGroup);
            }
        }
    }

    private static IRouteGroup loadGroup(String name) {
        try {
            return (IRouteGroup) Class.forName(GROUP_CLASS_PREFIX + name).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public Postcard build(String path) {
        return ARouter.getInstance().build(path);
    }

    public Postcard getPostcard(String path) {
        return build(path);
    }

    public Object navigation(String path) {
        return build(path).navigation();
    }

    public <T> T navigation(Class<? extends T> service) {
        return ARouter.getInstance().navigation(service);
    }

    public <T> T getService(Class<? extends T> service) {
        return navigation(service);
    }

    public void inject(Object target) {
        ARouter.getInstance().inject(target);
    }
}
