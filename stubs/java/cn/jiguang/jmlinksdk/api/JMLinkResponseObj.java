// Stand-in for the JMLink deep-link SDK (cn.jiguang.jmlinksdk), which no registry serves: a routed
// link, its query parameters in paramMap.
package cn.jiguang.jmlinksdk.api;

import android.net.Uri;

import java.util.Map;

public class JMLinkResponseObj {
    public Map<String, String> paramMap;
    public Uri uri;
    public String source;
    public String type;
}
