/*
 * Models a class and its students as an expandable group, where the class's selected flag is read
 * from and written through to its students.
 */
package com.cydeto.schoolyard.http.resp

import com.drake.brv.item.ItemExpand

/**
 * @property className 班级名称
 */
data class SellBookClass(
    var classId: Int,
    var className: String,
    var regionId: Int,
    var regionName: String,
    var libraryGiveOutClassStudentModels: List<SellBookStudent> = emptyList()
) : ItemExpand {

    var selected: Boolean = false
        get() = if (libraryGiveOutClassStudentModels.isEmpty()) {
            false
        } else {
            libraryGiveOutClassStudentModels.all { it.selected }
        }
        set(value) {
            field = value
            libraryGiveOutClassStudentModels.forEach { it.selected = value }
        }

    override var itemExpand: Boolean = false
    override var itemGroupPosition: Int = 0
    /**
     * Supplies the students as this group's child items.
     */
    override fun getItemSublist(): List<Any?> {
        return libraryGiveOutClassStudentModels
    }
}
