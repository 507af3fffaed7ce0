/*
 * Request body applying for a wish card by id, with a list of image file keys that starts empty.
 */
package com.cydeto.schoolyard.entity.request;

import java.util.ArrayList;
import java.util.List;

public class ReqApplyWishCard {
    public int id;
    public List<String> imgFileKeys = new ArrayList<>();
}
