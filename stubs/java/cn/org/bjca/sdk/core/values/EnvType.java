/*
 * Stand-in for the BJCA certificate SDK's EnvType, which no registry serves: the environments the
 * SDK can run against. Only the value the app names.
 */
package cn.org.bjca.sdk.core.values;

public enum EnvType {
    PUBLIC
}
