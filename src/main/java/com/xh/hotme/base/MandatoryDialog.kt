/*
 * Class annotation with a mandatory flag, kept for run-time reflection.
 */
package com.xh.hotme.base

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class MandatoryDialog(val mandatory: Boolean)
