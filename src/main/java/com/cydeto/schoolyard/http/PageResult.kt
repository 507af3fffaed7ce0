/*
 * Generic wrapper whose data property holds a mutable list reference.
 */
package com.cydeto.schoolyard.http

data class PageResult<T>(
    var data: List<T>
){
}
