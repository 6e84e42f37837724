// Stand-in for XRouter's IProvider (not served here): a service that the router starts with the
// application's Context before handing it out.
package com.xuexiang.xrouter.facade.template;

import android.content.Context;

public interface IProvider {
    void init(Context context);
}
