/*
 * Empty class with no fields, so an instance carries only its type.
 */
package com.dravator.basic.dao.model.events;

public class ThemeEvent {
}
