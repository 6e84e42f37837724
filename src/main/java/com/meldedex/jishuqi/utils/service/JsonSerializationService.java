package com.meldedex.jishuqi.utils.service;

import android.content.Context;

import com.xuexiang.xrouter.annotation.Router;
import com.xuexiang.xrouter.facade.service.SerializationService;
import com.xuexiang.xutil.net.JsonUtil;

/**
 * Json序列化
 */
@Router
public class JsonSerializationService implements SerializationService {

    /**
     * Left empty, since this service keeps no state and needs nothing from the Context.
     */
    @Override
    public void d(Context context) {

    }

    @Override
    public String f(Object instance) {
        return JsonUtil.a(instance);
    }
}
