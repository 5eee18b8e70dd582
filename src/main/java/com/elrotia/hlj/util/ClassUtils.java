package com.elrotia.hlj.util;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Creates an instance of a type argument declared on an object's direct superclass, using
 * reflection and the argument's no-argument constructor.
 */
public class ClassUtils {

    /**
     * 按类的第i个泛型参数创建实例；子类未写泛型参数或无法实例化时返回null
     */
    public static Object getT(Object o, int i) {
        // Only the immediate generic superclass is read, so a further subclass that doesn't
        // restate the arguments gets null. i must not be negative, or args[i] throws.
        Type type = o.getClass().getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        Type[] args = ((ParameterizedType) type).getActualTypeArguments();
        // An argument that is a type variable, or is itself parameterized like List<String>, is
        // not a Class and yields null.
        if (i >= args.length || !(args[i] instanceof Class)) {
            return null;
        }
        try {
            // the presenters may be package-private beside their screen
            Constructor<?> constructor = ((Class<?>) args[i]).getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
        return null;
    }
}
