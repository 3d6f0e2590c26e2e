// Stands in for Alipay's face verification answer (ZIM, not served): code (1000 = passed), reason, message.
package com.alipay.face.api;

public class ZIMResponse {
    public int code;
    public String reason;
    public String msg;
}
