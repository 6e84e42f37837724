// Stand-in for XRouter (not served here): runs a target's <Class>$$XRouter$$AutoWired class, and
// hands out the providers that the app registers in META-INF/services, started with init(Context).
package com.xuexiang.xrouter.launcher;

import android.app.Application;

import com.xuexiang.xrouter.facade.template.IProvider;
import com.xuexiang.xrouter.facade.template.ISyringe;

import java.util.HashMap;
import java.util.Map;
import java.util.ServiceLoader;

public final class XRouter {
    private static final XRouter INSTANCE = new XRouter();
    private static Application application;
    private final Map<Class<?>, Object> providers = new HashMap<>();

    /**
     * Only stores the application that providers' init receives; the real XRouter.init also loads
     * its generated route tables.
     */
    public static void init(Application app) {
        application = app;
    }

    public static XRouter getInstance() {
        return INSTANCE;
    }

    public void inject(Object target) {
        try {
            Class<?> syringe = Class.forName(target.getClass().getName() + "$$XRouter$$AutoWired");
            ((ISyringe) syringe.getDeclaredConstructor().newInstance()).inject(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No AutoWired class for " + target.getClass().getName(), e);
        }
    }

    public synchronized <T> T navigation(Class<T> service) {
        Object provider = providers.get(service);
        if (provider == null) {
            for (T found : ServiceLoader.load(service)) {
                if (found instanceof IProvider) {
                    ((IProvider) found).init(application);
                }
                provider = found;
                providers.put(service, provider);
                break;
            }
        }
        return service.cast(provider);
    }
}
