/*
 * Sets AloneCountRunFragment.dbId from the int "dbId" route argument when XRouter injects it. If
 * the bundle has no such key, the value becomes 0.
 */
package com.meldedex.jishuqi.fragment.jishu;

import com.xuexiang.xrouter.facade.service.SerializationService;
import com.xuexiang.xrouter.facade.template.ISyringe;
import com.xuexiang.xrouter.launcher.XRouter;

public class AloneCountRunFragment$$XRouter$$AutoWired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = XRouter.getInstance().navigation(SerializationService.class);
    AloneCountRunFragment substitute = (AloneCountRunFragment) target;
    substitute.dbId = substitute.getArguments().getInt("dbId");
  }
}
