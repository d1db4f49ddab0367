/*
 * Static entry point that hands out UserService instances, either from one current provider or
 * from providers registered by name.
 */
package com.zalralio.h_doctor.interfaces.userInterface;

import com.zalralio.h_doctor.interfaces.UserProvider;
import com.zalralio.h_doctor.interfaces.UserService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

//用户系统的主入口
public class LYHUserManager {
    /**
     * ConcurrentHashMap rejects null keys and values, so registering with a null name or provider
     * throws NullPointerException; reusing a name replaces the earlier provider.
     */
    private static final Map<String,UserProvider> providers=new ConcurrentHashMap<String, UserProvider>();

    private static UserProvider currentProvider;

    public static void registerProvider(String name, UserProvider provider){
        providers.put(name, provider);
    }

    public static void setProvider(UserProvider userProvider){
        currentProvider=userProvider;
    }

    public static UserService getService(){
        // setProvider must be called before this overload.
        if(currentProvider==null){
            throw new IllegalArgumentException("No UserProvider avalable");
        }
        // Each call asks the provider for a new service instead of reusing one.
        return currentProvider.newService();
    }

    public static UserService getService(String name){
        // Only names passed to registerProvider are found; any other name throws.
        final UserProvider provider=providers.get(name);
        if(provider==null){
            throw new IllegalArgumentException("No UserProvider registered with name:"+name);
        }
        return provider.newService();
    }
}
