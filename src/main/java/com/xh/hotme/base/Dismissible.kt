/*
 * Marker annotation for classes, readable by reflection at run time.
 */
package com.xh.hotme.base

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class Dismissible
