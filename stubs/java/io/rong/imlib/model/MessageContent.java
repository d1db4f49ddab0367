/*
 * Stand-in for RongCloud's MessageContent (io.rong.imlib.model), which no registry serves: the base
 * of a message's content.
 */
package io.rong.imlib.model;

public abstract class MessageContent {
}
