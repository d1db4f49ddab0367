/*
 * Subclass of FirstEvent whose four constructors each pass straight to the matching parent
 * constructor, adding no state of its own.
 */
package com.zalralio.h_doctor.bean;

public class LoginActivityEvent extends FirstEvent {

    public LoginActivityEvent() {
        super();
    }

    public LoginActivityEvent(int num) {
        super(num);
    }

    public LoginActivityEvent(String mMsg) {
        super(mMsg);
    }

    public LoginActivityEvent(int num, String mMsg) {
        super(num, mMsg);
    }
}
