/*
 * Serializable pair of a file name and its size as a Long.
 */
package com.weldarel.lib

import kotlinx.serialization.Serializable

@Serializable
data class MiniFileMeta(val name: String, val size: Long)
