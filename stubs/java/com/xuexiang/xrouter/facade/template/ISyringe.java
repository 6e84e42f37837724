// Stand-in for XRouter's ISyringe (not served here): fills a target's @AutoWired fields.
package com.xuexiang.xrouter.facade.template;

public interface ISyringe {
    void inject(Object target);
}
