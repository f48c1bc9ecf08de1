/*
 * Callback handed a Socket, whose implementations may throw IOException to the caller.
 */
package com.weldarel.lib

import java.io.IOException
import java.net.Socket

interface IFileServerDelegate {
    @Throws(IOException::class)
    fun onNewReceiver(socket: Socket)
}
