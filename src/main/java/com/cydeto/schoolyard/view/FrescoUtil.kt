/*
 * Loads a URL into a Fresco SimpleDraweeView with an iterative box blur applied as a
 * postprocessor. The new controller is built from the view's old controller. An exception thrown
 * before the controller is assigned is printed and leaves the view's controller unchanged.
 */
package com.cydeto.schoolyard.view

import android.net.Uri

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor
import com.facebook.imagepipeline.request.ImageRequestBuilder

class FrescoUtil {
    companion object {
        fun showUrlBlur(
            view: SimpleDraweeView,
            url: String,
            iterations: Int,
            blurRadius: Int
        ) {
            try {
                val imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                    .setPostprocessor(IterativeBoxBlurPostProcessor(iterations, blurRadius)).build()
                // Passing the old controller lets Fresco reuse it instead of always creating a new
                // one.
                val controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(view.controller)
                    .setImageRequest(imageRequest).build()
                view.controller = controller
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
