// Stands in for Alibaba NUI's recognition result (not served): the server's answer as JSON text.
package com.alibaba.idst.nui;

public class AsrResult {
    public boolean finish;
    public int resultCode;
    public String asrResult;
}
