/*
 * An empty class with no fields, so instances carry no data.
 */
package com.dravator.basic.dao.model.params.appService;

public class UploadDefaultParam {
}
