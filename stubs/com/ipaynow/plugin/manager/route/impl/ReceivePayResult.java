// Stand-in for the ipaynow plugin's ReceivePayResult (plugin not served).
package com.ipaynow.plugin.manager.route.impl;

import com.ipaynow.plugin.manager.route.dto.ResponseParams;

public interface ReceivePayResult {
    void onIpaynowTransResult(ResponseParams param);

    void onPluginError(Throwable throwable);
}
