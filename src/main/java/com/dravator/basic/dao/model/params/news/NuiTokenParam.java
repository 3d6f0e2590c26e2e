/*
 * An empty class with no fields or methods, and it does not extend BaseParam.
 */
package com.dravator.basic.dao.model.params.news;

public class NuiTokenParam {
}
