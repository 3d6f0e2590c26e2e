/*
 * An empty class with no fields or methods, so it holds no data.
 */
package com.dravator.basic.dao.model.response.live;

public class NewsLiveUserSigBean {
}
