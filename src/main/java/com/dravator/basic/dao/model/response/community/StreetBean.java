/*
 * Holds an empty response model with no fields or methods, so its instances carry no data.
 */
package com.dravator.basic.dao.model.response.community;

public class StreetBean {
}
