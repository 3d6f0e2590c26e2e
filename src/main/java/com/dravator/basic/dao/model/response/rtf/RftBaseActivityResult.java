/*
 * Declares an empty class with no fields, no methods and no data.
 */
package com.dravator.basic.dao.model.response.rtf;

public class RftBaseActivityResult {
}
