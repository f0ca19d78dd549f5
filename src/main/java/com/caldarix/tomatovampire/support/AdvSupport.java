/*
 * Checks that the Google Play services package is on the device and that the library reports it
 * usable. A positive result is also stored in a public static flag, so other code can read it
 * later without checking again.
 */
package com.caldarix.tomatovampire.support;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

public final class AdvSupport {

	/**
	 * Only isGooglePlayServiceInstalled writes this flag, and only to set it to true, so once set
	 * it stays true for the life of the process.
	 */
	public static boolean isGooglePlayService = false;
	

	
	/**
	 * Looks the package up by name with flags 0. Any exception counts as not installed, not just
	 * the not-found case, so this method never throws to its caller.
	 */
	private static boolean isGooglePlayServicePackageInstalled(Context context) {

		boolean app_installed = false;
		try {
			PackageManager pm = context.getPackageManager();
			pm.getApplicationInfo("com.google.android.gms", 0);
			app_installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			app_installed = false;
		} catch (Exception e) {
			app_installed = false;
		}

		return app_installed;
	}
	
	public static boolean isGooglePlayServiceInstalled(Context context){
		
		// The cheap package lookup runs first, so the library's availability check runs only when
		// the package exists.
		if(AdvSupport.isGooglePlayServicePackageInstalled(context)){
			
			int available = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
			if (available == ConnectionResult.SUCCESS) {
				
				isGooglePlayService = true;
				return isGooglePlayService;
			}
		}
		
		// the cached flag is left untouched when the check fails
		return false;
		
	}

	
	
	private AdvSupport(){
	}
	
}
