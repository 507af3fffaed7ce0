/*
 * Carries one wish card's data to the wish card screens; every field is private with only a
 * getter, so code outside this class can read a card but has no way to change it.
 */
package com.cydeto.schoolyard.ui.personal.wishcard;

/** A wish card of a student product (fees in fen). */
public class WishCard {
    private int id;
    /**
     * In the list, 1 picks the apply label with the expiry date, 0 the used label with the apply
     * time, and any other value the invalid label with the expiry date.
     */
    private int status;
    private String productName;
    private String language;
    private String quarter;
    private int payFee;
    private int actualFee;
    /**
     * Shown in the list as the card quota after division by 100, so 2550 fen reads 25.50.
     */
    private int productSurchargeFee;
    private String applyTime;
    private String expirationTime;
    /** Comma-separated image URLs. */
    private String imageUrls;
    private String reimburseUserName;

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getProductName() {
        return productName;
    }

    public String getLanguage() {
        return language;
    }

    public String getQuarter() {
        return quarter;
    }

    public int getPayFee() {
        return payFee;
    }

    public int getActualFee() {
        return actualFee;
    }

    public int getProductSurchargeFee() {
        return productSurchargeFee;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

    public String getImageUrls() {
        return imageUrls;
    }

    public String getReimburseUserName() {
        return reimburseUserName;
    }
}
