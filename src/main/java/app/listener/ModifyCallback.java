package app.listener;

/**
 * Success returns both a message and an imei string. Progress is an int step.
 */
public interface ModifyCallback {
    void onModifySuccess(String msg, String imei);
    void onModifyFail(String msg);
    void onModifyInfo(String msg);
    void onModifyStart();
    void onModifyProgress(int step);
}
