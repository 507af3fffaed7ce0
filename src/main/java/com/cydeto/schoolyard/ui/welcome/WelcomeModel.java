/*
 * Empty Model implementation for the welcome contract; it adds no data access.
 */
package com.cydeto.schoolyard.ui.welcome;

public class WelcomeModel implements WelcomeContract.Model {
}
