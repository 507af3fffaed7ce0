/*
 * Represents a student invitation with a class id, a student product id and a class name,
 * converted to and from a fastjson object by parseData and packData using matching keys. Besides
 * the usual int-type constructor, it can be built straight from a JSON string, which fixes the
 * type to INVITE_STUDENT.
 */
package com.cydeto.schoolyard.ui.campus.extension.attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * @Description 邀请学生
 */

public class InviteStudentAttachment extends CustomAttachment {

    /**
     * 班级ID
     */
    private int classId;
    /**
     * 学生产品ID
     */
    private int studentProductId;
    /**
     * 班级名称
     */
    private String className;

    public InviteStudentAttachment(int type) {
        super(type);
    }

    /**
     * Relies on an implicit call to CustomAttachment's no-argument constructor. It then assigns
     * type before parsing, so the type is set to INVITE_STUDENT even though no type argument is
     * passed.
     */
    public InviteStudentAttachment(String json) {
        type = CustomAttachmentType.INVITE_STUDENT;
        JSONObject jsonObject = JSON.parseObject(json);
        fromJson(jsonObject);
    }

    @Override
    protected void parseData(JSONObject data) {
        // classId and studentProductId are required: a missing key makes getInteger return null,
        // and unboxing it throws NullPointerException.
        classId = data.getInteger("classId");
        studentProductId = data.getInteger("studentProductId");
        className = data.getString("className");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("classId", classId);
        data.put("studentProductId", studentProductId);
        data.put("className", className);
        return data;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getStudentProductId() {
        return studentProductId;
    }

    public void setStudentProductId(int studentProductId) {
        this.studentProductId = studentProductId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }
}
