/*
 * Four public nullable strings with no constructor, equality methods or Serializable support.
 */
package com.zalralio.h_doctor.models;

public class StringQuad {
    public String first;
    public String second;
    public String third;
    public String fourth;
}
