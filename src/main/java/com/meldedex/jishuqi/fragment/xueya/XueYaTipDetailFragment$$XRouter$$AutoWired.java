package com.meldedex.jishuqi.fragment.xueya;

import com.xuexiang.xrouter.facade.service.SerializationService;
import com.xuexiang.xrouter.facade.template.ISyringe;
import com.xuexiang.xrouter.launcher.XRouter;

/**
 * Copies the "tipId" argument into the fragment. Bundle.getInt returns 0 when the key is absent.
 */
public class XueYaTipDetailFragment$$XRouter$$AutoWired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = XRouter.getInstance().navigation(SerializationService.class);
    XueYaTipDetailFragment substitute = (XueYaTipDetailFragment)target;
    substitute.tipId = substitute.getArguments().getInt("tipId");
  }
}
