package com.teltatec.io.cpl.google.exception;

import java.util.ArrayList;

/**
 * A collection of {@link ServiceException}
 */
public final class ServiceExceptions extends ArrayList<ServiceException> {
    private static final long serialVersionUID = -13243379111033434L;

    /**
     * Method to determine if there is an {@link ServiceException} of the passed in class contained in this list
     * 
     * @param clazz
     * @return {@code true} if any of the contained exceptions are of exactly the class {@code clazz}, {@code false} otherwise
     */
    public boolean containsInstance(Class<? extends ServiceException> clazz) {
        // A null class is rejected rather than silently matching nothing.
        if (clazz == null) {
            throw new IllegalArgumentException("Argument cannot be null");
        }
        
        for (ServiceException e : this) {
            // Matches the exact runtime class only, so a subclass of clazz does not count. A null
            // element in the list throws NullPointerException here.
            if (e.getClass() == clazz) {
                return true;
            }
        }
        return false;
    }

    /**
     * Method to retrieve the first {@link ServiceException} of the passed in class type
     * 
     * @param clazz
     * @return The first matching exception, or {@code null} if none matches
     */
    public ServiceException getFirstInstanceOf(Class<? extends ServiceException> clazz) {
        if (clazz == null) {
            throw new IllegalArgumentException("Argument cannot be null");
        }
        
        // The first match in list order is returned, using the same exact-class rule as
        // containsInstance.
        for (ServiceException e : this) {
            if (e.getClass() == clazz) {
                return e;
            }
        }
        return null;
    }
}
