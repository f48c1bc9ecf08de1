/*
 * Base fragment that inflates its ViewBinding by reflection on its type argument and keeps that
 * binding and root view when the view is recreated. It runs initView once per binding and initData
 * on the first start. Lifecycle callbacks, hidden changes and user-visible hints are merged into
 * one visibility flag, chosen by getSwitchType, and only real transitions reach onVisibleChanged.
 * Classes marked Dismissible are registered on the default EventBus from attach until detach. It
 * also holds one shared offline dialog, builds confirm dialogs and toasts, and requests Bluetooth
 * permissions through the host activity.
 */
package com.xh.hotme.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.listener.BindCallback
import com.xh.hotme.R
import com.xh.hotme.utils.AppTrace
import com.xh.hotme.utils.ClickGuard
import com.xh.hotme.utils.Constants
import com.xh.hotme.utils.PermissionsUtil
import com.xh.hotme.utils.ToastUtil
import com.xh.hotme.widget.ModalDialog
import org.greenrobot.eventbus.EventBus
import pub.devrel.easypermissions.EasyPermissions
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

@Keep
abstract class BaseFragment<T : ViewBinding> : Fragment() {
    /**
     * Holds either the binding's root or the error layout; set in onCreateView and returned again
     * when the view is recreated.
     */
    @JvmField
    protected var _rootView: View? = null
    /**
     * Created in onCreate and nulled in onDestroyView, which drops any posted work; onCreate runs
     * once per instance, so a recreated view finds it null.
     */
    @JvmField
    protected var _handler: Handler? = null

    /**
     * One dialog instance shared by showDeviceOfflineDialog and showNetworkDisconnectDialog;
     * whichever runs first fixes its title, message and buttons.
     */
    private var _disconnectNetworkDialog: ModalDialog? = null

    @JvmField
    protected var _viewBinding: T? = null

    @JvmField
    var bleScanRequestListener: BindCallback? = null

    /**
     * Last visibility reported to onVisibleChanged; the notify helpers compare against it, so
     * repeated signals from several callbacks fire only once.
     */
    private var isFragmentVisible = false

    abstract fun initView()
    abstract fun initData()

    val TAG: String = javaClass.simpleName

    /**
     * 获取初始化加载错误页面
     */
    private fun getErrLayout(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.activity_inititial_err, container, false)
    }

    open fun getSwitchType(): SwitchType? = SwitchType.SHOW_HIDE

    open fun initViewBinding(inflater: LayoutInflater?, container: ViewGroup?) {
        // Reads the first type argument of the direct generic superclass, so a subclass must
        // extend BaseFragment with a concrete binding class.
        val type = (this.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        val c = type as Class<*>
        try {
            // Looks up the static inflate(LayoutInflater, ViewGroup, boolean) of the generated
            // binding class and passes false, so the view is not attached to the container here.
            val method = c.getDeclaredMethod("inflate",LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            _viewBinding = method.invoke(null, inflater, container,false) as T
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        }  catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
    }

    fun isFragmentVisible() = isFragmentVisible

    /**
     * A fragment with no parent counts as visible; a BaseFragment parent answers with its own
     * tracked flag, and any other parent with Fragment.isVisible.
     */
    private fun isParentFragmentVisible(): Boolean {
        val parent: Fragment? = parentFragment
        return if (parent == null) {
            true
        } else if (parent is BaseFragment<*>) {
            parent.isFragmentVisible()
        } else {
            parent.isVisible()
        }
    }

    private fun notifyOnFragmentInvisible() {
        if (isFragmentVisible) {
            notifyVisibleChanged(false)
            isFragmentVisible = false
        }
    }

    private fun notifyOnFragmentVisible() {
        if (!isFragmentVisible) {
            notifyVisibleChanged(true)
            isFragmentVisible = true
        }
    }

    /**
     * The notify helpers call this before updating the flag, so inside onVisibleChanged
     * isFragmentVisible() still returns the old value.
     */
    private fun notifyVisibleChanged(visible: Boolean) {
        // Runs only on becoming visible, for classes marked MandatoryDialog inside a BaseActivity;
        // it registers this fragment with listenStoragePermissionGranted before calling
        // checkStoragePermission, passing true only when the annotation's mandatory is true.
        if (visible &&
            javaClass.isAnnotationPresent(MandatoryDialog::class.java)
            && activity is BaseActivity<*>
        ) {
            @Suppress("CanBeVal")
            var annotation: MandatoryDialog? = javaClass.getAnnotation(MandatoryDialog::class.java)
            (activity as BaseActivity<*>).listenStoragePermissionGranted(this)
            (activity as BaseActivity<*>).checkStoragePermission(annotation?.mandatory == true)
        }
        onVisibleChanged(visible)
    }

    open fun onVisibleChanged(visible: Boolean) {}

    open fun onStoragePermissionGranted() {
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // EventBus rejects a class that has no subscriber methods, and it rejects a second
        // registration; the catch keeps either case from crashing attach.
        if (javaClass.isAnnotationPresent(Dismissible::class.java)) {
            try {
                EventBus.getDefault().register(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Handler() binds to the looper of the calling thread, which is the main thread for
        // onCreate.
        _handler = Handler()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        AppTrace.d("BaseFragment onCreateView $TAG , viewBinding is null ? ${_viewBinding == null}")

        // A binding that survives onDestroyView skips inflation and initView, and the saved
        // _rootView is returned as it is.
        if (_viewBinding == null) {
            initViewBinding(inflater, container)

            if (_viewBinding != null) {
                _rootView = _viewBinding!!.root
                initView()
            } else {
                // With the error layout, _viewBinding stays null, so the next onCreateView tries
                // inflation again and onStart skips initData.
                _rootView = getErrLayout(inflater, container)
            }
        }

        return _rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _handler?.removeCallbacksAndMessages(null)
        _handler = null
    }

    override fun onDetach() {
        super.onDetach()
        if (javaClass.isAnnotationPresent(Dismissible::class.java)) {
            try {
                EventBus.getDefault().unregister(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Showing counts only while resumed. Example: the fragment is hidden while paused, then
        // shown and resumed; onHiddenChanged(false) sees isResumed false and does nothing, and the
        // SHOW_HIDE branch of onResume reports visible.
        when (getSwitchType()) {
            SwitchType.SHOW_HIDE -> {
                if (hidden) {
                    notifyOnFragmentInvisible()
                } else if (isResumed) {
                    notifyOnFragmentVisible()
                }
            }
            else -> {}
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing marks the fragment invisible whatever the switch type is.
        notifyOnFragmentInvisible()
    }

    override fun onResume() {
        super.onResume()
        when (getSwitchType()) {
            SwitchType.ATTACH_DETACH -> {
                notifyOnFragmentVisible()
            }
            SwitchType.SHOW_HIDE -> {
                if (!isHidden) {
                    notifyOnFragmentVisible()
                }
            }
            else -> {
                // This branch covers VIEW_PAGER and a null type; the fragment is visible only when
                // its hint is set and isParentFragmentVisible holds.
                if (userVisibleHint && isParentFragmentVisible()) {
                    notifyOnFragmentVisible()
                }
            }
        }
    }

    /** initData has run for the (retained) view. */
    private var dataInitialized = false

    override fun onStart() {
        super.onStart()
        // Runs on the first start only, like initView once per retained view. It is skipped when
        // only the error layout was inflated.
        if (_viewBinding != null && !dataInitialized) {
            dataInitialized = true
            initData()
        }
    }

    fun <K : View> findViewById(@IdRes id:Int): K {
        // Throws if called before onCreateView has set _rootView, or if the id is missing from the
        // view.
        return _rootView!!.findViewById<K>(id)!!
    }

    fun getDialogStack(): DialogStack? {
        if (activity is BaseActivity<*>) {
            // Returns null when the fragment is detached or its host is not a BaseActivity.
            return (activity as BaseActivity<*>).dialogStack
        }
        return null
    }

    fun requestBluetoothPermission() {
        val activity = this.activity
        if (activity != null) {
            val blePermissions = PermissionsUtil.getBlePermissions()
            // The activity is the host here, so the permission result is delivered to the
            // activity, under request code 4.
            EasyPermissions.requestPermissions(activity, "热我APP需要定位和蓝牙设备权限, 否则无法搜索附近设备",
                4,
                *blePermissions)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        when (getSwitchType()) {
            SwitchType.VIEW_PAGER -> {
                // A hint that arrives before the fragment resumes fires nothing here; the default
                // branch of onResume reports visibility from the hint later.
                if (isVisibleToUser) {
                    if (isResumed) notifyOnFragmentVisible()
                } else {
                    notifyOnFragmentInvisible()
                }
            }
            else -> {}
        }
    }

    fun showDeviceOfflineDialog() {
        if (_disconnectNetworkDialog == null) {
            _disconnectNetworkDialog = ModalDialog(activity)
            _disconnectNetworkDialog!!.setTitle(getString(R.string.device_offline_remote))
            _disconnectNetworkDialog!!.setMessage(getString(R.string.remote_model_offline_message))
            _disconnectNetworkDialog!!.setNegativeButton(getString(R.string.cancel), object : ClickGuard.GuardedOnClickListener() {
                override fun onClicked(): Boolean {
                    _disconnectNetworkDialog!!.dismiss()
                    return true
                }
            })
            // In this dialog the settings button only dismisses; the network variant also opens
            // Wi-Fi settings.
            _disconnectNetworkDialog!!.setPositiveButton(getString(R.string.setting), object : ClickGuard.GuardedOnClickListener() {
                override fun onClicked(): Boolean {
                    _disconnectNetworkDialog!!.dismiss()
                    return true
                }
            })
            _disconnectNetworkDialog!!.show()
        } else {
            if (!_disconnectNetworkDialog!!.isShowing) {
                _disconnectNetworkDialog!!.show()
            }
        }
    }

    fun dismissDeviceOfflineDialog() {
        _disconnectNetworkDialog?.apply {
            if (isShowing) dismiss()
        }
    }

    fun showDisconnectToast() {
        // An ACCESS_MODEL of 0 picks the Bluetooth-offline string; any other value picks the
        // network-disconnect string.
        if (Constants.ACCESS_MODEL == 0) {
            ToastUtil.s(getString(R.string.info_bluetooth_offline))
        } else {
            ToastUtil.s(getString(R.string.info_network_disconnect))
        }
    }

    fun showNetworkDisconnectDialog() {
        showNetworkDisconnectDialog(getString(R.string.phone_no_network_title), getString(R.string.phone_no_network_message))
    }

    fun showNetworkDisconnectDialog(title: String?, message: String?) {
        // The title and message apply only when the shared dialog is first created; later calls
        // only show it again if it is hidden.
        if (_disconnectNetworkDialog == null) {
            _disconnectNetworkDialog = ModalDialog(activity)
            _disconnectNetworkDialog!!.setTitle(title)
            _disconnectNetworkDialog!!.setMessage(message)
            _disconnectNetworkDialog!!.setNegativeButton(getString(R.string.cancel), object : ClickGuard.GuardedOnClickListener() {
                override fun onClicked(): Boolean {
                    _disconnectNetworkDialog!!.dismiss()
                    return true
                }
            })
            _disconnectNetworkDialog!!.setPositiveButton(getString(R.string.setting), object : ClickGuard.GuardedOnClickListener() {
                override fun onClicked(): Boolean {
                    _disconnectNetworkDialog!!.dismiss()
                    startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                    return true
                }
            })
            _disconnectNetworkDialog!!.show()
        } else {
            if (!_disconnectNetworkDialog!!.isShowing) {
                _disconnectNetworkDialog!!.show()
            }
        }
    }

    @JvmOverloads
    fun showConfirmDialog(
        title: String?,
        message: String?,
        positiveText: String? = null,
        negativeText: String? = null,
        positiveListener: ClickGuard.GuardedOnClickListener? = null,
        negativeListener: ClickGuard.GuardedOnClickListener? = null
    ) {
        // Builds a new dialog on each call and keeps no reference to it, so callers cannot dismiss
        // it later through this class.
        with(ModalDialog(context)) {
            this.setTitle(title)
            this.setMessage(message)
            // A null button text falls back to the cancel or ok string, and a null listener is
            // passed on unchanged.
            this.setNegativeButton(negativeText ?: getString(R.string.cancel), negativeListener)
            this.setPositiveButton(positiveText ?: getString(R.string.ok), positiveListener)
            this.show()
        }
    }

}
