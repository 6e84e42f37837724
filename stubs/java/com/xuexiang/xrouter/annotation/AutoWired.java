// Stand-in for XRouter's @AutoWired (not served here): marks a field that the page's
// <Class>$$XRouter$$AutoWired class fills from the page's arguments.
package com.xuexiang.xrouter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
public @interface AutoWired {
}
