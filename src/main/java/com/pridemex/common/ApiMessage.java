/*
 * Models a JSON envelope made of a "Head" object of string fields and a "Body" object. An outgoing
 * message starts with a header prefilled from the session and the clock; its API code, token and
 * body are then filled in and it is serialized. Incoming text is parsed back into header fields
 * and a body. The header keeps its fields in a LinkedHashMap, so they serialize in insertion
 * order.
 */
package com.pridemex.common;

import com.pridemex.app.Session;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApiMessage {
	
	public final class Header
	{
		private final String version = "1";
		
		public final String getRspCode()
		{
			return this.fields.get("RspCode");
		}
		
		public final String getRspMsg()
		{
			return this.fields.get("RspMsg");
		}
		
		public final String getCityCode()
		{
			return this.fields.get("CityCode");
		}
		
		public final void setApiCode(String code)
		{
			this.fields.put("APICode", code);
		}
		
		public final void setToken(String token)
		{
			this.fields.put("Token", token);
		}

		/**
		 * Replaces all fields, defaults included, with the object's entries. optString stores
		 * non-string values as text, so a number 0 becomes "0".
		 */
		public final void fromJson( JSONObject o )
		{
			this.fields.clear();
			for( Iterator<String> it = o.keys(); it.hasNext(); )
			{
				String key = it.next();
				String value = o.optString(key);
				this.fields.put( key, value != null ? value : ""  );
			}
		}

		public final JSONObject toJson() throws JSONException
		{
			JSONObject o = new JSONObject();
			Set<String> keys = this.fields.keySet();
			for (String key : keys) {
				o.put(key, this.fields.get(key));
			}
			return o;
		}
		
		private LinkedHashMap<String, String> fields;
		
		/**
		 * Sets every default field; PostTime is the local time at construction, and PageSize is
		 * "20".
		 */
		public Header()
		{
			Date date = new Date(System.currentTimeMillis());
			
			String postTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
					.format(date);
			
			this.fields = new LinkedHashMap<String, String>();
			this.fields.put("Version", Session.getInstance().getAppVersion());
			this.fields.put("PostTime", postTime);
			this.fields.put("APICode", "");
			this.fields.put("PageNo", "1");
			this.fields.put("PageSize", String.valueOf(20));
			this.fields.put("PageCount", "0");
			this.fields.put("UseGZip", "0");
			this.fields.put("RspMsg", "");
			this.fields.put("RspCode", "1");
			this.fields.put("RspFormat", "1");
			this.fields.put("DeviceId",Session.getInstance().getAndroidId());
			this.fields.put("IMEI",Session.getInstance().getAppKey());
			this.fields.put("MobileOS", "1");
			this.fields.put("MobileOSVer",Session.getInstance().getDeviceInfo());
			this.fields.put("NetworkType",Session.getInstance().getNetworkType());
			this.fields.put("UserName",Session.getInstance().getUserPwd());
			this.fields.put("UserId",Session.getInstance().getUserName());
			this.fields.put("CityCode",Session.getInstance().getClientType());
			this.fields.put("CityId",Session.getInstance().getPhoneDeviceId());
			this.fields.put("Token", "");
		}
	}
	
	private Header head;
	private JSONObject body;
	
	public final Header getHead()
	{
		return head;
	}
	
	public final JSONObject getBody()
	{
		return body;
	}

	public ApiMessage()
	{
		this.head = new Header();
		this.body = new JSONObject();
	}
	
	/**
	 * A parse failure is only printed. Bad text keeps the default header, with RspCode "1", and
	 * the empty body. A missing Head gives a fresh default header and an empty body. A missing or
	 * non-object Body leaves the body null.
	 */
	public ApiMessage( String text )
	{
		this();
		JSONObject o = null;
		try
		{
			o = new JSONObject( text );
			
			this.head = new Header();
			this.head.fromJson( o.getJSONObject("Head") );
			
			this.body = o.optJSONObject("Body");
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * org.json drops a key put with null, so a null body is left out; on error the partial object
	 * is still returned.
	 */
	public final String toJson()
	{
		JSONObject o = new JSONObject();
		try
		{
			o.put("Head", this.head.toJson() );
			o.put("Body", this.body );
		} catch (Exception e) {
			e.printStackTrace();
		}
		return o.toString();		
	}
}
