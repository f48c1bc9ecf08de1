/*
 * Draws a sticky section title over the top of a RecyclerView. One header layout is inflated and
 * measured once, then reused on every draw. onDrawOver finds the first visible adapter position,
 * asks TitleCallback for its title, and checks whether a later item should push the header upward.
 * When it is pushed, the header shifts so its bottom follows the first visible item's bottom;
 * otherwise it sits at the list's top padding.
 */
package com.xh.hotme.widget

import android.content.Context
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.xh.hotme.R

class TitleItemDecoration(
        // recyclerView 的上下文
        val context: Context,
        // 回调接口
        val callback: TitleCallback) : RecyclerView.ItemDecoration() {

    /**
     * Inflated without a parent and never attached; only its text and layout change between draws.
     */
    private val headerView = LayoutInflater.from(context).inflate(R.layout.sticky_list_head, null)
    private val titleView = headerView.findViewById<TextView>(R.id.tvTopTitle)!!/** 标题的高度 */
    /**
     * Measured against the screen width with unbounded height, so this is the header's natural
     * height, fixed at construction.
     */
    private val headerHeight: Int = headerView.apply {
        // 让系统测绘下布局
        measure(View.MeasureSpec.makeMeasureSpec(context.resources.displayMetrics.widthPixels, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    }.measuredHeight


    /**
     * 绘制 置顶标题
     * @param headHeight 头部绘制时的顶部偏移
     * @param adapterPosition 要绘制的 头的 数据data中的 index
     */
    private fun drawHeader(c: Canvas, headHeight: Int, adapterPosition: Int, left: Int, right: Int) {
        // The header is laid out from 0, so this translation alone sets its vertical position.
        c.translate(0f, headHeight.toFloat())
        titleView.text = callback.getTitle(adapterPosition)
        headerView.layout(left, 0, right, headerHeight)
        headerView.draw(c)
    }

    /**
     * 获取 第一个可见的Item
     */
    private fun findFirstVisiblePosition(layoutManager: RecyclerView.LayoutManager): Int {
        return when (layoutManager) {
            is LinearLayoutManager -> layoutManager.findFirstVisibleItemPosition()
            is GridLayoutManager -> layoutManager.findFirstVisibleItemPosition()
            is StaggeredGridLayoutManager -> layoutManager.findFirstVisibleItemPositions(null)[0]
            else -> throw RuntimeException("咱不支持 ${"类型为：" + layoutManager.javaClass.name + " 的LayoutManager ,可以自己判断类型，转成自己的LayoutManager，去获取第一个可见Item的position " +
                    ""
            }")

        }
    }

    /**
     * 是否是头被顶出
     * @param v 当前正要绘制标题的 itemView
     * @param atAdapterPosition  当前要绘制的 标题对应的index
     * @param rv 当前的 RecyclerView
     */
    private fun isHeaderPushed(v: View, atAdapterPosition: Int, rv: RecyclerView): Boolean {
        // Scans forward for the first item whose bottom lies below v's bottom; e.g. a header at 4
        // with item 5 lower gives shouldPushHeader(4, 5). Returns false if there is no such item.
        var i = atAdapterPosition + 1
        val itemCount = rv.adapter!!.itemCount
        while (i < itemCount) {
            val vh = rv.findViewHolderForAdapterPosition(i)
            if (vh!!.itemView.bottom > v.bottom) {
                return callback.shouldPushHeader(atAdapterPosition, i)
            }
            i++
        }
        return false
    }

    /**
     * 绘制的 关键方法
     */
    override fun onDrawOver(c: Canvas, rv: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, rv, state)
        // 简单的获取 第一个可见的Item，请搜索 findFirstVisiblePosition
        val firstVisiblePosition = findFirstVisiblePosition(rv.layoutManager!!)
        // Skips drawing when nothing is visible (-1) or when the first visible item is the last
        // one.
        if (firstVisiblePosition > -1 && firstVisiblePosition < rv.adapter!!.itemCount - 1) {
            val top = rv.findViewHolderForAdapterPosition(firstVisiblePosition)!!.itemView
            val paddingLeft = rv.paddingLeft
            val right = rv.width - rv.paddingRight
            var itemTop = rv.paddingTop

            if (isHeaderPushed(top, firstVisiblePosition, rv)) {
                // 当 头部被顶出，前提是 有 headView要被顶出时
                // 这里涉及 headView 被 2个View 顺序的顶出
                // 解读：1 停止位置 top.bottom < headView.height
                if (top.bottom < headerHeight) {
                    // Both branches give top.bottom - headerHeight. With headerHeight 60 and
                    // top.bottom 40, height 100 (top -60) and height 30 (top 10) both yield -20,
                    // so the header's bottom meets the item's bottom.
                    if (headerHeight <= top.height) {
                        // 刚到第二个 mHeaderView结束的位置
                        itemTop = top.top + (top.height - headerHeight)
                    } else {
                        // 到第二个View根本不需要 headerView ，需要 第二个View来 顺势 被顶的View
                        itemTop = top.top - (headerHeight - top.height)
                    }
                }
            }
            drawHeader(c, itemTop, firstVisiblePosition, paddingLeft, right)
        }
    }

    /**
     * Supplies the title text for each adapter position and decides whether one position's header
     * yields to another.
     */
    interface TitleCallback {
        /**
         * 获取 标题Title
         */
        fun getTitle(atAdapterPosition: Int): String

        /**
         * 该position对应的 Header 是否应该被 顶出
         * @param atAdapterPosition  要绘制的 header
         * @param toShowAdapterPosition 当前要被 顶出的位置
         */
        fun shouldPushHeader(atAdapterPosition: Int, toShowAdapterPosition: Int): Boolean
    }
}
