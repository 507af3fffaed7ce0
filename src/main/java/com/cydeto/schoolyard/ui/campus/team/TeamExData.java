/*
 * Plain holder for one class record: region, class, teacher IDs, manager, language code, open
 * date, quarter, newOld and status.
 */
package com.cydeto.schoolyard.ui.campus.team;

public class TeamExData {

    public int regionId;
    public String classTeacherIds;
    public int classId;
    public int classManager;
    public long openDate;
    public int language;
    public int teacherId;
    public String regionName;
    public String className;
    public int newOld;
    public String quarter;
    public int status;
}
