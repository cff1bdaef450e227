/*
 * Stand-in for the ARouter routing library: its route tables are generated at build time and
 * found by scanning the APK, which this build has not got. This small replacement finds the
 * activity registered in the manifest whose @Route path matches, and starts it with the extras.
 */
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Route {
    String path();
}
