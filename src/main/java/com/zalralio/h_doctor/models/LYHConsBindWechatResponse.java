/*
 * Empty response type giving a distinct class for the bind call's reply.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHConsBindWechatResponse extends LYHResponse implements Serializable
{

}
