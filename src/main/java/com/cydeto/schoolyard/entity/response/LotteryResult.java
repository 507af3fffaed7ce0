package com.cydeto.schoolyard.entity.response;

public class LotteryResult {

    /**
     * winning : true
     * giftName : 7天免费延长立即上课卡
     * detail : 资格：截止2019-09-26000000至2019-09-26230000期间。任一微童书会员
     * imgUlr : 图片
     */

    public boolean winning;
    public String giftName;
    public String detail;
    /**
     * imgUlr is bound by that exact name; renaming it changes the JSON key read.
     */
    public String imgUlr;
}
