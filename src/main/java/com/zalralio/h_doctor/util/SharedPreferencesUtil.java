/*
 * Wraps one SharedPreferences store, opened once in a static initializer under the app's package
 * name, with type-dispatched save and load. setParam and getParam pick the matching typed editor
 * or getter from the runtime class of the value or default. A key written as one type must
 * therefore be read back with a default of that same type, or the typed getter fails with a
 * ClassCastException.
 */
package com.zalralio.h_doctor.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalralio.h_doctor.HDoctorApplication;

/**
 * 类名：SharedPreferencesUtil
 * 描述：SharedPreferences 工具类
 */

public class SharedPreferencesUtil {
    private static final String prefsFileName="hdoctor";
    private static SharedPreferences preferences=null;
    public static final String AUTH = "auth";

    public static final String AUTH2 = "auth2";

    public static final String MOBILE = "mobile";

    public static final String NAME = "name";

    static {
        // Runs on first use of the class, so HDoctorApplication.getContext() must already return a
        // context by then.
        String packName = HDoctorApplication.getContext().getPackageName();
        preferences = HDoctorApplication.getContext().getSharedPreferences(packName, Context.MODE_PRIVATE);
    }


    //保存字段
    public static void setParam(Context context,String name,Object value){
        SharedPreferences sp=context.getSharedPreferences(prefsFileName,Context.MODE_PRIVATE);
        // Edits go to the package-named store opened in the static block. A value of any other
        // type, or null, matches no branch and is skipped, but commit still runs synchronously.
        SharedPreferences.Editor editor= preferences.edit();
        if(value instanceof  String){
            editor.putString(name, (String) value);
        }else if(value instanceof Integer){
            editor.putInt(name, (Integer) value);
        }else if(value instanceof Boolean){
            editor.putBoolean(name, (Boolean) value);
        }else if(value instanceof Float){
            editor.putFloat(name, (Float) value);
        }else if(value instanceof Long){
            editor.putLong(name, (Long) value);
        }
        editor.commit();
    }

    //获取数据
    public static Object getParam(Context context,String name,Object defaultValue){
        // Stays null when defaultValue is null or is not one of the five handled types, for
        // example a Double.
        Object temp=null;
        SharedPreferences sp= preferences;
         if(defaultValue instanceof String){
            temp=sp.getString( name, (String) defaultValue);
        }else if(defaultValue instanceof Integer){
             temp=sp.getInt(name, (Integer) defaultValue);
        }else if(defaultValue instanceof Boolean){
             temp=sp.getBoolean(name, (Boolean) defaultValue);
        }else if(defaultValue instanceof Float){
             temp=sp.getFloat(name, (Float) defaultValue);
        }else if(defaultValue instanceof Long){
             temp=sp.getLong(name, (Long) defaultValue);
        }
        return temp;
    }
}
