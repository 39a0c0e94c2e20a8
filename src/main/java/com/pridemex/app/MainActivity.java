/*
 * Hosts the app's web content in one WebView that opens the home URL the startup login stored in
 * Session. initData configures the view and wires up its clients and key listener.
 * WebViewClientImpl updates currentUrl and shows or hides progressDialog, and WebViewKeyListener
 * compares currentUrl with homeUrl to choose between going back and asking to exit. Destroying the
 * activity deletes its cache files and WebView databases and clears the view's history.
 */
package com.pridemex.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.pridemex.support.StatsInitializer;
import com.pridemex.common.DialogChromeClient;
import com.pridemex.common.DialogHelper;
import com.umeng.a.f;
import com.umeng.message.PushAgent;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class MainActivity extends Activity {
	WebView webView;
	String homeUrl = "";
	String currentUrl = "";
	AlertDialog progressDialog;
	private String pushTitle = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come before setContentView, which fixes the window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_main);
   	    
		PushAgent.getInstance(this).a();
		PushAgent.getInstance(this).g();
	    
		StatsInitializer statsInitializer=new StatsInitializer(this);
		statsInitializer.init();
		
		Session.getInstance().addActivity(this);
				
		webView = findViewById(R.id.main_webview);
		initData();
	}
	
	public void initData(){
		try {
			homeUrl = Session.getInstance().getHomeUrl();
			//开启 DOM storage 功能
			webView.getSettings().setDomStorageEnabled(true);
			webView.getSettings().setBlockNetworkImage(false);
			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setDefaultTextEncodingName("utf-8");
			//启用 cookie 缓存
			CookieManager.getInstance().setAcceptCookie(true);
			
			String userAgent = webView.getSettings().getUserAgentString();
			// Appends the app version to the default agent, e.g. " DemoShopApp/3.0" when no
			// version was stored.
			String strNewUserAgent = userAgent + " DemoShopApp/" + Session.getInstance().getAppVersion();
			webView.getSettings().setUserAgentString(strNewUserAgent);
			// Created before the WebViewClient is set, because onPageStarted shows this dialog
			// when the home URL loads.
			progressDialog = new AlertDialog.Builder(this).create();
			progressDialog.setOnKeyListener(new DialogKeyListener(this));
			//设置WebViewClient
			webView.setWebViewClient(new WebViewClientImpl(this));
			webView.setWebChromeClient(new DialogChromeClient());
			webView.loadUrl(homeUrl);
			webView.setOnKeyListener(new WebViewKeyListener(this));
			
		} catch (Exception e) {
		}
	}


	public void outDialog() {
		DialogHelper.getInstance().showConfirm(this,
				getString(R.string.dialog_tips),
				getString(R.string.dialog_exit_user),
				new ExitDialogListener(this));
	}
	
	public String getPathName(String oldUrl){
		String fileName = "";
		try {
			URL url = new URL(oldUrl);
			fileName = url.getPath();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		
		return fileName;
	}
	
	//清除缓存
	public void cleanCache(){
		// Passing the current time removes any file or folder last modified before this call.
		clearFolder(this.getCacheDir(),System.currentTimeMillis());
		deleteDatabase("WebViewCache.db");
		deleteDatabase("webview.db");
		
		webView.clearCache(true);
		webView.clearHistory();
	}
	
	//获取Cache文件夹并删除过时或临时文件方法
    private int clearFolder(File dir, long modifiedBefore) {
        int deletedFiles = 0;
        if (dir!= null && dir.isDirectory()) {
        	try{
        	   for (File child:dir.listFiles()) {
        	       Log.i("info", "child=========="+child.getName());
		           if (child.isDirectory()) {
		               deletedFiles += clearFolder(child, modifiedBefore);
		           }
		           if (child.lastModified()  < modifiedBefore) {
		               if (child.delete()) {
		                   deletedFiles++;
		               }
		           }
        	   }
        	}catch(Exception e){	
        		e.printStackTrace();
        	}
       }
       return deletedFiles;
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	f.b(this);
    	// The title extra is present when PushReceiver opens this activity through
    	// Session.openPage.
    	pushTitle=this.getIntent().getStringExtra("title");
    	if(pushTitle!=null&&!pushTitle.equals("")){
    		DialogHelper.getInstance().showAlert(MainActivity.this,getResources().getString(R.string.dialog_tips), pushTitle);
    		// Removed so that a later resume with the same intent does not show the alert again.
    		getIntent().removeExtra("title");
    	}
    }
    
    @Override
    public void onPause(){
    	super.onPause();
    	f.a(this);
    }
    
    @Override
	protected void onDestroy() {
		super.onDestroy();
    	//清除缓存
    	cleanCache();
	}
}
