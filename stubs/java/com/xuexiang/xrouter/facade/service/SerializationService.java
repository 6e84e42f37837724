// Stand-in for XRouter's SerializationService (not served here): turns route arguments into JSON.
package com.xuexiang.xrouter.facade.service;

import com.xuexiang.xrouter.facade.template.IProvider;

public interface SerializationService extends IProvider {
    String object2Json(Object instance);
}
