/*
 * Shared question fields for ChooseQuestion and ReadQuestion. Nullable strings start null, numbers
 * start at zero and the collections start empty, so unset data reads as empty.
 */
package com.cydeto.schoolyard.http.resp

open class BaseQuestion {
    var id = 0
    var analysis: String? = null
    var questionDesc: String? = null
    var voices: String? = null
    var imgs: String? = null
    var type = 0
    var scores = 0F
    var isChild = 0
    var topic = 0
    var optionModels: List<QuestionOption> = emptyList()
    var questionLibraryChildModels: List<ChildQuestion> = emptyList()
    var rightAnswers: String? = null
    var answersArr: Set<String> = emptySet()
}
