/*
 * Plain data holder with a single public integer id field.
 */
package com.cydeto.schoolyard.ui.campus.contacts;

/**
 * 通讯录实体类
 */

public class Contact {

    public int id;
}
