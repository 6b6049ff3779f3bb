/*
 * Enumerates three content kinds; each constant keeps its lowercase string in c and returns it
 * from toString.
 */
package com.iab.omid.library.bigosg.b;

public enum e {

    // HTML 类型
    HTML("html"),

    // 原生类型
    NATIVE("native"),

    // JavaScript 类型
    JAVASCRIPT("javascript");

    public final String c;

    e(String value) {
        c = value;
    }

    @Override
    public final String toString() {
        return c;
    }
}
