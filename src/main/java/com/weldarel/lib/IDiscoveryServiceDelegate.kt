/*
 * Callback that receives a host's name, type and two port numbers.
 */
package com.weldarel.lib

interface IDiscoveryServiceDelegate {
    fun onNewHost(name: String, type: String, port: Int, port2: Int)
}
