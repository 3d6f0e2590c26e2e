/*
 * Empty class with no state; an instance carries only its type.
 */
package com.dravator.basic.dao.model;

public class SeePublishEvent {
}
