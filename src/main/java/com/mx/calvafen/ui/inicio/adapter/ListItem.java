/*
 * Base type for list entries, each reporting a header or offer type code.
 */
package com.mx.calvafen.ui.inicio.adapter;

public abstract class ListItem {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_OFFER  = 1;

    abstract public int getType();

}
