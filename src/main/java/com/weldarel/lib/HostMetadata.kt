/*
 * Describes a host by its fixed ip plus reassignable name, type, ports and mode.
 */
package com.weldarel.lib

/**
 * Equality and hashCode include the mutable fields, so changing them while the object sits in a
 * set or map key breaks lookups.
 */
data class HostMetadata(
    val ip: String,
    var name: String,
    var type: String,
    var port: Int,
    var port2: Int,
    var httpPort: Int,
    var mode: Int
)
