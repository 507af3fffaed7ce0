/*
 * Empty model implementation for the find screen's contract; it holds no state.
 */
package com.cydeto.schoolyard.ui.find;

public class FindModel implements FindContract.Model {

}
