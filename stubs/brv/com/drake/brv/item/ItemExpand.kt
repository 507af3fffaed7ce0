// Stand-in for the BRV library (com.drake.brv): only the members this app calls.
package com.drake.brv.item

/**
 * A model that can open and close the list of models below it.
 * BindingAdapter.BindingViewHolder.expandOrCollapse inserts or removes [getItemSublist].
 */
interface ItemExpand {
    /** Index of this model among its siblings, set by the adapter when the list is laid out. */
    var itemGroupPosition: Int

    /** True while the sublist is shown below this model. */
    var itemExpand: Boolean

    /** The models shown below this one while it is expanded. */
    fun getItemSublist(): List<Any?>?
}
