// Stand-in for the mPaaS scan SDK (com.alipay.*, not served): only the members com/alipay/mobile/scansdk/activity/b_2.java calls.
package com.alipay.mobile.framework;

import java.util.HashMap;
import java.util.Map;

/** Looks up services registered by interface name. */
public class MicroApplicationContext {
    private final Map<String, Object> services = new HashMap<>();

    public synchronized Object getExtServiceByInterface(String name) {
        return services.get(name);
    }
}
