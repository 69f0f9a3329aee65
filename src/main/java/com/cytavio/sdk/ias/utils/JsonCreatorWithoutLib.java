/*
 * Writes an object graph as JSON text by recursion: appendValue handles null, numbers and
 * booleans, strings and collections, and hands anything else to appendObject, which collects
 * instance fields by reflection and calls appendValue on each value. The withSuperClass flag
 * travels down the recursion, so it also decides whether nested objects include inherited fields.
 */
package com.cytavio.sdk.ias.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 不依赖JSON库，通过反射把对象的实例字段写成JSON文本
 */
public class JsonCreatorWithoutLib {

    /**
     * @param object        要写出的对象
     * @param withSuperClass 是否同时写出父类中声明的字段
     * @return JSON文本
     */
    public String toJSONString(Object object, boolean withSuperClass) {
        StringBuilder builder = new StringBuilder();
        appendValue(builder, object, withSuperClass);
        return builder.toString();
    }

    private void appendValue(StringBuilder builder, Object value, boolean withSuperClass) {
        // The scalar checks come before the object case, which would otherwise reflect into a
        // boxed value's own fields.
        if (value == null) {
            builder.append("null");
        } else if (value instanceof Number || value instanceof Boolean) {
            builder.append(value);
        } else if (value instanceof CharSequence || value instanceof Character) {
            appendString(builder, value.toString());
        } else if (value instanceof Collection) {
            builder.append('[');
            // The separator is empty before the first item, so a comma goes only between items and
            // an empty collection gives [].
            String separator = "";
            for (Object item : (Collection<?>) value) {
                builder.append(separator);
                appendValue(builder, item, withSuperClass);
                separator = ",";
            }
            builder.append(']');
        } else {
            appendObject(builder, value, withSuperClass);
        }
    }

    private void appendObject(StringBuilder builder, Object object, boolean withSuperClass) {
        // From the topmost class down, so that a field hidden by a subclass's field of the same
        // name keeps its place but takes the subclass's value.
        List<Class<?>> classes = new ArrayList<>();
        // With withSuperClass false, the update sets c to null, so only the object's own class is
        // read; otherwise the walk stops below Object. Inserting at index 0 puts the topmost class
        // first.
        for (Class<?> c = object.getClass(); c != null && c != Object.class; c = withSuperClass ? c.getSuperclass() : null) {
            classes.add(0, c);
        }
        Map<String, Field> fields = new LinkedHashMap<>();
        for (Class<?> c : classes) {
            for (Field field : c.getDeclaredFields()) {
                // Static fields are left out, and so are compiler-generated synthetic ones such as
                // an inner class's reference to its outer instance.
                if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                    fields.put(field.getName(), field);
                }
            }
        }
        builder.append('{');
        String separator = "";
        for (Field field : fields.values()) {
            builder.append(separator);
            appendString(builder, field.getName());
            builder.append(':');
            try {
                // Lets private fields be read, as the test's private note field shows.
                field.setAccessible(true);
                appendValue(builder, field.get(object), withSuperClass);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            separator = ",";
        }
        builder.append('}');
    }

    private void appendString(StringBuilder builder, String text) {
        builder.append('"');
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '"' || c == '\\') {
                builder.append('\\').append(c);
            } else if (c < 0x20) {
                builder.append(String.format("\\u%04x", (int) c));
            } else {
                builder.append(c);
            }
        }
        builder.append('"');
    }
}
