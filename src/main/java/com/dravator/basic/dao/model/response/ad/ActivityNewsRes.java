/*
 * Declares an empty response type with no fields or methods.
 */
package com.dravator.basic.dao.model.response.ad;

public class ActivityNewsRes {
}
