/*
 * Wraps the text and a duration chosen from a toast style. show posts the creation and display of
 * a standard Toast to the main thread through MainHandler.
 */
package toast;

import android.content.Context;
import android.widget.Toast;

import com.xh.hotme.R;
import com.xh.hotme.utils.MainHandler;

/**
 * A toast shown with one of the app's toast styles. HotMeToast and HotMeToast_Long are fade in/out
 * window animations, which the system toast window already plays; HotMeToast_Long shows the text
 * for the long duration, any other style for the short one. Callable from any thread: the toast is
 * made and shown on the main thread (the app toasts from its HTTP callbacks).
 */
public class CustomToast {

    private final Context context;
    private final CharSequence text;
    private final int duration;

    private CustomToast(Context context, CharSequence text, int duration) {
        this.context = context;
        this.text = text;
        this.duration = duration;
    }

    public static CustomToast makeText(Context context, CharSequence text, int styleResId) {
        // Only HotMeToast_Long maps to the long duration; any other style id, known or not, gives
        // the short one.
        int duration = styleResId == R.style.HotMeToast_Long ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        return new CustomToast(context, text, duration);
    }

    public void show() {
        // A new Toast is made on each show, so calling it twice shows the text twice.
        MainHandler.runOnUiThread(() -> Toast.makeText(context, text, duration).show());
    }
}
