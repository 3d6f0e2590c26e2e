/*
 * An empty class with no fields, so instances carry no data.
 */
package com.dravator.basic.dao.model.others.jsbridge;

public class XhJsImageBean {
}
