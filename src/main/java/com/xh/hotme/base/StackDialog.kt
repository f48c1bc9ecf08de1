package com.xh.hotme.base

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import java.lang.ref.WeakReference

/**
 * Dismissing pops the dialog from its owning stack, which shows the next dialog if this one was
 * the top.
 */
open class StackDialog : Dialog, DialogInterface.OnDismissListener {
    var zOrder = 0
    /**
     * Held weakly so the dialog never keeps its stack alive.
     */
    private var ownerStack: WeakReference<DialogStack>? = null

    fun assignStack(stack: DialogStack?) {
        ownerStack =
            if (stack == null) null else WeakReference(stack)
    }

    /**
     * False when never assigned, unassigned, or the stack has been collected.
     */
    val isInStack: Boolean
        get() = ownerStack != null && ownerStack!!.get() != null

    override fun onDismiss(dialog: DialogInterface) {
        if (isInStack) {
            val stack = ownerStack!!.get()!!
            stack.pop(this)
        }
    }

    /**
     * constructor of StackDialog
     * @param context The context to use.
     */
    constructor(context: Context) : super(context) {
        setOnDismissListener(this)
    }

    /**
     * constructor of StackDialog
     * @param context The context to use.
     * @param themeResId A style resource describing the theme to use for the
     * window.
     */
    constructor(context: Context, themeResId: Int) : super(
        context,
        themeResId
    ) {
        setOnDismissListener(this)
    }

    /**
     * constructor of StackDialog
     * @param context The context to use.
     * @param cancelable Whether the dialog should be cancelable or not.
     * @param cancelListener The [DialogInterface.OnCancelListener] to use.
     */
    constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?
    ) : super(context, cancelable, cancelListener) {
        setOnDismissListener(this)
    }

    /**
     * Final so the stack callback cannot be dropped: any other listener, even null, is wrapped to
     * run first, then this dialog's onDismiss.
     */
    final override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        var cb = listener
        if (listener != this) {
            cb = object : DialogInterface.OnDismissListener {
                override fun onDismiss(dialog: DialogInterface) {
                    listener?.onDismiss(dialog)
                    this@StackDialog.onDismiss(dialog)
                }
            }
        }
        super.setOnDismissListener(cb)
    }
}
