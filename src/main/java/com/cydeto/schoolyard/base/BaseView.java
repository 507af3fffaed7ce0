/*
 * Callback contract a presenter's view implements to show a message and to show or hide a loading
 * indicator.
 */
package com.cydeto.schoolyard.base;

public interface BaseView {

    void showMessage(String message);

    void showLoading();
    void hideLoading();
}
