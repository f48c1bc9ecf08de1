package com.weldarel.lib

/**
 * The role this side plays in a Weldarel session. SLAVE1 is the phone (MainActivity sets it);
 * no caller names another role yet.
 */
enum class WeldarelMode {
    SLAVE1
}
