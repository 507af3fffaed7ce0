/*
 * Request body joining a class, listing the student product ids to use; the list starts empty.
 */
package com.cydeto.schoolyard.entity.request;

import java.util.ArrayList;
import java.util.List;

public class ReqJoinClass {
    public List<Integer> studentProductIds = new ArrayList<>();
    public int classId;
}
