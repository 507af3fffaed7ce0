/*
 * Plain business result with a code and message, filled by matching field names.
 */
package com.cydeto.schoolyard.entity.response;

public class RatingResultBean {

    public int bizCode;
    public String bizMsg;
}
