/*
 * Two parameterless callbacks, pref and next, that implementers supply.
 */
package com.pelnebex.huyan365.widget;

public interface PrefNextListener {

    public abstract void pref();

    public abstract void next();

}
