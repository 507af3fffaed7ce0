// Stand-in for the BRV library (com.drake.brv): only the members this app calls.
package com.drake.brv

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.drake.brv.item.ItemExpand

/**
 * RecyclerView adapter whose view type is the layout id registered for the model's class with
 * [addType]. Rows are bound through [onBind]; clicks on child ids go to [onClick]/[onLongClick].
 */
open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    /** Model class -> function giving the layout id for a model of that class. */
    @PublishedApi
    internal val typePool = LinkedHashMap<Class<*>, Any?.(Int) -> Int>()

    private var onCreateBlock: (BindingViewHolder.(Int) -> Unit)? = null
    private var onBindBlock: (BindingViewHolder.() -> Unit)? = null
    private val clickPool = LinkedHashMap<Int, BindingViewHolder.(Int) -> Unit>()
    private val longClickPool = LinkedHashMap<Int, BindingViewHolder.(Int) -> Unit>()

    /** The shown models, expanded sublists included. */
    private var dataList: ArrayList<Any?>? = null

    /** Models of class [M] use the layout [layout]. */
    inline fun <reified M> addType(@LayoutRes layout: Int) {
        typePool[M::class.java] = { layout }
    }

    /** Models of class [M] use the layout the block returns for the model and its position. */
    @Suppress("UNCHECKED_CAST")
    inline fun <reified M> addType(noinline block: M.(Int) -> Int) {
        typePool[M::class.java] = block as Any?.(Int) -> Int
    }

    /** Runs once for every created row, with its view type (the layout id). */
    fun onCreate(block: BindingViewHolder.(viewType: Int) -> Unit) {
        onCreateBlock = block
    }

    /** Runs every time a row shows a model. */
    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBindBlock = block
    }

    /** Taps on the views with these ids (the row itself included) run the block. */
    fun onClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        id.forEach { clickPool[it] = block }
    }

    /** Long presses on the views with these ids run the block. */
    fun onLongClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        id.forEach { longClickPool[it] = block }
    }

    /** `R.id.x.onClick { }`: the same as `onClick(R.id.x) { }`. */
    infix fun @receiver:IdRes Int.onClick(block: BindingViewHolder.(viewId: Int) -> Unit) {
        clickPool[this] = block
    }

    /**
     * The shown models. Setting a java.util.ArrayList keeps that very list (later changes through
     * mutable are seen by its owner); any other list is copied. Expanded ItemExpand models bring
     * their sublists in.
     */
    var models: List<Any?>?
        get() = dataList
        set(value) {
            @Suppress("UNCHECKED_CAST")
            dataList = when (value) {
                null -> null
                is ArrayList<*> -> flat(value as ArrayList<Any?>)
                else -> flat(ArrayList(value))
            }
            notifyDataSetChanged()
        }

    /** The shown models as a list to change in place (notify the adapter afterwards). */
    val mutable: ArrayList<Any?>
        get() = dataList ?: ArrayList<Any?>().also { dataList = it }

    /** Appends models below the shown ones. */
    fun addModels(models: List<Any?>?) {
        if (models.isNullOrEmpty()) return
        val list = dataList
        if (list == null) {
            this.models = models
            return
        }
        val added = flat(ArrayList(models))
        val start = list.size
        list.addAll(added)
        notifyItemRangeInserted(start, added.size)
    }

    /** Inserts the sublists of expanded models after them, in place. */
    private fun flat(list: ArrayList<Any?>): ArrayList<Any?> {
        var i = 0
        var sibling = 0
        while (i < list.size) {
            val item = list[i++]
            if (item is ItemExpand) {
                item.itemGroupPosition = sibling
                if (item.itemExpand) {
                    val sub = flat(ArrayList(item.getItemSublist().orEmpty()))
                    list.addAll(i, sub)
                    i += sub.size
                }
            }
            sibling++
        }
        return list
    }

    /** Number of rows shown below an expanded model. */
    private fun shownBelow(item: ItemExpand): Int {
        if (!item.itemExpand) return 0
        return item.getItemSublist().orEmpty().sumOf { 1 + if (it is ItemExpand) shownBelow(it) else 0 }
    }

    override fun getItemCount(): Int = dataList?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        val model = dataList!![position]
        val block = typeOf(model)
            ?: throw IllegalStateException("No addType for model ${model?.javaClass?.name} at $position")
        return model.block(position)
    }

    private fun typeOf(model: Any?): (Any?.(Int) -> Int)? {
        if (model == null) return null
        typePool[model.javaClass]?.let { return it }
        return typePool.entries.firstOrNull { it.key.isInstance(model) }?.value
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val holder = BindingViewHolder(view)
        for ((id, block) in clickPool) {
            view.findViewById<View>(id)?.setOnClickListener {
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) holder.block(id)
            }
        }
        for ((id, block) in longClickPool) {
            view.findViewById<View>(id)?.setOnLongClickListener {
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) holder.block(id)
                true
            }
        }
        onCreateBlock?.invoke(holder, viewType)
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder._data = dataList!![position]
        onBindBlock?.invoke(holder)
    }

    /** A row: its view, its model and its view binding. */
    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @PublishedApi
        internal var _data: Any? = null

        /** The binding made by getBinding, kept for the next calls. */
        var viewBinding: ViewBinding? = null

        /** The adapter that made this row. */
        val adapter: BindingAdapter
            get() = this@BindingAdapter

        /** Index of this row's model in models. */
        val modelPosition: Int
            get() = bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: layoutPosition

        /** The model this row shows. */
        inline fun <reified M> getModel(): M = _data as M

        /** The row's view binding, made once through the binding class's static bind(View). */
        inline fun <reified B : ViewBinding> getBinding(): B {
            val cached = viewBinding
            if (cached is B) return cached
            val binding = B::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as B
            viewBinding = binding
            return binding
        }

        /**
         * Opens the row's ItemExpand model (its sublist is inserted below it) or closes it (the
         * rows below it are removed). Returns the number of rows inserted or removed.
         */
        fun expandOrCollapse(): Int {
            val item = _data as? ItemExpand ?: return 0
            val list = dataList ?: return 0
            val position = modelPosition
            return if (item.itemExpand) {
                val count = shownBelow(item)
                for (i in 0 until count) list.removeAt(position + 1)
                item.itemExpand = false
                notifyItemChanged(position)
                notifyItemRangeRemoved(position + 1, count)
                count
            } else {
                val sub = flat(ArrayList(item.getItemSublist().orEmpty()))
                item.itemExpand = true
                list.addAll(position + 1, sub)
                notifyItemChanged(position)
                notifyItemRangeInserted(position + 1, sub.size)
                sub.size
            }
        }
    }
}
