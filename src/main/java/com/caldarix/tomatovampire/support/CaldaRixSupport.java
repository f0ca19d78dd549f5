/*
 * Builds and shows the app's modal choice dialogs. Each is a single-choice list with yes and no
 * buttons, and its yes handler opens the chosen website, store page, in-app screen or credits
 * message through Utils and the URL constants in DataForCaldaRixSupport. Each list dialog keeps
 * its current row in a one-element int array. The list listener writes that array and the yes
 * listener reads it, because anonymous listeners can capture only final locals. The class also has
 * a helper that plays an animation once and hides it again after a fixed delay.
 */
package com.caldarix.tomatovampire.support;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.caldarix.tomatovampire.MassiveAdv;
import com.caldarix.tomatovampire.R;

/**
 * Holds only static members; the private constructor at the end stops anyone creating an instance.
 */
public final class CaldaRixSupport {

	
	
	
	
	/**
	 * Offers three destinations in list order: the website, the store search and the studio social
	 * page. Row 0 is preselected, so pressing yes without touching the list opens the website.
	 */
	public static void startCaldaRixDialog(final Context context){
		
		final CharSequence[] items = { context.getText(R.string.massive_coding_com),
									   context.getText(R.string.play_store),
									   context.getText(R.string.social_page)
									   };
		
		// The array reference is final so both listeners can capture it, while its one slot still
		// changes. It starts at 0 to match the checked row given to setSingleChoiceItems.
		final int[] itemSel = { 0 };
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		
		builder.setCancelable(true);
		builder.setIcon(R.drawable.logo);
		builder.setTitle(context.getText(R.string.visit));
		// Tapping a row only records its index; nothing opens until the yes button is pressed.
		builder.setSingleChoiceItems(items, itemSel[0], new OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int item) {
				
				itemSel[0] = item;
				
			}
		});
		
builder.setNegativeButton(R.string.no, new OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				dialog.dismiss();
				
			}
		});
		
// Each branch index must match the position of its label in items. Reordering the labels without
// reordering these branches opens the wrong destination.
builder.setPositiveButton(R.string.yes, new OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				//Start the selected website
				
				if(itemSel[0] == 0){
					
					
					
					Utils.startCaldaRixWebsite(context);
					
				}else if(itemSel[0] == 1 ){
					
					Utils.startMarketSearchCaldaRix(context);
					
				}else if(itemSel[0] == 2 ) {
					
					Utils.startSocialPageWebsite(context, DataForCaldaRixSupport.MASSIVE_SOCIAL_PAGE);
				
				}
			}
		});
		
		AlertDialog alert = builder.create();
		alert.show();
		
		
	}
	
	
	/**
	 * Works like startCaldaRixDialog, but the store search is replaced by the in-app products
	 * screen and a fourth row opens the credits.
	 */
	public static void startCaldaRixMultipleChoices(final Context context){
		
		final CharSequence[] items = { context.getText(R.string.massive_coding_com),
				   					   context.getText(R.string.products),
				   					   context.getText(R.string.social_page),
				   					   context.getText(R.string.credits)
				   					  };
		
		final int[] itemSel = { 0 };
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		
		builder.setCancelable(true);
		builder.setIcon(R.drawable.logo);
		builder.setTitle(context.getText(R.string.massive_coding_com));
		builder.setSingleChoiceItems(items, itemSel[0], new OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int item) {
				
				itemSel[0] = item;
				
			}
		});

		builder.setNegativeButton(R.string.no, new OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				dialog.dismiss();
				
			}
		});

builder.setPositiveButton(R.string.yes, new OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
	
				if(itemSel[0] == 0){
					
					Utils.startCaldaRixWebsite(context);	
					
				}else if(itemSel[0] == 1 ){
					
					// Row 1 opens the MassiveAdv screen with an explicit intent instead of a web
					// page.
					Intent intent = new Intent(context,MassiveAdv.class);
					context.startActivity(intent);
					
				}else if(itemSel[0] == 2 ) {
					
					Utils.startSocialPageWebsite(context, DataForCaldaRixSupport.MASSIVE_SOCIAL_PAGE);
				
				}else if(itemSel[0] == 3) {
					
					// Row 3 opens a second, message-only dialog with the terms text on top of this
					// one; its OK button just dismisses it.
					new AlertDialog.Builder(context)
					.setTitle(R.string.credits)
					.setIcon(R.drawable.terms)
					.setMessage(R.string.terms)
					.setCancelable(true)
					.setPositiveButton(R.string.ok, new OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int whichButton) {
							
							dialog.dismiss();
							
						}
					})
					.create()
					.show();
				}
			}
		});
		
		AlertDialog alert = builder.create();
		alert.show();
		
		
		
	}

	
	/**
	 * Lists three store names as literal strings, not string resources. Each row maps to a
	 * developer-listing URL constant, and all three open through startSocialPageWebsite, the same
	 * call used for social pages.
	 */
	public static void startMarketsDialog(final Context context){
		
	
	
	final CharSequence[] items = { "Google Play Store",
									"Amazon Store",
									"Samsung App Store"
			 	   };
	
	final int[] itemSel = { 0 };
	
	AlertDialog.Builder builder = new AlertDialog.Builder(context);
	
	builder.setCancelable(true);
	builder.setIcon(R.drawable.markets);
	builder.setTitle(context.getText(R.string.markets));
	builder.setSingleChoiceItems(items, itemSel[0], new OnClickListener() {
		
		@Override
		public void onClick(DialogInterface dialog, int item) {
			
			itemSel[0] = item;
			
		}
	});
	
builder.setNegativeButton(R.string.no, new OnClickListener() {
		
		@Override
		public void onClick(DialogInterface dialog, int which) {
			
			dialog.dismiss();
			
		}
	});
	
// Rows 0, 1 and 2 pick PLAYSTORE_MARKET, AMAZON_MARKET and SAMSUNG_MARKET, in the same order as
// the labels in items.
builder.setPositiveButton(R.string.yes, new OnClickListener() {
		
		@Override
		public void onClick(DialogInterface dialog, int which) {
			
			//Open the selected market page
			
			if(itemSel[0] == 0){
			
				Utils.startSocialPageWebsite(context, DataForCaldaRixSupport.PLAYSTORE_MARKET);
				
			}else if(itemSel[0] == 1 ){
				
				Utils.startSocialPageWebsite(context, DataForCaldaRixSupport.AMAZON_MARKET);
				
			}else if(itemSel[0] == 2 ) {
				
				Utils.startSocialPageWebsite(context, DataForCaldaRixSupport.SAMSUNG_MARKET);
			
			}
		}
	});
	
	AlertDialog alert = builder.create();
	alert.show();
	
	
}
	
	
	/**
	 * Same dialog shape for one promoted app: row 0 opens url_social_adv and row 1 passes pkg_adv
	 * to startMarketAppWebsite. Both arguments are read only when yes is pressed, so they are
	 * declared final to be captured by the listener.
	 */
	public static void startAllowADVDialog(final Context context , final String pkg_adv, final String url_social_adv){
		
		final CharSequence[] items = { context.getText(R.string.social_page),
									   context.getText(R.string.play_store),
									   };
		
		final int[] itemSel = { 0 };
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		
		builder.setCancelable(true);
		builder.setIcon(R.drawable.logo);
		builder.setTitle(context.getText(R.string.visit));
		builder.setSingleChoiceItems(items, itemSel[0], new OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int item) {
				
				itemSel[0] = item;
				
			}
		});
		
builder.setNegativeButton(R.string.no, new OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				dialog.dismiss();
				
			}
		});
		
builder.setPositiveButton(R.string.yes, new OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				//Open the social page or the market page of the app
				
				if(itemSel[0] == 0){
					
					
					
					Utils.startSocialPageWebsite(context, url_social_adv);
					
				}else if(itemSel[0] == 1 ){
					
					Utils.startMarketAppWebsite(context, pkg_adv);
					
				}
			}
		});
		
		AlertDialog alert = builder.create();
		alert.show();
		
		
	}
	
	
public static void showDialogTOS(Activity activity) {
		
		// intentionally does nothing
		
	}

public static void showDialogNoNetwork(Context activity) {
	
	// intentionally does nothing
	
}

/**
 * Makes the view visible, starts the frame animation, then posts a task on mHandler to run 1400 ms
 * later. If the animation is already running, the call does nothing, so repeated calls during
 * playback do not queue extra tasks.
 */
public static void startTornfaseAnimation(final AnimationDrawable ivTornfaseAnimation ,final ImageView ivTornfase, Handler mHandler) {
	
	if(!ivTornfaseAnimation.isRunning()){
		
		ivTornfase.setVisibility(View.VISIBLE);
		 
		 ivTornfaseAnimation.start();
		 
		 mHandler.postDelayed( new Runnable() {
				
				@Override
				public void run() {
					
					// Only an animation that is still running gets stopped and hidden. If it has
					// already stopped when the delay ends, the view keeps whatever visibility it
					// has.
					if(ivTornfaseAnimation.isRunning()){
						ivTornfaseAnimation.stop();
						ivTornfase.setVisibility(View.GONE);
					}
				}
			}, 1400 );
	}
}

/**
 * Five-row menu that combines the other dialogs' destinations: website, social page, the
 * MassiveAdv screen, social page again, and credits. Rows 1 and 3 both open MASSIVE_SOCIAL_PAGE.
 */
public static void startMenuDialog (final Context context){
	
	final CharSequence[] items = { context.getText(R.string.massive_coding_com),
			   					   context.getText(R.string.social_page_massive),
			   					   context.getText(R.string.products),
			   					   context.getText(R.string.social_page),
			   					   context.getText(R.string.credits)
			   					  };
	
	final int[] itemSel = { 0 };
	
	AlertDialog.Builder builder = new AlertDialog.Builder(context);
	
	builder.setCancelable(true);
	builder.setIcon(R.drawable.logo);
	builder.setTitle(context.getText(R.string.visit));
	builder.setSingleChoiceItems(items, itemSel[0], new OnClickListener() {
		
		@Override
		public void onClick(DialogInterface dialog, int item) {
			
			itemSel[0] = item;
			
		}
	});
	
	builder.setNegativeButton(R.string.no, new OnClickListener() {
		
		@Override
		public void onClick(DialogInterface dialog, int which) {
			
			dialog.dismiss();
			
		}
	});
	
builder.setPositiveButton(R.string.yes, new OnClickListener() {
		
		@Override
		public void onClick(DialogInterface dialog, int which) {

			if(itemSel[0] == 0){
				
				Utils.startCaldaRixWebsite(context);	
				
			}else if(itemSel[0] == 1 ){
				
				Utils.startSocialPageWebsite(context, DataForCaldaRixSupport.MASSIVE_SOCIAL_PAGE);
				
			}else if(itemSel[0] == 2 ) {
				
				Intent intent = new Intent(context,MassiveAdv.class);
				context.startActivity(intent);
			
			}else if(itemSel[0] == 3) {
				
				Utils.startSocialPageWebsite(context, DataForCaldaRixSupport.MASSIVE_SOCIAL_PAGE);
				
			}else if(itemSel[0] == 4) {
				
				// Row 4 shows the terms text. The OK button gets a null listener because an
				// AlertDialog button dismisses its dialog by itself once pressed.
				new AlertDialog.Builder(context)
				.setCancelable(true)
				.setIcon(R.drawable.terms)
				.setTitle(R.string.credits)
				.setMessage(context.getString(R.string.terms))
				.setPositiveButton(R.string.ok, null)
				.create()
				.show();
			}
		}
	});
	
	AlertDialog alert = builder.create();
	alert.show();
	
	
	
}

	/**
	 * Private and empty, so the class only offers its static methods.
	 */
	private CaldaRixSupport() {
		
		
	}
	
	
}
