// Stand-in for the ipaynow plugin's IpaynowLoading (plugin not served): the plugin's loading indicator.
package com.ipaynow.plugin.view;

public interface IpaynowLoading {
    void setLoadingMsg(String msg);

    void show();

    void dismiss();

    boolean isShowing();
}
