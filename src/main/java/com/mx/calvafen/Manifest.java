/*
 * Exposes one custom permission name as a string constant nested under a permission class.
 */
package com.mx.calvafen;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.mx.calvafen.permission.C2D_MESSAGE";
    }
}
