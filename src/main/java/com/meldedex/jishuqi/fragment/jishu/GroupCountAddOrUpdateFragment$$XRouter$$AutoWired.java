/*
 * Copies the "dbId" route argument from a GroupCountAddOrUpdateFragment's arguments Bundle into
 * its dbId field when XRouter injects the fragment.
 */
package com.meldedex.jishuqi.fragment.jishu;

import com.xuexiang.xrouter.facade.service.SerializationService;
import com.xuexiang.xrouter.facade.template.ISyringe;
import com.xuexiang.xrouter.launcher.XRouter;

public class GroupCountAddOrUpdateFragment$$XRouter$$AutoWired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = XRouter.getInstance().navigation(SerializationService.class);
    GroupCountAddOrUpdateFragment substitute = (GroupCountAddOrUpdateFragment)target;
    // Bundle.getInt gives 0 for a missing key, which the fragment reads as a new group.
    substitute.dbId = substitute.getArguments().getInt("dbId");
  }
}
