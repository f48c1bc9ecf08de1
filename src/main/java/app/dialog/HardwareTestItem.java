package app.dialog;

/**
 * One row of the hardware test list. The title and description come from the type code.
 */
public class HardwareTestItem {
    /** 0 untested, 1 passed, 2 failed. */
    public int state;
    public int type;
    public String title;
    public String description;
    /** The item's position in the test list. */
    public int position;

    /**
     * This stays null until setResult is called.
     */
    public String result;

    /**
     * Parameter order is type, state, position, which is not the field declaration order.
     */
    public HardwareTestItem(int type, int state, int position) {
        this.state = state;
        this.type = type;
        this.position = position;
        // Types 0 to 11 each set a title and description. Any other type leaves both null.
        switch (type) {
            case 0:
                title = "蓝牙";
                description = "产品能正常的连接主板,能检测到蓝牙的信号强度（强度大于-52db能自动PASS)";
                break;
            case 1:
                title = "蜂鸣器";
                description = "是否听到相机发出三声“滴、滴、滴”响声";
                break;
            case 2:
                title = "风扇";
                description = "检查相机底部的风扇能正常的转动";
                break;
            case 3:
                title = "指示灯";
                description = "用切换开关控制所有LED灯的亮灭状态（点击开LED灯同时亮，点击关LED等同时灭）";
                break;
            case 4:
                title = "RTC系统时间";
                description = "连接外网时间能更新到北京时间，然后断电、断网重启系统时间还能与北京时间保持同步";
                break;
            case 5:
                title = "4G网络";
                description = "插入SIM卡，点击4G测试按钮能正常ping通外网";
                break;
            case 6:
                title = "wifi网络";
                description = "连接附近的路由器，点击WIFI测试按钮能正常的ping通外网,能检测到WIFI的信号强度（强度大于-52db自动PASS)";
                break;
            case 7:
                title = "以太网";
                description = "连接好网线，点击以太网测试按钮能正常的ping通外网";
                break;
            case 8:
                title = "摄像头";
                description = "点击测试界面的摄像头测试按钮可以正常的预览2个摄像头的画面";
                break;
            case 9:
                title = "录音";
                description = "点击测试界面的录音按钮进行录制声音约5S左右，然后通过手机进行播放录制的音源";
                break;
            case 10:
                title = "快充";
                description = "连接电源适配器，获取电流大小，大于标准值既是处于快充";
                break;
            // Type 11 reuses the type 9 description text. Only the title differs.
            case 11:
                title = "arecord录音";
                description = "点击测试界面的录音按钮进行录制声音约5S左右，然后通过手机进行播放录制的音源";
                break;
        }
    }

    public String getDescription() {
        return description;
    }

    public String getResult() {
        return result;
    }

    public String getTitle() {
        return title;
    }

    public int getPosition() {
        return position;
    }

    public int getState() {
        return state;
    }

    public int getType() {
        return type;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * The state can be changed after construction. Type, title and description have no setters.
     */
    public void setState(int state) {
        this.state = state;
    }
}
