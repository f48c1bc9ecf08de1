package toast;

import android.content.Context;
import android.widget.Toast;

import com.xh.hotme.R;

/**
 * A toast shown with one of the app's toast styles. HotMeToast and HotMeToast_Long are fade in/out
 * window animations, which the system toast window already plays; HotMeToast_Long shows the text
 * for the long duration, any other style for the short one.
 */
public class CustomToast {

    private final Toast toast;

    private CustomToast(Toast toast) {
        this.toast = toast;
    }

    public static CustomToast makeText(Context context, CharSequence text, int styleResId) {
        int duration = styleResId == R.style.HotMeToast_Long ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        return new CustomToast(Toast.makeText(context, text, duration));
    }

    public void show() {
        toast.show();
    }
}
