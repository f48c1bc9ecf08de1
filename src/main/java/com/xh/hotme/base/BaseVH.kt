/*
 * Base RecyclerView holder that keeps its view binding, builds on the binding's root and leaves
 * item binding to subclasses.
 */
package com.xh.hotme.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseVH<T, K: ViewBinding>(@JvmField val binding: K) : RecyclerView.ViewHolder(binding.root) {

    @JvmField
    var item: T? = null

    fun getItem(): T? {
        return item
    }

    abstract fun bind(data: T, position: Int)

}
