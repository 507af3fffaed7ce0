// Stand-in for the BRV library (com.drake.brv): only the members this app calls.
// The app imports com.drake.brv.utils.setModels and calls rv.setModels(list). It lives in its own
// file: its JVM signature equals the setter of the models property in RecyclerUtils.kt.
package com.drake.brv.utils

import androidx.recyclerview.widget.RecyclerView

/** Replaces the adapter's models, like `models = list`. */
fun RecyclerView.setModels(models: List<Any?>?) {
    bindingAdapter.models = models
}
