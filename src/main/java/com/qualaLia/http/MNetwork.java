/*
 * Network subclass whose login hook reports success at once, without sending any request.
 */
package com.qualaLia.http;

import com.ZalvoLix.net.ILNetwork;
import com.ZalvoLix.net.LNetwork;

public class MNetwork extends LNetwork {

	@Override
	public ILNetwork.LLoginState doLogin() {
		return ILNetwork.LLoginState.SUCCESS;
	}

}
