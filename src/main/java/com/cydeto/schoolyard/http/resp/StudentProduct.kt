/*
 * Holds one student's purchased course package: its identifiers, fee, class and campus, teaching
 * language, status, and the contract's signing state with separate links for viewing and for
 * signing.
 */
package com.cydeto.schoolyard.http.resp

/**
 * Numeric codes such as language and status sit beside their text forms, and nothing here keeps
 * each pair in step. Every property is a non-null var, so each value must be given at
 * construction.
 */
data class StudentProduct(
    /**
     * 学生商品套餐ID
     */
    var studentProductId: String,
    /**
     * 实缴金额
     */
    var actualFee: String,
    /**
     * 班级ID
     */
    var classId: Int,
    /**
     * 班级名称
     */
    var className: String,
    /**
     * 购买时间
     */
    var buyTime: String,
    /**
     * 教学语言
     */
    var language: Int,
    /**
     * 教学语言（描述）
     */
    var languageStr: String,
    /**
     * 套餐名称
     */
    var productName: String,
    /**
     * 学季
     */
    var quarter: String,
    /**
     * 校区ID
     */
    var regionId: Int,
    /**
     * 校区名称
     */
    var regionName: String,
    /**
     * 状态
     */
    var status: Int,
    /**
     * 状态（描述）
     */
    var statusDesc: String,
    /**
     * 合同签订状态
     */
    var agreementStatus: Int,
    /**
     * 合同名称
     */
    var agreementName: String,
    /**
     * 合同url--查看合同
     */
    var getAgreementUrl: String,
    /**
     * 合同url--签订合同
     */
    var signAgreementUrl: String
)
