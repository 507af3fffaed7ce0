/*
 * Event holding one mutable Boolean flag, isUserAction.
 */
package com.cydeto.schoolyard.event

class CheckUpdateEvent(var isUserAction: Boolean)
