/*
 * Declares a class with no fields or methods; it holds no data.
 */
package com.dravator.basic.dao.model.response.strait;

public class CommentListResponse {
}
