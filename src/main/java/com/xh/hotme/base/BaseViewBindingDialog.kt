/*
 * Base dialog that inflates its ViewBinding by reflection on its type argument while it is being
 * constructed, then calls onInit, or falls back to an error layout whose button cancels. A
 * SheetHeight annotation turns it into a full-width bottom sheet with changed system-bar flags.
 * showOnCenter instead sizes it to the screen width minus side margins. The construction context
 * is held weakly for owner lookups.
 */
package com.xh.hotme.base

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.xh.hotme.R
import com.xh.hotme.utils.BaseAppUtil
import com.xh.hotme.utils.Constants
import com.xh.hotme.utils.DensityUtil
import com.xh.hotme.utils.DeviceUtil
import com.xh.hotme.utils.ToastUtil
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

abstract class BaseViewBindingDialog<T : ViewBinding> @JvmOverloads constructor(
    context: Context,
    themeResId: Int = R.style.hotme_custom_dialog
) : StackDialog(context, themeResId) {
    @JvmField
    var viewBinding: T? = null
    var ownerCtx: WeakReference<Context>? = null

    init {
        ownerCtx = WeakReference(context)
        // initView runs inside the superclass constructor, so onInit executes before subclass
        // property initializers, and subclass fields read in onInit are still at their defaults.
        initView()
    }

    private fun initView() {
        setCanceledOnTouchOutside(true)
        initViewBinding()
        if (viewBinding != null) {
            setContentView(viewBinding!!.root)
            onInit()
            if (javaClass.isAnnotationPresent(SheetHeight::class.java)) {
                @Suppress("CanBeVal")
                var ret :SheetHeight = javaClass.getAnnotation(SheetHeight::class.java)!!
                val lp = window!!.attributes
                lp.width = WindowManager.LayoutParams.MATCH_PARENT
                // A heightGap of zero or less keeps the default height; a positive gap makes the
                // sheet the screen height minus that many dp.
                if(ret.heightGap > 0) {
                    lp.height = DeviceUtil.getHeight() - DensityUtil.dip2px(ret.heightGap)
                }

                lp.gravity = Gravity.BOTTOM
                window!!.attributes = lp
                val decorView = window!!.decorView
                // Clear the full-screen/immersive flags, then lay out behind the system bars
                val option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                decorView.systemUiVisibility = decorView.systemUiVisibility and option.inv() or
                        (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

                window!!.navigationBarColor = Color.WHITE
            }
        } else {
            onViewInitErr()
        }
    }

    private fun initViewBinding() {
        val type = (this.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        val c = type as Class<*>
        try {
            // Uses the one-argument inflate(LayoutInflater) of the generated binding with the
            // dialog's own inflater; any caught failure leaves viewBinding null and leads to the
            // error layout.
            val method = c.getDeclaredMethod("inflate",LayoutInflater::class.java)
            viewBinding = method.invoke(null,layoutInflater) as T
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        }  catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
    }

    private fun onViewInitErr() {
        setContentView(R.layout.activity_inititial_err)
        // The !! requires the error layout to contain R.id.button.
        findViewById<View>(R.id.button)!!.setOnClickListener { cancel() }
    }

    fun getOwnerContext(): Context? {
        // Returns null once the weakly held context has been garbage-collected.
        return if (ownerCtx == null) null else ownerCtx!!.get()
    }

    fun showDisconnectToast() {
        if (Constants.ACCESS_MODEL == 0) {
            ToastUtil.s(context.getString(R.string.info_bluetooth_offline))
        } else {
            ToastUtil.s(context.getString(R.string.info_network_disconnect))
        }
    }

    abstract fun onInit()

    fun showOnCenter(marginDp: Int) {
        val lp = window!!.attributes
        // Example: a device width of 1080 px with a margin that converts to 48 px gives 1080 - 96
        // = 984 px.
        lp.width = BaseAppUtil.getDeviceWidth() - DensityUtil.dip2px(marginDp) * 2
        lp.windowAnimations = R.style._bottomDialogAnimation
        lp.gravity = Gravity.CENTER
        window!!.attributes = lp
        show()
    }

}
