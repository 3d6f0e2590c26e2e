// Stands in for HMS Health Kit's scope descriptions (not served); never delivered, as HMS Core is not there.
package com.huawei.hms.hihealth.data;

public class ScopeLangItem {
}
