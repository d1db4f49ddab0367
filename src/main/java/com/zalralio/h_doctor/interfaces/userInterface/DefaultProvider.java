/*
 * Picks the UserService that matches the saved login data, so callers get role-specific tab
 * handling without checking the user type themselves.
 */
package com.zalralio.h_doctor.interfaces.userInterface;

import com.zalralio.h_doctor.MyPreference;
import com.zalralio.h_doctor.interfaces.UserProvider;
import com.zalralio.h_doctor.interfaces.UserService;
import com.zalralio.h_doctor.models.LYHGetUserInfoResponse;

public class DefaultProvider implements UserProvider {

    @Override
    public UserService newService() {
        // Read again on every call, so a changed login state shows up in the next service created.
        LYHGetUserInfoResponse response = MyPreference.getUserData();
        UserService user = null;
        // No saved data is treated as nobody logged in.
        if (response==null){
            user=new NotLoginUser();
        }else {
            try{
                // Each userType from 1 to 6 returns a fresh instance straight away; any other
                // value, or an exception thrown here, falls through to return user, which is still
                // null.
                switch (response.userType){
                    case 1:
                        return new DoctorUser();
                    case 2:
                        return new EnterpriseUser();
                    case 3:
                        return new PatientUser();
                    case 4:
                        return new OtherUser();
                    case 5:
                        return new StudentUser();
                    case 6:
                        return new DevelopUser();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return user;
    }

}
