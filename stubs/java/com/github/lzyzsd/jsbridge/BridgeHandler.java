// Small replacement for JsBridge (com.github.lzyzsd:jsbridge), which no registry serves: a native
// handler that a page calls by name through BridgeWebView.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
