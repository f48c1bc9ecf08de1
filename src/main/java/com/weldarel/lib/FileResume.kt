/*
 * Holds a name and a Long start value, serializable with kotlinx.serialization.
 */
package com.weldarel.lib

import kotlinx.serialization.Serializable

@Serializable
data class FileResume(val name: String, val start: Long)
