/*
 * Gson-mapped contact group: the JSON key accidList fills accoundList with account IDs, and
 * groupName holds the label shown on the group row.
 */
package com.cydeto.schoolyard.ui.campus.contacts;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FriendGroup {

    @SerializedName("accidList")
    public List<String> accoundList;

    @SerializedName("groupName")
    public String groupName;
}
