/*
 * Holds the PageType annotation, kept at runtime so an activity's typeValue can be read by
 * reflection.
 */
package com.cg.dkdzb;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class BKFacade {

    /**
     * Marks an activity with its page type.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface PageType {
        int typeValue();
    }
}
