/*
 * Declares a class-level marker annotation, kept at runtime so reflection can detect it.
 */
package com.xh.hotme.base

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class PageMarker
