/*
 * Concrete presenter for the find screen; it adds nothing to the contract's abstract presenter.
 */
package com.cydeto.schoolyard.ui.find;

public class FindPresenter extends FindContract.Presenter {

}
