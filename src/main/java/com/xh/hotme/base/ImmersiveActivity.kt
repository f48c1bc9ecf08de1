/*
 * Class annotation carrying an immersive flag, readable by reflection at run time.
 */
package com.xh.hotme.base

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ImmersiveActivity(val immersive: Boolean)
