// Stand-in for the component runtime that hosts this code (it is not to be had here): the injection of a content's
// references: sets the field marked @Reference with the given name.
package org.ow2.frascati.tinfi;

import java.lang.reflect.Field;

import org.osoa.sca.annotations.Reference;

public final class ReferenceInjector {

    private ReferenceInjector() {
    }

    public static void inject(Object content, String name, Object service)
            throws IllegalAccessException {
        for (Class<?> c = content.getClass(); c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Reference reference = field.getAnnotation(Reference.class);
                if (reference != null && reference.name().equals(name)) {
                    field.setAccessible(true);
                    field.set(content, service);
                    return;
                }
            }
        }
        throw new IllegalArgumentException("no reference named " + name);
    }
}
