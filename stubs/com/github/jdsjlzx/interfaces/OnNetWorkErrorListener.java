// Stands in for LRecyclerView's (not served) retry callback, called when the network-error footer is tapped.
package com.github.jdsjlzx.interfaces;

public interface OnNetWorkErrorListener {
    void reload();
}
