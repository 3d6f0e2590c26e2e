/*
 * An empty class with no fields, so every instance is alike.
 */
package com.dravator.basic.dao.model.params.hz;

public class ECardParam {
}
