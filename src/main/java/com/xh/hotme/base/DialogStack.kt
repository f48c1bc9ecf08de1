/*
 * Keeps StackDialogs in a list sorted by ascending zOrder, with the last entry as the top. push
 * replaces any dialog of equal zOrder and inserts the new one in order, showing it only if it
 * lands on top; pop removes a dialog and reshows the new top when the removed one was on top. Each
 * dialog holds a weak back-reference set by assignStack, so its own dismiss calls pop, and every
 * method is synchronized on the stack.
 */
package com.xh.hotme.base

class DialogStack {

    private val dialogs = ArrayList<StackDialog>()

    @Synchronized
    fun dismissAll() {
        // Each back-reference is cleared before dismiss, so the dialog's dismiss callback does not
        // call pop and change the list while it is being walked.
        for (d in dialogs) {
            d.assignStack(null)
            if (d.isShowing) {
                d.dismiss()
            }
        }
        dialogs.clear()
    }

    @Synchronized
    fun push(d: StackDialog) {
        var inserted = false
        // Walks from the top down and stops at the first lower zOrder; e.g. zOrders [1,3] plus a
        // new 2 ends at index 0, giving [1,2,3], and 1 is hidden.
        for (i in dialogs.indices.reversed()) {
            val another = dialogs[i]
            if (d.zOrder == another.zOrder) {
                // remove the dialog with same z-order
                another.assignStack(null)
                if (another.isShowing) {
                    another.dismiss()
                }
                dialogs.removeAt(i)
            } else if (d.zOrder > another.zOrder) {
                // insert after
                dialogs.add(i + 1, d)
                inserted = true
                if (another.isShowing) {
                    another.hide()
                }
                break
            }
        }
        if (!inserted) {
            // No lower zOrder was found, so d becomes the bottom entry.
            dialogs.add(0, d)
        }

        d.assignStack(this)

        // show if top
        if (d == dialogs[dialogs.size - 1]) {
            d.show()
        }
    }

    @Synchronized
    fun pop(d: StackDialog) {
        if (dialogs.isEmpty()) return
        if (dialogs[dialogs.size - 1] == d) {
            dialogs.removeAt(dialogs.size - 1)
            if (!dialogs.isEmpty()) {
                dialogs[dialogs.size - 1].show()
            }
        } else {
            dialogs.remove(d)
        }
    }

    @Synchronized
    fun removeByZOrder(zOrder: Int) {
        if (dialogs.isEmpty()) return
        for (i in dialogs.indices.reversed()) {
            val d = dialogs[i]
            if (d != null && zOrder == d.zOrder) {
                d.assignStack(null)
                if (d.isShowing) {
                    d.dismiss()
                }
                dialogs.removeAt(i)
                break
            }
        }
    }

}
