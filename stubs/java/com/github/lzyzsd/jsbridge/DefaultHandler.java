// Small replacement for JsBridge (com.github.lzyzsd:jsbridge), which no registry serves: the handler of
// messages the page sends with no handler name; it acknowledges them with no data.
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack(null);
        }
    }
}
