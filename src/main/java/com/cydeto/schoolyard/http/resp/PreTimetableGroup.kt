/*
 * Pairs a group name with TempTimetable entries; equality is by reference.
 */
package com.cydeto.schoolyard.http.resp

class PreTimetableGroup(var groupName: String, var classTableTmpList: List<TempTimetable>)
