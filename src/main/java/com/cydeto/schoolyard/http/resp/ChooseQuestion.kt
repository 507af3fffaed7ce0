package com.cydeto.schoolyard.http.resp

/**
 * Adds nothing to BaseQuestion: a distinct type with the same fields and defaults.
 */
class ChooseQuestion : BaseQuestion()
