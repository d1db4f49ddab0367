// Stand-in for the JMLink deep-link SDK (cn.jiguang.jmlinksdk), which no registry serves: the
// callback that receives a routed link.
package cn.jiguang.jmlinksdk.api;

public interface JMLinkResponse {
    void response(JMLinkResponseObj jmLinkResponseObj);
}
