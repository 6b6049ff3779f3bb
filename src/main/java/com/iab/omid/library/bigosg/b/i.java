/*
 * Enumerates three content kinds; each constant keeps its lowercase string in c and returns it
 * from toString.
 */
package com.iab.omid.library.bigosg.b;

public enum i {

    // 原生类型
    NATIVE("native"),

    // JavaScript 类型
    JAVASCRIPT("javascript"),

    // 无
    NONE("none");

    public final String c;

    i(String value) {
        c = value;
    }

    @Override
    public final String toString() {
        return c;
    }
}
