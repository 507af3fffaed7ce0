package com.cydeto.schoolyard.http.req

/**
 * One public-benefit course (classType 4), sent to the same endpoint as a single course.
 */
class ReqPublicBenefitCourse(classType: Int) : ReqSingleCourse(classType)
