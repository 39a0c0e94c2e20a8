/*
 * Builds, signs and posts a login request, then parses the reply. The request's JSON text is both
 * signed into the URL and sent as UTF-8 bytes, so both must come from the same string. Null comes
 * back on a missing reply or on any caught exception.
 */
package com.pridemex.common;

import com.pridemex.app.Session;
import com.yglibary.net.HttpRequester;
import com.yglibary.net.RequestSigner;

import org.json.JSONException;

public final class ApiClient {
	
	public static int pageSize = 20;
	
	public static ApiMessage login( String userName, String password, String openId, String registerChannel, String token ) throws java.io.IOException
	{
		ApiMessage outputMessage = new ApiMessage();
		try
		{
			outputMessage.getHead().setApiCode("yiguo.mapi.v3.app.launch");
			outputMessage.getHead().setToken(token);
			// putOpt skips null values, so a null argument leaves its key out of the body.
			outputMessage.getBody().putOpt("UserName", userName);
			outputMessage.getBody().putOpt("Password", password );
			outputMessage.getBody().putOpt("OpenId", openId);
			outputMessage.getBody().putOpt("RegisterChannel", registerChannel);
			String reqText = outputMessage.toJson();
			String reqUrl = Session.getInstance().getApiUrl() + RequestSigner.sign(reqText);
			String text = HttpRequester.post( reqUrl, reqText.getBytes("utf-8") );
			if(text != null )
			{
				return new ApiMessage(text);
			}
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}	
}
