// Stands in for iFlytek MSC's engine init callback (not served); code 0 means ready.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
