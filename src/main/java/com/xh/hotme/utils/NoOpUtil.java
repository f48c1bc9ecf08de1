/*
 * Declares an empty final class with no members or behaviour.
 */
package com.xh.hotme.utils;

public final class NoOpUtil {
}
