package app.listener;

/**
 * Success carries the soft AP's ssid and password. Progress is an int step.
 */
public interface ModifyCallback {
    void onModifySuccess(String ssid, String password);
    void onModifyFail(String msg);
    void onModifyInfo(String msg);
    void onModifyStart();
    void onModifyProgress(int step);
}
