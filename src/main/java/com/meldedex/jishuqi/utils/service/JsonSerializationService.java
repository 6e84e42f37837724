/*
 * Supplies the router's serialization service, turning any object into a JSON string through
 * JsonUtil; init does nothing, so object2Json needs no prior setup.
 */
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

    @Override
    public void init(Context context) {

    }

    @Override
    public String object2Json(Object instance) {
        return JsonUtil.toJson(instance);
    }
}
