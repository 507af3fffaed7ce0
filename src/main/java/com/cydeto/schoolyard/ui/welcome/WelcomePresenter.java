/*
 * Welcome presenter; it inherits everything from the contract's abstract Presenter.
 */
package com.cydeto.schoolyard.ui.welcome;

public class WelcomePresenter extends WelcomeContract.Presenter {
}
