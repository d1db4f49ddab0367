/*
 * Factory that creates the UserService for the current user state.
 */
package com.zalralio.h_doctor.interfaces;

public interface UserProvider {

    UserService newService();
}
