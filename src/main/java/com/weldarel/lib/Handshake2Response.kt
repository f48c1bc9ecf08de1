/*
 * Serializable reply holding r and an optional, reassignable list of FileResume entries.
 */
package com.weldarel.lib

import kotlinx.serialization.Serializable

/**
 * files defaults to null, so decoded input may omit that field.
 */
@Serializable
data class Handshake2Response(val r: String, var files: List<FileResume>? = null)
