/*
 * Field-less event class whose type is the entire signal.
 */
package com.cydeto.schoolyard.event

class PublishMonthExamEvent
