// Stand-in for the push SDK's message (a hosted push service, not rebuilt).
package com.umeng.message.a;

import java.util.HashMap;
import java.util.Map;

public class a_2 {
    /** The message's extras. */
    public Map<String, String> s = new HashMap<String, String>();
}
