/*
 * Static helpers that decode a Base64 string into a Bitmap and read Android system properties. The
 * properties are read by reflection on android.os.SystemProperties. The property readers return
 * the caller's default when the lookup fails.
 */
package com.talrarex.sdk3;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.lang.reflect.Method;

public class Utils {
    public Utils(){

    }

    public static Bitmap utilConvertStringToBitmap(String icon){
        try{
            // Any exception, such as malformed Base64, makes this return null. BitmapFactory also
            // returns null when the bytes are not a decodable image.
            byte[] bitmapArray = Base64.decode(icon, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        }
        catch (Exception e){
            return null;
        }
    }

    public static int getIntProperty(String key, int def) {
        try {
            Class<?> SystemProperties = Class.forName("android.os.SystemProperties");
            Method method = SystemProperties.getMethod("getInt", new Class[] { String.class, int.class });
            // The static method is invoked with the Class object as receiver, which reflection
            // ignores for static methods. The boxed Integer result is then unboxed.
            return (Integer) method.invoke(SystemProperties, new Object[] { key, def });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return def;
    }

    public static String getProperty(String key, String def) {
        // A null default becomes the literal string "null", so a missing property yields that text
        // rather than null.
        if (def == null) {
            def = "null";
        }
        String result = def;
        try {
            Class<?> SystemProperties = Class.forName("android.os.SystemProperties");
            // 参数类型
            Class<?>[] type = new Class<?>[2];
            type[0] = String.class;
            type[1] = String.class;
            Method method = SystemProperties.getMethod("get", type);
            // 参数
            Object[] obj = new Object[2];
            obj[0] = key;
            obj[1] = def;

            result = (String) method.invoke(SystemProperties, obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
