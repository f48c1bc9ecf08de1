package com.weldarel.lib

import android.content.Context
import android.content.Intent
import java.util.concurrent.ConcurrentHashMap

/**
 * The phone side of the camera file transfer (Weldarel). It holds the state the app sets: the
 * mode, the local directory files are written to, the delegates, and which hosts are online.
 * Discovery and the transfer sessions that fill and use this state are not written yet.
 */
class WeldarelLib private constructor() {

    var mode: WeldarelMode? = null
        private set

    /** Where received files go. */
    var remoteDirectory: String? = null

    var weldarelDelegate: IWeldarelDelegate? = null
    var discoveryDelegate: IDiscoveryServiceDelegate? = null
    var fileServerDelegate: IFileServerDelegate? = null
    var fileSessionDelegate: IFileSessionDelegate? = null

    /** Hosts known to be up, by ip. */
    private val onlineHosts = ConcurrentHashMap<String, HostMetadata>()

    /** Whether the host at this ip is known to be up. */
    fun isOnline(ip: String): Boolean = onlineHosts.containsKey(ip)

    /** Runs the library inside WeldarelLibService (started here, bound by the caller). */
    fun launchAsService(context: Context) {
        context.startService(Intent(context, WeldarelLibService::class.java))
    }

    companion object {
        private val shared: WeldarelLib by lazy { WeldarelLib() }

        fun shared(): WeldarelLib = shared

        fun setMode(mode: WeldarelMode) {
            shared.mode = mode
        }
    }
}
