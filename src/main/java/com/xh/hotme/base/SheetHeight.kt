/*
 * Class annotation with a heightGap value defaulting to -1, kept at run time.
 */
package com.xh.hotme.base

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class SheetHeight(val heightGap: Int = -1)
