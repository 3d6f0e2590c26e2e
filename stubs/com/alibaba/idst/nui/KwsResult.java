// Stands in for Alibaba NUI's wake-word result (not served); the recognizer's callback receives it.
package com.alibaba.idst.nui;

public class KwsResult {
}
