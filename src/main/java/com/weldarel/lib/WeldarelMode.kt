/*
 * There is a single role, so setMode has one possible value.
 */
package com.weldarel.lib

/**
 * The role this side plays in a Weldarel session. SLAVE1 is the phone (MainActivity sets it): it
 * finds the camera and fetches files from it.
 */
enum class WeldarelMode {
    SLAVE1
}
