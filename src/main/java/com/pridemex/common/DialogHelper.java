/*
 * Shows alert and confirm dialogs and short toasts through one shared, lazily created instance.
 * Each dialog method first checks that the context is non-null and that its activity is not
 * finishing. It casts the context to Activity, so any other Context type throws. The last builder
 * and toast are kept in fields, and the kept toast lets a new one replace the previous.
 */
package com.pridemex.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

public class DialogHelper {
	
	private AlertDialog.Builder builder;
	private Toast toast;
	
	private static DialogHelper instance;
	
	/**
	 * The check is repeated inside the lock so two threads that both saw null do not each create
	 * an instance.
	 */
	public static DialogHelper getInstance()
	{
		if( DialogHelper.instance == null)
	    {
		    synchronized (DialogHelper.class)
		    {
				if( DialogHelper.instance == null)
				{
					DialogHelper.instance = new DialogHelper();
				}
		    }
	    }
		return DialogHelper.instance;
	}
	
	public DialogHelper() {
		super();
	}
	
	/**
	 * OK runs the caller's listener; cancel only dismisses.
	 */
	public final void showConfirm( Context context, String title, String template, DialogInterface.OnClickListener onOkClickListener )
    {
    	if(context != null && !((Activity)context).isFinishing())
    	{
			builder = new AlertDialog.Builder(context);
	    	builder.setTitle(title);
			builder.setMessage(template);
			builder.setPositiveButton("确定",onOkClickListener );
			builder.setNegativeButton("取消",new NegativeDismissListener(this));
			builder.create().show();
    	}
    }
	
    public final void showAlert(Context context, String title, String template)
    {
    	if(context != null && !((Activity)context).isFinishing())
    	{
			builder = new AlertDialog.Builder(context);
			builder.setTitle(title);
			builder.setMessage(template);
			builder.setPositiveButton("确定", new PositiveDismissListener(this));
			builder.create().show();
    	}
    }
    
    /**
     * The dialog is non-cancelable, back and search keys are consumed, and there is no cancel
     * button, so only OK closes it.
     */
    public final void showCancelableConfirm( Context context, String title, String template, DialogInterface.OnClickListener onOkClickListener )
    {
    	if(context != null && !((Activity)context).isFinishing())
    	{
    		builder = new AlertDialog.Builder(context);
	    	builder.setTitle(title);
			builder.setMessage(template);
			builder.setPositiveButton("确定",onOkClickListener );
			builder.setCancelable(false);
			builder.setOnKeyListener( new BackKeyListener(this) );
			builder.create().show();
    	}
    }
    
	public final void showToast(Context context, String text)
	{
		if(toast != null)
		{
			toast.cancel();
		}
		toast =  Toast.makeText(context, text,
                Toast.LENGTH_SHORT);
	    toast.show();	    
	}
}
