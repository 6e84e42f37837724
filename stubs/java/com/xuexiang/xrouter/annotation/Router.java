// Stand-in for XRouter's @Router (not served here): marks a routed class; the stand-in router finds
// providers through META-INF/services instead.
package com.xuexiang.xrouter.annotation;

public @interface Router {
}
