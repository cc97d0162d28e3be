/*
 * Reflection helpers that read and write fields and call methods and constructors, including
 * private ones, by calling setAccessible(true) before each use. Lookups by name search the given
 * class first, then each superclass in turn, so inherited private members are found. Lookup by
 * field type follows a different rule. Most failures are absorbed: a null argument, a missing
 * member or any Throwable during access prints a stack trace and returns null, or false for the
 * setters, so a null result can mean either failure or a stored null. Results are unchecked casts
 * to the caller's T, so a wrong type shows up as a ClassCastException where the caller uses the
 * value.
 */
package com.jalrevo.lib.webview.util;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class Reflection {

    // Walks up the class hierarchy until the field is found.
    public static Field getField(Class<?> cls, String fieldName) {
        try {
            return cls.getDeclaredField(fieldName);
        } catch (NoSuchFieldException e) {
            // getDeclaredField sees only fields declared on this exact class, whatever their
            // visibility, which is why the superclass is searched next. The search ends with null
            // after Object.
            Class<?> superclass = cls.getSuperclass();
            if (superclass == null) {
                return null;
            }
            return getField(superclass, fieldName);
        }
    }

    /**
     * Reads the field from the runtime class of instance or one of its superclasses, so a field
     * hidden by a subclass resolves to the subclass's field. Primitive values come back boxed.
     */
    public static <T> T getFieldValue(Object instance, String fieldName) {
        if (instance == null || fieldName == null) {
            return null;
        }
        try {
            Class<?> cls = instance.getClass();
            Field field = getField(cls, fieldName);
            if (field == null) {
                return null;
            }
            field.setAccessible(true);
            return (T) field.get(instance);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    // Walks up the class hierarchy until the method is found.
    private static Method getMethod(Class<?> cls, String methodName, Class<?>[] parameterTypes) {
        try {
            // Parameter types must equal the declared ones exactly. A method declared with Object
            // is not found when String.class is passed.
            return cls.getDeclaredMethod(methodName, parameterTypes);
        } catch (NoSuchMethodException e) {
            Class<?> superclass = cls.getSuperclass();
            if (superclass == null) {
                return null;
            }
            return getMethod(superclass, methodName, parameterTypes);
        }
    }

    public static <T> T getStaticFieldValue(Class<?> cls, String fieldName) {
        if (cls == null || fieldName == null) {
            return null;
        }
        try {
            Field field = getField(cls, fieldName);
            if (field == null) {
                return null;
            }
            field.setAccessible(true);
            // Field.get ignores its argument for a static field, so passing cls works. The search
            // still climbs from cls through its superclasses.
            return (T) field.get(cls);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> T invokeMethod(Object instance, String methodName) {
        // Both arrays are empty, so the length check in the full overload passes for a no-argument
        // call.
        return invokeMethod(instance, methodName, new Class[0], new Object[0]);
    }

    public static <T> T invokeStaticMethod(Class<?> cls, String methodName) {
        return invokeStaticMethod(cls, methodName, new Class[0], new Object[0]);
    }

    public static <T> T newInstance(String className, Object... args) {
        try {
            // Only a class that cannot be found is caught here. Constructor matching and its
            // errors are left to the Class overload.
            return newInstance(Class.forName(className), args);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean setFieldValue(Object instance, String fieldName, Object value) {
        if (instance == null || fieldName == null) {
            return false;
        }
        try {
            Class<?> cls = instance.getClass();
            Field field = getField(cls, fieldName);
            if (field == null) {
                return false;
            }
            field.setAccessible(true);
            // A value of the wrong type makes Field.set throw IllegalArgumentException. That is
            // caught below and the method returns false, so true means the write really happened.
            field.set(instance, value);
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean setStaticFieldValue(Class<?> cls, String fieldName, Object value) {
        if (cls == null || fieldName == null) {
            return false;
        }
        try {
            Field field = getField(cls, fieldName);
            if (field == null) {
                return false;
            }
            field.setAccessible(true);
            field.set(cls, value);
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    public static <T> T invokeMethod(Object instance, String methodName, Class[] parameterTypes, Object[] args) {
        // Mismatched array lengths are rejected before any lookup is made, e.g. one type with two
        // args returns null.
        if (instance == null || methodName == null || parameterTypes == null || args == null || parameterTypes.length != args.length) {
            return null;
        }
        try {
            Class<?> cls = instance.getClass();
            Method method = getMethod(cls, methodName, parameterTypes);
            if (method == null) {
                return null;
            }
            method.setAccessible(true);
            // null comes back for a void method, a method that returns null, or one that throws.
            // In the last case the InvocationTargetException is caught below.
            return (T) method.invoke(instance, args);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> T invokeStaticMethod(Class<?> cls, String methodName, Class[] parameterTypes, Object[] args) {
        if (cls == null || methodName == null || parameterTypes == null || args == null || parameterTypes.length != args.length) {
            return null;
        }
        try {
            Method method = getMethod(cls, methodName, parameterTypes);
            if (method == null) {
                return null;
            }
            method.setAccessible(true);
            // The receiver passed to invoke is ignored when the method is static.
            return (T) method.invoke(cls, args);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    // Uses the first declared constructor whose parameter types accept the given arguments.
    @SuppressWarnings({"unchecked"})
    public static <T> T newInstance(Class<?> cls, Object... args) {
        // getDeclaredConstructors returns constructors in no specified order, so with overloads
        // that accept the same arguments, the one chosen can vary.
        for (Constructor<?> constructor : cls.getDeclaredConstructors()) {
            Class<?>[] parameterTypes = constructor.getParameterTypes();
            if (parameterTypes.length == args.length) {
                int i = 0;
                while (true) {
                    if (i >= parameterTypes.length) {
                        try {
                            constructor.setAccessible(true);
                            // Once a constructor matches, its failure returns null straight away,
                            // and later constructors are not tried.
                            return (T) constructor.newInstance(args);
                        } catch (Throwable e) {
                            e.printStackTrace();
                            return null;
                        }
                    }
                    // A null argument matches any parameter type. A primitive parameter never
                    // matches, because the argument arrives boxed: for (String, int) with ("a",
                    // 1), int.class does not accept Integer, so that constructor is skipped.
                    if (args[i] != null && !parameterTypes[i].isAssignableFrom(args[i].getClass())) {
                        break;
                    }
                    i++;
                }
            }
        }
        return null;
    }

    /**
     * Unlike the name lookup, this climbs to the superclass only when a class declares no fields
     * at all. If it declares any, only those are checked, by exact type equality rather than
     * assignability, and null is returned when none matches.
     */
    public static Field getField(Class<?> cls, Class<?> type) {
        Field[] declaredFields = cls.getDeclaredFields();
        if (declaredFields.length <= 0) {
            Class<?> superclass = cls.getSuperclass();
            if (superclass == null) {
                return null;
            }
            return getField(superclass, type);
        }
        for (Field field : declaredFields) {
            if (field.getType() == type) {
                return field;
            }
        }
        return null;
    }

    public static <T> T getFieldValue(Object instance, Class<?> type) {
        if (instance == null || type == null) {
            return null;
        }
        try {
            Class<?> cls = instance.getClass();
            // Selects the field through the type-based getField, so its rules for climbing and
            // exact-type matching apply here too.
            Field field = getField(cls, type);
            if (field == null) {
                return null;
            }
            field.setAccessible(true);
            return (T) field.get(instance);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }
}
