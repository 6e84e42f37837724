/*
 * Copies the int "dbId" route argument into AloneCountAddOrUpdateFragment.dbId when XRouter
 * injects that fragment. If the bundle has no such key, getInt yields 0, which the form treats as
 * a new counter.
 */
package com.meldedex.jishuqi.fragment.jishu;

import com.xuexiang.xrouter.facade.service.SerializationService;
import com.xuexiang.xrouter.facade.template.ISyringe;
import com.xuexiang.xrouter.launcher.XRouter;

public class AloneCountAddOrUpdateFragment$$XRouter$$AutoWired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = XRouter.getInstance().navigation(SerializationService.class);
    AloneCountAddOrUpdateFragment substitute = (AloneCountAddOrUpdateFragment) target;
    substitute.dbId = substitute.getArguments().getInt("dbId");
  }
}
