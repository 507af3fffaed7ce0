/*
 * Receives the button choice from the common confirm-style popups.
 */
package com.cydeto.schoolyard.ui.common

/**
 * Both methods default to no-ops, so an implementer overrides only the outcome it cares about.
 */
interface CommonPopupCallback {
    fun onYes() {}
    fun onCancel() {}
}
