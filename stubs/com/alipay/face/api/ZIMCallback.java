// Stands in for Alipay's face verification callback (ZIM, not served); true ends the verification.
package com.alipay.face.api;

public interface ZIMCallback {
    boolean response(ZIMResponse response);
}
