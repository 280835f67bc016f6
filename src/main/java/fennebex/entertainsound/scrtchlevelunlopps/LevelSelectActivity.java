/*
 * Shows sixteen level buttons and marks each as locked or unlocked from string flags in the
 * private "pref" SharedPreferences file. A tap first shows a StartApp interstitial. Only the
 * interstitial's callbacks pick the next screen: an "unlock" count past the level's threshold
 * opens unloked with a "pos" extra. Otherwise a "lockN" of "1" or a matching "val" sets
 * ConstDataval.LevelVal and opens StartScratchActivity. onCreate binds the views, wires the
 * listeners, draws the lock images, then requests native ads and inflates the first result into
 * the nativeAdLayout container. onResume resets every lock key and "val" when "val" reads "17".
 */
package fennebex.entertainsound.scrtchlevelunlopps;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

/**
 * Keys read here are "unlock", "val" and "lock1" through "lock16", all stored as strings.
 * getpreferences turns a missing key into "0", so on a fresh install every key behaves as if it
 * held "0".
 */
public class LevelSelectActivity extends Activity {

	/**
	 * lvlN is level N's button. Its index ties it to the key "lockN", to the value N written to
	 * ConstDataval.LevelVal, and to the "pos" string N passed to unloked.
	 */
	ImageView lvl1, lvl2, lvl3, lvl4, lvl5, lvl6, lvl7, lvl8, lvl9, lvl10,
			lvl11, lvl12, lvl13, lvl14, lvl15, lvl16;
	Animation animation;
	SharedPreferences sharedPreferences;
	private RelativeLayout layout;
	/**
	 * Created with the activity as context when the instance is constructed. All sixteen click
	 * listeners call showAd on this one object, and no screen opens until one of its display
	 * callbacks runs.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);
	/**
	 * Loaded once in onCreate. onReceiveAd reads the fetched ads back from this same object
	 * through getNativeAds.
	 */
	private StartAppNativeAd startAppNativeAd = new StartAppNativeAd(this);
	/**
	 * Both callbacks add one child to the nativeAdLayout container: the inflated ad row on
	 * success, or an error TextView on failure.
	 */
	private AdEventListener nativeAdListener = new AdEventListener() {
		@Override
		public void onReceiveAd(Ad arg0) {
			// The request asks for five ads, but only the first entry of this list is ever
			// displayed.
			ArrayList<NativeAdDetails> ads = startAppNativeAd.getNativeAds(); // get
																				// NativeAds
																				// list
			// Get one of the ads
			NativeAdDetails ad = null;
			// An empty list leaves ad null, and the return below then skips all layout work, so
			// the container stays as it was.
			if (ads.size() > 0) {
				ad = ads.get(0);
			}
			if (ad == null) {
				return;
			}
			// The same container receives the inflated row and is later registered for
			// interaction.
			LinearLayout adView = findViewById(R.id.nativeAdLayout);

			// Inflating with attachToRoot false uses the container only for layout parameters, so
			// the addView call that follows is what actually attaches the row.
			LinearLayout nativeAdLayout = (LinearLayout) LayoutInflater.from(
					LevelSelectActivity.this).inflate(
					R.layout.adnative_startapp, adView, false);
			adView.addView(nativeAdLayout);
			// Set native ad details to the views
			TextView headline = nativeAdLayout
					.findViewById(R.id.texttitle);
			// Title and rating get fixed text prefixes. The bitmap set below is already available
			// because the request enabled automatic bitmap download.
			headline.setText("Title: " + ad.getTitle());
			TextView rating = nativeAdLayout
					.findViewById(R.id.textrating);
			rating.setText("Rating: " + ad.getRating());
			ImageView icon = nativeAdLayout
					.findViewById(R.id.imageView);
			icon.setImageBitmap(ad.getImageBitmap());
			// The whole container is registered, not just the inflated row, so any touch inside
			// the container counts for this ad.
			ad.registerViewForInteraction(adView); // Bind the view for
													// impression and click
													// events
		}

		@Override
		public void onFailedToReceiveAd(Ad arg0) {
			// On failure a TextView with a fixed error message goes into the same container in
			// place of the ad row.
			LinearLayout adView = findViewById(R.id.nativeAdLayout);
			TextView t = new TextView(LevelSelectActivity.this);
			t.setText("Error while loading Native Ad");
			adView.addView(t);
		}
	};

	/**
	 * Stores one string under key in the private "pref" file. commit writes synchronously and its
	 * boolean result is dropped, so a failed write goes unreported.
	 */
	private void SavePreferences(String key, String value) {
		SharedPreferences sharedPreferences = getSharedPreferences("pref",
				Context.MODE_PRIVATE); // save prefrence
		Editor editor = sharedPreferences.edit();
		editor.putString(key, value);
		editor.commit();
	}

	/**
	 * Reads from the same "pref" file that SavePreferences writes. A key never written yields "0",
	 * which the handlers read as locked, as an unlock count of zero, and as the starting "val".
	 */
	private String getpreferences(String key) {
		SharedPreferences sharedPreferences = getSharedPreferences("pref",
				Context.MODE_PRIVATE);
		return sharedPreferences.getString(key, "0");
	}

	/**
	 * Gives each of the sixteen buttons a listener with the same shape, varying only in level N,
	 * threshold N-1, key "lockN" and the "val" text it matches. Each listener also has two
	 * callbacks with identical bodies, so a rule change has to be made thirty-two times.
	 */
	private void setLevelListeners() {
		// Level 1 is the only level that compares "val" with "0" instead of its own number. So on
		// a fresh install, where every key reads "0", it is the one level that opens with lock
		// "0".
		lvl1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The choice of screen is made only inside this listener. adHidden and
				// adNotDisplayed share the same body, so either ad outcome leads to the same
				// screen.
				startAppAd.showAd(new AdDisplayListener() {
					@Override
					public void adHidden(Ad arg0) {
						// Level 1 trace: with "unlock" at "3", the text is not "0" and 3 > 0, so
						// unloked opens with pos "1". With "0" the text test fails, parseInt is
						// never reached, and the lock checks run. Any other value must be an
						// integer, or Integer.parseInt throws NumberFormatException.
						if (!getpreferences("unlock").equalsIgnoreCase("0")&& Integer.parseInt(getpreferences("unlock")) > 0) {
							Log.e("Unlock", getpreferences("unlock"));
							// pos is passed as a String extra. This branch does not call finish,
							// so the level list stays on the back stack, unlike the
							// StartScratchActivity branches.
							Intent unlokedIntent = new Intent(LevelSelectActivity.this, unloked.class);
							unlokedIntent.putExtra("pos", "1");
							startActivity(unlokedIntent);
						} else {if (getpreferences("lock1").equalsIgnoreCase("1")) {
								// The level number travels through the static
								// ConstDataval.LevelVal and is set before startActivity. Only the
								// "lock" flag goes into the intent itself.
								ConstDataval.LevelVal = 1;
								Intent intent = new Intent(
										LevelSelectActivity.this,
										StartScratchActivity.class);
								// This check runs before the "val" check. So a level whose lock
								// key is "1" always opens with lock "1", even when "val" also
								// matches.
								intent.putExtra("lock", "1");
								startActivity(intent);
								// finish removes the level list once the level screen has started.
								// Coming back later creates a new instance, whose onCreate redraws
								// the locks from preferences.
								finish();
							} else if (getpreferences("val").equalsIgnoreCase(
									"0")) {
								// Reached only when "lock1" is not "1" and "val" reads "0". If
								// neither check matches, the callback ends without starting any
								// screen, so the tap has no effect beyond the ad.
								ConstDataval.LevelVal = 1;
								Intent intent = new Intent(
										LevelSelectActivity.this,
										StartScratchActivity.class);
								intent.putExtra("lock", "0");
								startActivity(intent);
								finish();
							}
						}
					}

					@Override
					public void adNotDisplayed(Ad ad) {
						// Repeats the adHidden decision for the case where no interstitial
						// appears. With "unlock", "lock1" and "val" all at "0", this opens level 1
						// with lock "0".
						if (!getpreferences("unlock")
								.equalsIgnoreCase("0")&& Integer.parseInt(getpreferences("unlock")) > 0) {
							Log.e("Unlock", getpreferences("unlock"));
							Intent unlokedIntent = new Intent(LevelSelectActivity.this, unloked.class);
							unlokedIntent.putExtra("pos", "1");
							startActivity(unlokedIntent);
						} else {
							if (getpreferences("lock1").equalsIgnoreCase("1")) {
								ConstDataval.LevelVal = 1;
								Intent intent = new Intent(
										LevelSelectActivity.this,
										StartScratchActivity.class);
								intent.putExtra("lock", "1");
								startActivity(intent);
								finish();
							} else if (getpreferences("val").equalsIgnoreCase(
									"0")) {
								ConstDataval.LevelVal = 1;
								Intent intent = new Intent(
										LevelSelectActivity.this,
										StartScratchActivity.class);
								intent.putExtra("lock", "0");
								startActivity(intent);
								finish();
							}
						}
					}

					@Override
					public void adClicked(Ad arg0) {
					}

					@Override
					public void adDisplayed(Ad arg0) {
					}
				});
			}
		});
		// Level 2 uses threshold 1, key "lock2", and a "val" match of "2".
		lvl2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startAppAd.showAd(new AdDisplayListener() {
					@Override
					public void adHidden(Ad arg0) {
						// Trace: "unlock" of "2" gives 2 > 1, so unloked opens with pos "2". "1"
						// fails the text test without parsing. "0" passes the text test, but 0 > 1
						// is false, so the lock checks decide.
						if (!getpreferences("unlock") .equalsIgnoreCase("1")&& Integer.parseInt(getpreferences("unlock")) > 1) {
							Log.e("Unlock", getpreferences("unlock"));
							Intent unlokedIntent = new Intent(LevelSelectActivity.this, unloked.class);
							unlokedIntent.putExtra("pos", "2");
							startActivity(unlokedIntent);
						} else {if (getpreferences("lock2").equalsIgnoreCase("1")) {
								// "lock2" reads "1", so LevelVal becomes 2 and the intent carries
								// lock "1".
								ConstDataval.LevelVal = 2;
								Intent intent = new Intent(
										LevelSelectActivity.this,
										StartScratchActivity.class);
								intent.putExtra("lock", "1");
								startActivity(intent);
								finish();
							} else if (getpreferences("val").equalsIgnoreCase("2")) {
								// With "lock2" unset, level 2 opens only when the stored "val" is
								// exactly "2"; "0" or "1" leaves the tap without effect.
								ConstDataval.LevelVal = 2;
								Intent intent = new Intent(
										LevelSelectActivity.this,
										StartScratchActivity.class);
								intent.putExtra("lock", "0");
								startActivity(intent);
								finish();
							}
						}
					}
					@Override
					public void adNotDisplayed(Ad ad) {
						// The not-displayed path repeats the threshold-1 test, so whether an ad
						// appeared never changes which screen opens.
						if (!getpreferences("unlock") .equalsIgnoreCase("1")&& Integer.parseInt(getpreferences("unlock")) > 1) {
							Log.e("Unlock", getpreferences("unlock"));
							Intent unlokedIntent = new Intent(LevelSelectActivity.this, unloked.class);
							unlokedIntent.putExtra("pos", "2");
							startActivity(unlokedIntent);
						} else {
							if (getpreferences("lock2").equalsIgnoreCase("1")) {
								ConstDataval.LevelVal = 2;
								Intent intent = new Intent(
										LevelSelectActivity.this,
										StartScratchActivity.class);
								intent.putExtra("lock", "1");
								startActivity(intent);
								finish();
							} else if (getpreferences("val").equalsIgnoreCase(
									"2")) {
								ConstDataval.LevelVal = 2;
								Intent intent = new Intent(
										LevelSelectActivity.this,
										StartScratchActivity.class);
								intent.putExtra("lock", "0");
								startActivity(intent);
								finish();
							}
						}
					}
					@Override
					public void adClicked(Ad arg0) {
					}
					@Override
					public void adDisplayed(Ad arg0) {
					}
				});
			}
		});
		// Level 3 uses threshold 2, key "lock3", and a "val" match of "3".
		lvl3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startAppAd.showAd(new AdDisplayListener() {
					@Override
					public void adHidden(Ad arg0) {
						// The threshold is compared numerically: "10" parses to 10 > 2 and opens
						// unloked with pos "3", even though "10" sorts before "2" as text. Exactly
						// "2" skips the parse.
						if (!getpreferences("unlock").equalsIgnoreCase("2")&& Integer.parseInt(getpreferences("unlock")) > 2) {
							Log.e("Unlock", getpreferences("unlock"));
							Intent unlokedIntent = new Intent(LevelSelectActivity.this, unloked.class);
							unlokedIntent.putExtra("pos", "3");
							startActivity(unlokedIntent);
						} else {if (getpreferences("lock3").equalsIgnoreCase("1")) {
								// Marked in "lock3", so LevelVal is 3 and the flag passed on is
								// "1".
								ConstDataval.LevelVal = 3;
								Intent intent = new Intent(
										LevelSelectActivity.this,
										StartScratchActivity.class);
								intent.putExtra("lock", "1");
								startActivity(intent);
								finish();
							} else if (getpreferences("val").equalsIgnoreCase("3")) {
								// Fallback for level 3: a "val" of "3" opens it with lock "0".
								ConstDataval.LevelVal = 3;
								Intent intent = new Intent(
										LevelSelectActivity.this,
										StartScratchActivity.class);
								intent.putExtra("lock", "0");
								startActivity(intent);
								finish();
							}
						}
					}
					@Override
					public void adNotDisplayed(Ad arg0) {
						// Same threshold-2 decision for the case where no interstitial was shown.
						if (!getpreferences("unlock") .equalsIgnoreCase("2")&& Integer.parseInt(getpreferences("unlock")) > 2) {
							Log.e("Unlock", getpreferences("unlock"));
							Intent unlokedIntent = new Intent(LevelSelectActivity.this, unloked.class);
							unlokedIntent.putExtra("pos", "3");
							startActivity(unlokedIntent);
						} else {if (getpreferences("lock3").equalsIgnoreCase(
									"1")) {
								ConstDataval.LevelVal = 3;
								Intent intent = new Intent(
										LevelSelectActivity.this,
										StartScratchActivity.class);
								intent.putExtra("lock", "1");
								startActivity(intent);
								finish();
							} else if (getpreferences("val").equalsIgnoreCase(
									"3")) {
								ConstDataval.LevelVal = 3;
								Intent intent = new Intent(
										LevelSelectActivity.this,
										StartScratchActivity.class);
								intent.putExtra("lock", "0");
								startActivity(intent);
								finish();
							}
						}
					}

					@Override
					public void adClicked(Ad arg0) {
					}

					@Override
					public void adDisplayed(Ad arg0) {
					}
				});
			}
		});
		// Level 4 uses threshold 3, key "lock4", and a "val" match of "4".
		lvl4.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startAppAd.showAd(new AdDisplayListener() {
					@Override
					public void adHidden(Ad arg0) {
						// "unlock" at "3" goes to the lock checks without parsing. At "4", 4 > 3
						// opens unloked with pos "4".
						if (!getpreferences("unlock") .equalsIgnoreCase("3")&& Integer.parseInt(getpreferences("unlock")) > 3) {
							Log.e("Unlock", getpreferences("unlock"));
							Intent unlokedIntent = new Intent(LevelSelectActivity.this, unloked.class);
							unlokedIntent.putExtra("pos", "4");
							startActivity(unlokedIntent);
						} else {if (getpreferences("lock4").equalsIgnoreCase("1")) {
								// "lock4" of "1" takes precedence over any "val" and sends lock
								// "1" with LevelVal 4.
								ConstDataval.LevelVal = 4;
								Intent intent = new Intent(
										LevelSelectActivity.this,
										StartScratchActivity.class);
								intent.putExtra("lock", "1");
								startActivity(intent);
								finish();
							} else if (getpreferences("val").equalsIgnoreCase("4")) {
								// Text comparison: "val" must be "4" exactly, ignoring case, which
								// has no effect on digits.
								ConstDataval.LevelVal = 4;
								Intent intent = new Intent(
										LevelSelectActivity.this,
										StartScratchActivity.class);
								intent.putExtra("lock", "0");
								startActivity(intent);
								finish();
							}
						}
					}
					@Override
					public void adNotDisplayed(Ad ad) {
						// The no-ad path applies the same threshold-3 rule as adHidden.
						if (!getpreferences("unlock").equalsIgnoreCase("3")&& Integer.parseInt(getpreferences("unlock")) > 3) {
							Log.e("Unlock", getpreferences("unlock"));
							Intent unlokedIntent = new Intent(LevelSelectActivity.this, unloked.class);
							unlokedIntent.putExtra("pos", "4");
							startActivity(unlokedIntent);
						} else {
						if (getpreferences("lock4").equalsIgnoreCase("1")) {
								ConstDataval.LevelVal = 4;
								Intent intent = new Intent(
										LevelSelectActivity.this,
										StartScratchActivity.class);
								intent.putExtra("lock", "1");
								startActivity(intent);
								finish();
							} else if (getpreferences("val").equalsIgnoreCase("4")) {
								ConstDataval.LevelVal = 4;
								Intent intent = new Intent(
										LevelSelectActivity.this,
										StartScratchActivity.class);
								intent.putExtra("lock", "0");
								startActivity(intent);
								finish();
							}
						}
					}
					@Override
					public void adClicked(Ad arg0) {
					}
					@Override
					public void adDisplayed(Ad arg0) {
					}
				});
			}
		});
		// Level 5 uses threshold 4, key "lock5", and a "val" match of "5".
		lvl5.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startAppAd.showAd(new AdDisplayListener() {
					@Override
					public void adHidden(Ad arg0) {
						// Text and number are checked separately. "04" passes the text test
						// because it is not "4", but parses to 4, and 4 > 4 is false, so the lock
						// checks still run.
						if (!getpreferences("unlock").equalsIgnoreCase("4") && Integer.parseInt(getpreferences("unlock")) > 4) {
							Log.e("Unlock", getpreferences("unlock"));
							Intent unlokedIntent = new Intent(LevelSelectActivity.this, unloked.class);
							unlokedIntent.putExtra("pos", "5");
							startActivity(unlokedIntent);
						} else {if (getpreferences("lock5").equalsIgnoreCase(
									"1")) {
								// Level 5 marked in "lock5": LevelVal 5 and lock "1".
								ConstDataval.LevelVal = 5;
								Intent intent = new Intent(
										LevelSelectActivity.this,
										StartScratchActivity.class);
								intent.putExtra("lock", "1");
								startActivity(intent);
								finish();
							} else if (getpreferences("val").equalsIgnoreCase("5")) {
								// Only a "val" of "5" opens level 5 with lock "0" when its lock
								// key is not "1".
								ConstDataval.LevelVal = 5;
								Intent intent = new Intent(
										LevelSelectActivity.this,
										StartScratchActivity.class);
								intent.putExtra("lock", "0");
								startActivity(intent);
								finish();
							}
						}
					}
					@Override
					public void adNotDisplayed(Ad arg0) {
						// Mirrors adHidden, so level 5 behaves the same with or without an
						// interstitial.
						if (!getpreferences("unlock").equalsIgnoreCase("4") && Integer.parseInt(getpreferences("unlock")) > 4) {
							Log.e("Unlock", getpreferences("unlock"));
							Intent unlokedIntent = new Intent(LevelSelectActivity.this, unloked.class);
							unlokedIntent.putExtra("pos", "5");
							startActivity(unlokedIntent);
						} else {if (getpreferences("lock5").equalsIgnoreCase(
									"1")) {
								ConstDataval.LevelVal = 5;
								Intent intent = new Intent(
										LevelSelectActivity.this,
										StartScratchActivity.class);
								intent.putExtra("lock", "1");
								startActivity(intent);
								finish();
							} else if (getpreferences("val").equalsIgnoreCase("5")) {
								ConstDataval.LevelVal = 5;
								Intent intent = new Intent(
										LevelSelectActivity.this,
										StartScratchActivity.class);
								intent.putExtra("lock", "0");
								startActivity(intent);
								finish();
							}
						}
					}
					@Override
					public void adClicked(Ad arg0) {
					}
					@Override
					public void adDisplayed(Ad arg0) {
					}
				});
			}
		});
		// Level 6 uses threshold 5, key "lock6", and a "val" match of "6".
		lvl6.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startAppAd.showAd(new AdDisplayListener() {
					@Override
					public void adHidden(Ad arg0) {
						// "unlock" must parse above 5, so "6" or more opens unloked with pos "6";
						// "5" and below fall through.
						if (!getpreferences("unlock").equalsIgnoreCase("5") && Integer.parseInt(getpreferences("unlock")) > 5) {
							Log.e("Unlock", getpreferences("unlock"));
							Intent unlokedIntent = new Intent(LevelSelectActivity.this, unloked.class);
							unlokedIntent.putExtra("pos", "6");
							startActivity(unlokedIntent);
						} else {if (getpreferences("lock6").equalsIgnoreCase("1")) {
								// lock "1" is forwarded when "lock6" reads "1".
								ConstDataval.LevelVal = 6;
								Intent intent = new Intent(LevelSelectActivity.this,
										StartScratchActivity.class);
								intent.putExtra("lock", "1");
								startActivity(intent);
								finish();
							} else if (getpreferences("val").equalsIgnoreCase("6")) {
								// A "val" of "6" opens level 6 with lock "0". Anything else ends
								// the callback with no navigation.
								ConstDataval.LevelVal = 6;
								Intent intent = new Intent(
										LevelSelectActivity.this,
										StartScratchActivity.class);
								intent.putExtra("lock", "0");
								startActivity(intent);
								finish();
							}
						}
					}
					@Override
					public void adNotDisplayed(Ad arg0) {
						// Same threshold-5 rule for when the ad is not displayed.
						if (!getpreferences("unlock").equalsIgnoreCase("5") && Integer.parseInt(getpreferences("unlock")) > 5) {
							Log.e("Unlock", getpreferences("unlock"));
							Intent unlokedIntent = new Intent(LevelSelectActivity.this, unloked.class);
							unlokedIntent.putExtra("pos", "6");
							startActivity(unlokedIntent);
						} else {if (getpreferences("lock6").equalsIgnoreCase(
									"1")) {
								ConstDataval.LevelVal = 6;
								Intent intent = new Intent(
										LevelSelectActivity.this,
										StartScratchActivity.class);
								intent.putExtra("lock", "1");
								startActivity(intent);
								finish();
							} else if (getpreferences("val").equalsIgnoreCase("6")) {
								ConstDataval.LevelVal = 6;
								Intent intent = new Intent(
										LevelSelectActivity.this,
										StartScratchActivity.class);
								intent.putExtra("lock", "0");
								startActivity(intent);
								finish();
							}
						}
					}
					@Override
					public void adClicked(Ad arg0) {
					}
					@Override
					public void adDisplayed(Ad arg0) {
					}
				});
			}
		});
		// Level 7 uses threshold 6, key "lock7", and a "val" match of "7".
		lvl7.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startAppAd.showAd(new AdDisplayListener() {
					@Override
					public void adHidden(Ad arg0) {
						// For "unlock" at "7", 7 > 6 opens unloked with pos "7". The log line
						// records the raw stored text before the intent is built.
						if(!getpreferences("unlock").equalsIgnoreCase("6")
								&& Integer.parseInt(getpreferences("unlock"))> 6) {
								Log.e("Unlock", getpreferences("unlock"));
								Intent unlokedIntent = new Intent(LevelSelectActivity.this, unloked.class);
								unlokedIntent.putExtra("pos", "7");
								startActivity(unlokedIntent);
						} else {
							if (getpreferences("lock7").equalsIgnoreCase("1")) {
								// LevelVal 7 with lock "1" when "lock7" reads "1".
								ConstDataval.LevelVal = 7;
								Intent intent = new Intent(
										LevelSelectActivity.this,
										StartScratchActivity.class);
								intent.putExtra("lock", "1");
								startActivity(intent);
								finish();
							} else if (getpreferences("val").equalsIgnoreCase("7")) {
								// The "val" match for level 7 is the text "7".
								ConstDataval.LevelVal = 7;
								Intent intent = new Intent(
										LevelSelectActivity.this,
										StartScratchActivity.class);
								intent.putExtra("lock", "0");
								startActivity(intent);
								finish();
							}
						}
					}
					// No-ad path for level 7, with the same threshold-6 test as adHidden.
					@Override
					public void adNotDisplayed(Ad arg0) {if (!getpreferences("unlock").equalsIgnoreCase("6")&& Integer.parseInt(getpreferences("unlock")) > 6) {
								Log.e("Unlock", getpreferences("unlock"));
								Intent unlokedIntent = new Intent(LevelSelectActivity.this, unloked.class);
								unlokedIntent.putExtra("pos", "7");
								startActivity(unlokedIntent);
							} else {
							if (getpreferences("lock7").equalsIgnoreCase("1")) {
								ConstDataval.LevelVal = 7;
								Intent intent = new Intent(
										LevelSelectActivity.this,
										StartScratchActivity.class);
								intent.putExtra("lock", "1");
								startActivity(intent);
								finish();
							} else if (getpreferences("val").equalsIgnoreCase(
									"7")) {
								ConstDataval.LevelVal = 7;
								Intent intent = new Intent(
										LevelSelectActivity.this,
										StartScratchActivity.class);
								intent.putExtra("lock", "0");
								startActivity(intent);
								finish();
							}
						}
					}

					@Override
					public void adClicked(Ad arg0) {
					}

					@Override
					public void adDisplayed(Ad arg0) {
					}
				});
			}
		});
		// Level 8 uses threshold 7, key "lock8", and a "val" match of "8".
		lvl8.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startAppAd.showAd(new AdDisplayListener() {
					@Override
					public void adHidden(Ad arg0) {
						// "unlock" of "8" or more, as an integer, opens unloked with pos "8".
						// Exactly "7" is rejected by the text test alone.
						if(!getpreferences("unlock").equalsIgnoreCase("7")
								&& Integer.parseInt(getpreferences("unlock"))> 7) {
								Log.e("Unlock", getpreferences("unlock"));
								Intent unlokedIntent = new Intent(LevelSelectActivity.this, unloked.class);
								unlokedIntent.putExtra("pos", "8");
								startActivity(unlokedIntent);
						}else {
						if (getpreferences("lock8").equalsIgnoreCase("1")) {
								// "lock8" set to "1" opens level 8 with lock "1".
								ConstDataval.LevelVal = 8;
								Intent intent = new Intent(
										LevelSelectActivity.this,
										StartScratchActivity.class);
								intent.putExtra("lock", "1");
								startActivity(intent);
								finish();
							} else if (getpreferences("val").equalsIgnoreCase(
									"8")) {
								// Without the lock key, a "val" of "8" is required.
								ConstDataval.LevelVal = 8;
								Intent intent = new Intent(
										LevelSelectActivity.this,
										StartScratchActivity.class);
								intent.putExtra("lock", "0");
								startActivity(intent);
								finish();
							}
						}
					}

					@Override
					public void adNotDisplayed(Ad arg0) {
						// Repeats the threshold-7 decision when no ad appears.
						if (!getpreferences("unlock").equalsIgnoreCase("7")&& Integer.parseInt(getpreferences("unlock")) > 7) {
							Log.e("Unlock", getpreferences("unlock"));
							Intent unlokedIntent = new Intent(LevelSelectActivity.this, unloked.class);
							unlokedIntent.putExtra("pos", "8");
							startActivity(unlokedIntent);
						} else {
							if (getpreferences("lock8").equalsIgnoreCase("1")) {
								ConstDataval.LevelVal = 8;
								Intent intent = new Intent(
										LevelSelectActivity.this,
										StartScratchActivity.class);
								intent.putExtra("lock", "1");
								startActivity(intent);
								finish();
							} else if (getpreferences("val").equalsIgnoreCase(
									"8")) {
								ConstDataval.LevelVal = 8;
								Intent intent = new Intent(
										LevelSelectActivity.this,
										StartScratchActivity.class);
								intent.putExtra("lock", "0");
								startActivity(intent);
								finish();
							}
						}
					}

					@Override
					public void adClicked(Ad arg0) {
					}

					@Override
					public void adDisplayed(Ad arg0) {
					}
				});
			}
		});
		// Level 9 uses threshold 8, key "lock9", and a "val" match of "9".
		lvl9.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startAppAd.showAd(new AdDisplayListener() {

					@Override
					public void adHidden(Ad arg0) {
						// Example: "unlock" at "12" gives 12 > 8 and opens unloked with pos "9";
						// "8" falls through without parsing.
						if (!getpreferences("unlock").equalsIgnoreCase("8")&& Integer.parseInt(getpreferences("unlock")) > 8) {
							Log.e("Unlock", getpreferences("unlock"));
							Intent unlokedIntent = new Intent(LevelSelectActivity.this, unloked.class);
							unlokedIntent.putExtra("pos", "9");
							startActivity(unlokedIntent);

						} else {
							if (getpreferences("lock9").equalsIgnoreCase("1")) {
								// LevelVal 9 and lock "1" when "lock9" reads "1".
								ConstDataval.LevelVal = 9;
								Intent intent = new Intent(
										LevelSelectActivity.this,
										StartScratchActivity.class);
								intent.putExtra("lock", "1");
								startActivity(intent);
								finish();
							} else if (getpreferences("val").equalsIgnoreCase(
									"9")) {
								// A "val" of "9" opens level 9 with the lock flag "0".
								ConstDataval.LevelVal = 9;
								Intent intent = new Intent(
										LevelSelectActivity.this,
										StartScratchActivity.class);
								intent.putExtra(
										"lock", "0");
								startActivity(intent);
								finish();
							}
						}
					}

					@Override
					public void adNotDisplayed(Ad arg0) {
						// The no-ad path gives level 9 the same outcome as adHidden.
						if (!getpreferences("unlock").equalsIgnoreCase("8") && Integer.parseInt(getpreferences("unlock")) > 8) {
							Log.e("Unlock", getpreferences("unlock"));
							Intent unlokedIntent = new Intent(LevelSelectActivity.this, unloked.class);
							unlokedIntent.putExtra("pos", "9");
							startActivity(unlokedIntent);
						} else {
							if (getpreferences("lock9").equalsIgnoreCase("1")) {
								ConstDataval.LevelVal = 9;
								Intent intent = new Intent(
										LevelSelectActivity.this,
										StartScratchActivity.class);
								intent.putExtra(
										"lock", "1");
								startActivity(intent);
								finish();
							} else if (getpreferences("val").equalsIgnoreCase(
									"9")) {
								ConstDataval.LevelVal = 9;
								Intent intent = new Intent(
										LevelSelectActivity.this,
										StartScratchActivity.class);
								intent.putExtra(
										"lock", "0");
								startActivity(intent);
								finish();
							}
						}
					}

					@Override
					public void adClicked(Ad arg0) {
					}

					@Override
					public void adDisplayed(Ad arg0) {
					}
				});
			}
		});
		// Level 10 uses threshold 9, key "lock10", and the first two-digit "val" match, "10".
		lvl10.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startAppAd.showAd(new AdDisplayListener() {

					@Override
					public void adHidden(Ad arg0) {
						// "10" is not "9" and 10 > 9, so unloked opens with pos "10". A stored "9"
						// stops at the text test.
						if (!getpreferences("unlock").equalsIgnoreCase("9")
								&& Integer.parseInt(getpreferences("unlock")) > 9) {
							Log.e("Unlock", getpreferences("unlock"));
							Intent unlokedIntent = new Intent(LevelSelectActivity.this,unloked.class);
							unlokedIntent.putExtra("pos", "10");
							startActivity(unlokedIntent);

						} else {
							// "lock10" of "1" forwards lock "1" with LevelVal 10.
							if (getpreferences("lock10").equalsIgnoreCase("1")) {
								ConstDataval.LevelVal 
								= 10;
								Intent intent = new Intent(LevelSelectActivity.this,StartScratchActivity.class);
								intent.putExtra("lock", "1");
								startActivity(intent);
								finish();
							} else if (getpreferences("val").equalsIgnoreCase("10")) {
								// "val" is compared as text, so "010" would not match here even
								// though it has the same numeric value.
								ConstDataval.LevelVal = 10;
								Intent intent = new Intent(LevelSelectActivity.this,StartScratchActivity.class);
								intent.putExtra("lock", "0");
								startActivity(intent);
								finish();
							}
						}
					}

					@Override
					public void adNotDisplayed(Ad arg0) {
						// Same threshold-9 decision used when no ad is displayed.
						if (!getpreferences("unlock").equalsIgnoreCase("9")&& Integer.parseInt(getpreferences("unlock")) > 9) {
							Log.e("Unlock", getpreferences("unlock"));
							Intent unlokedIntent = new Intent(LevelSelectActivity.this, unloked.class);
							unlokedIntent.putExtra("pos", "10");
							startActivity(unlokedIntent);

						} else {
							if (getpreferences("lock10").equalsIgnoreCase("1")) {
								ConstDataval.LevelVal = 10;
								Intent intent = new Intent(
										LevelSelectActivity.this,
										StartScratchActivity.class);
								intent.putExtra("lock", "1");
								startActivity(intent);
								finish();
							} else if (getpreferences("val").equalsIgnoreCase(
									"10")) {
								ConstDataval.LevelVal = 10;
								Intent intent = new Intent(
										LevelSelectActivity.this,
										StartScratchActivity.class);
								intent.putExtra(
										"lock", "0");
								startActivity(intent);
								finish();
							}
						}
					}

					@Override
					public void adClicked(Ad arg0) {
					}

					@Override
					public void adDisplayed(Ad arg0) {
					}
				});
			}
		});
		// Level 11 uses threshold 10, key "lock11", and a "val" match of "11".
		lvl11.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startAppAd.showAd(new AdDisplayListener() {

					@Override
					public void adHidden(Ad arg0) {
						// "unlock" has to parse above 10: "11" opens unloked with pos "11", while
						// "10" is rejected by the text test and "3" by the numeric one.
						if (!getpreferences("unlock").equalsIgnoreCase("10") && Integer.parseInt(getpreferences("unlock")) > 10) {
							Log.e("Unlock", getpreferences("unlock"));
							Intent unlokedIntent = new Intent(LevelSelectActivity.this, unloked.class);
							unlokedIntent.putExtra("pos", "11");
							startActivity(unlokedIntent);

						} else {
							if (getpreferences("lock11").equalsIgnoreCase("1")) {
								// Lock key set: LevelVal 11 and lock "1".
								ConstDataval.LevelVal = 11;
								Intent intent = new Intent(LevelSelectActivity.this,StartScratchActivity.class);
								intent.putExtra("lock", "1");
								startActivity(intent);
								finish();
							} else if (getpreferences("val").equalsIgnoreCase("11")) {
								// Fallback: a "val" of "11" opens level 11 with lock "0".
								ConstDataval.LevelVal = 11;
								Intent intent = new Intent(LevelSelectActivity.this,StartScratchActivity.class);
								intent.putExtra("lock", "0");
								startActivity(intent);
								finish();
							}
						}
					}

					@Override
					public void adNotDisplayed(Ad arg0) {
						// Mirror of adHidden for level 11 when no interstitial was shown.
						if (!getpreferences("unlock").equalsIgnoreCase("10") && Integer.parseInt(getpreferences("unlock")) > 10) {
							Log.e("Unlock", getpreferences("unlock"));
							Intent unlokedIntent = new Intent(LevelSelectActivity.this, unloked.class);
							unlokedIntent.putExtra("pos", "11");
							startActivity(unlokedIntent);

						} else {
							if (getpreferences("lock11")
									.equalsIgnoreCase("1")) {
								ConstDataval.LevelVal = 11;
								Intent intent = new Intent(
										LevelSelectActivity.this,
										StartScratchActivity.class);
								intent.putExtra("lock", "1");
								startActivity(intent);
								finish();
							} else if (getpreferences("val").equalsIgnoreCase(
									"11")) {
								ConstDataval.LevelVal = 11;
								Intent intent = new Intent(LevelSelectActivity.this,StartScratchActivity.class);
								intent.putExtra(
										"lock", "0");
								startActivity(intent);
								finish();
							}
						}
					}

					@Override
					public void adClicked(Ad arg0) {
					}

					@Override
					public void adDisplayed(Ad arg0) {
					}
				});
			}
		});
		// Level 12 uses threshold 11, key "lock12", and a "val" match of "12".
		lvl12.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startAppAd.showAd(new AdDisplayListener() {

					@Override
					public void adHidden(Ad arg0) {
						// For "unlock" at "12", 12 > 11 opens unloked with pos "12". At "11" the
						// lock checks decide.
						if (!getpreferences("unlock").equalsIgnoreCase("11")&& Integer.parseInt(getpreferences("unlock")) > 11) {
							Log.e("Unlock", getpreferences("unlock"));
							Intent unlokedIntent = new Intent(LevelSelectActivity.this, unloked.class);
							unlokedIntent.putExtra("pos", "12");
							startActivity(unlokedIntent);
						} else {if (getpreferences("lock12").equalsIgnoreCase(
									"1")) {
								// "lock12" of "1" opens level 12 with lock "1".
								ConstDataval.LevelVal = 12;
								Intent intent = new Intent(LevelSelectActivity.this,StartScratchActivity.class);
								intent.putExtra("lock", "1");
								startActivity(intent);
								finish();
							} else if (getpreferences("val")
									.equalsIgnoreCase("12")) {
								// A "val" of "12" opens level 12 with lock "0"; any other value
								// leaves the tap with no navigation.
								ConstDataval.LevelVal = 12;
								Intent intent = new Intent(LevelSelectActivity.this,StartScratchActivity.class);
								intent.putExtra(
										"lock", "0");
								startActivity(intent);
								finish();
							}
						}
					}

					@Override
					public void adNotDisplayed(Ad arg0) {
						// Threshold-11 rule repeated for the not-displayed case.
						if (!getpreferences("unlock").equalsIgnoreCase("11")&& Integer.parseInt(getpreferences("unlock")) > 11) {
							Log.e("Unlock", getpreferences("unlock"));
							Intent unlokedIntent = new Intent(LevelSelectActivity.this, unloked.class);
							unlokedIntent.putExtra("pos", "12");
							startActivity(unlokedIntent);
						} else {
							if (getpreferences("lock12").equalsIgnoreCase("1")) {
								ConstDataval.LevelVal = 12;
								Intent intent = new Intent(LevelSelectActivity.this,
										StartScratchActivity.class);
								intent.putExtra("lock", "1");
								startActivity(intent);
								finish();
							} else if (getpreferences("val").equalsIgnoreCase("12")) {
								ConstDataval.LevelVal = 12;
								Intent intent = new Intent(LevelSelectActivity.this,StartScratchActivity.class);
								intent.putExtra("lock", "0");
								startActivity(intent);
								finish();
							}
						}
					}

					@Override
					public void adClicked(Ad arg0) {
					}

					@Override
					public void adDisplayed(Ad arg0) {
					}
				});
			}
		});
		// Level 13 uses threshold 12, key "lock13", and a "val" match of "13".
		lvl13.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startAppAd.showAd(new AdDisplayListener() {

					@Override
					public void adHidden(Ad arg0) {
						// Any "unlock" that parses above 12 opens unloked with pos "13"; "12"
						// skips parsing.
						if (!getpreferences("unlock").equalsIgnoreCase("12") && Integer.parseInt(getpreferences("unlock")) > 12) {
							Log.e("Unlock", getpreferences("unlock"));
							Intent unlokedIntent = new Intent(LevelSelectActivity.this,unloked.class);
							unlokedIntent.putExtra("pos", "13");
							startActivity(unlokedIntent);

						} else {
							if (getpreferences("lock13").equalsIgnoreCase("1")) {
								// "lock13" of "1" passes lock "1" with LevelVal 13.
								ConstDataval.LevelVal = 13;
								Intent intent = new Intent(LevelSelectActivity.this,StartScratchActivity.class);
								intent.putExtra("lock", "1");
								startActivity(intent);
								finish();
							} else if (getpreferences("val").equalsIgnoreCase("13")) {
								// Only a "val" of "13" opens level 13 with lock "0".
								ConstDataval.LevelVal = 13;
								Intent intent = new Intent(LevelSelectActivity.this,StartScratchActivity.class);
								intent.putExtra("lock", "0");
								startActivity(intent);
								finish();
							}
						}
					}

					@Override
					public void adNotDisplayed(Ad arg0) {
						// The same level 13 decision when no interstitial could be shown.
						if (!getpreferences("unlock").equalsIgnoreCase("12")&& Integer.parseInt(getpreferences("unlock")) > 12) {
							Log.e("Unlock", getpreferences("unlock"));
							Intent unlokedIntent = new Intent(LevelSelectActivity.this, unloked.class);
							unlokedIntent.putExtra("pos", "13");
							startActivity(unlokedIntent);

						} else {
							if (getpreferences("lock13").equalsIgnoreCase("1")) {
								ConstDataval.LevelVal = 13;
								Intent intent = new Intent(LevelSelectActivity.this,StartScratchActivity.class);
								intent.putExtra("lock", "1");
								startActivity(intent);
								finish();
							} else if (getpreferences("val").equalsIgnoreCase("13")) {
								ConstDataval.LevelVal = 13;
								Intent intent = new Intent(
										LevelSelectActivity.this,
										StartScratchActivity.class);
								intent.putExtra("lock", "0");
								startActivity(intent);
								finish();
							}
						}
					}

					@Override
					public void adClicked(Ad arg0) {
					}

					@Override
					public void adDisplayed(Ad arg0) {
					}
				});
			}
		});
		// Level 14 uses threshold 13, key "lock14", and a "val" match of "14".
		lvl14.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startAppAd.showAd(new AdDisplayListener() {
					
					@Override
					public void adHidden(Ad ad) {
						// For "unlock" at "14", 14 > 13 opens unloked with pos "14". At "13" the
						// string test fails first.
						if (!getpreferences("unlock").equalsIgnoreCase("13")
								&& Integer.parseInt(getpreferences("unlock")) > 13) {
							Log.e("Unlock", getpreferences("unlock"));
							Intent unlokedIntent = new Intent(LevelSelectActivity.this,
									unloked.class);
							unlokedIntent.putExtra("pos", "14");
							startActivity(unlokedIntent);

						} else {
							if (getpreferences("lock14").equalsIgnoreCase("1")) {
								// "lock14" of "1" forwards lock "1" with LevelVal 14.
								ConstDataval.LevelVal = 14;
								Intent intent = new Intent(
										LevelSelectActivity.this,
										StartScratchActivity.class);
								intent.putExtra("lock", "1");
								startActivity(intent);
								finish();
							} else if (getpreferences("val").equalsIgnoreCase(
									"14")) {
								// A "val" of "14" opens level 14 with lock "0".
								ConstDataval.LevelVal = 14;
								Intent intent = new Intent(
										LevelSelectActivity.this,
										StartScratchActivity.class);
								intent.putExtra("lock", "0");
								startActivity(intent);
								finish();

							}
						}
					}

					@Override
					public void adNotDisplayed(Ad ad) {
						// Repeats the threshold-13 test on the no-ad path.
						if (!getpreferences("unlock").equalsIgnoreCase("13") &&Integer.parseInt(getpreferences("unlock")) > 13) {
							Log.e("Unlock", getpreferences("unlock"));
							Intent unlokedIntent = new Intent(LevelSelectActivity.this, unloked.class);
							unlokedIntent.putExtra("pos", "14");
							startActivity(unlokedIntent);

						} else {
							if (getpreferences("lock14").equalsIgnoreCase("1")) {
								ConstDataval.LevelVal = 14;
								Intent intent = new Intent(
										LevelSelectActivity.this,
										StartScratchActivity.class);
								intent.putExtra("lock", "1");
								startActivity(intent);
								finish();
							} else if (getpreferences("val").equalsIgnoreCase("14")) {
								ConstDataval.LevelVal = 14;
								Intent intent = new Intent(
										LevelSelectActivity.this,
										StartScratchActivity.class);
								intent.putExtra("lock", "0");
								startActivity(intent);
								finish();
							}
						}
					}

					@Override
					public void adClicked(Ad ad) {
					}

					@Override
					public void adDisplayed(Ad ad) {
					}
				});
			}
		});
		// Level 15 uses threshold 14, key "lock15", and a "val" match of "15".
		lvl15.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startAppAd.showAd(new AdDisplayListener() {

					@Override
					public void adHidden(Ad ad) {
						// "unlock" must parse above 14, so "15" opens unloked with pos "15" and
						// "14" falls to the lock checks.
						if (!getpreferences("unlock").equalsIgnoreCase("14")&& Integer.parseInt(getpreferences("unlock")) > 14) {
							Log.e("Unlock", getpreferences("unlock"));
							Intent unlokedIntent = new Intent(LevelSelectActivity.this,unloked.class);
							unlokedIntent.putExtra("pos", "15");
							startActivity(unlokedIntent);
						} else {
							if (getpreferences("lock15").equalsIgnoreCase("1")) {
								// "lock15" of "1" opens level 15 with lock "1".
								ConstDataval.LevelVal = 15;
								Intent intent = new Intent(
										LevelSelectActivity.this,
										StartScratchActivity.class);
								intent.putExtra("lock", "1");
								startActivity(intent);
								finish();
							} else if (getpreferences("val").equalsIgnoreCase("15")) {
								// Fallback for level 15: a "val" of "15".
								ConstDataval.LevelVal = 15;
								Intent intent = new Intent(
										LevelSelectActivity.this,
										StartScratchActivity.class);
								intent.putExtra("lock", "0");
								startActivity(intent);
								finish();

							}
						}
					}

					@Override
					public void adNotDisplayed(Ad ad) {
						// Same level 15 decision when the ad is not displayed.
						if (!getpreferences("unlock").equalsIgnoreCase("14")
								&& Integer.parseInt(getpreferences("unlock")) > 14) {
							Log.e("Unlock", getpreferences("unlock"));
							Intent unlokedIntent = new Intent(LevelSelectActivity.this, unloked.class);
							unlokedIntent.putExtra("pos", "15");
							startActivity(unlokedIntent);

						} else {
							if (getpreferences("lock15").equalsIgnoreCase("1")) {
								ConstDataval.LevelVal = 15;
								Intent intent = new Intent(
										LevelSelectActivity.this,
										StartScratchActivity.class);
								intent.putExtra("lock", "1");
								startActivity(intent);
								finish();
							} else if (getpreferences("val").equalsIgnoreCase("15")) {
								ConstDataval.LevelVal = 15;
								Intent intent = new Intent(
										LevelSelectActivity.this,
										StartScratchActivity.class);
								intent.putExtra("lock", "0");
								startActivity(intent);
								finish();
							}
						}
					}

					@Override
					public void adClicked(Ad ad) {
					}

					@Override
					public void adDisplayed(Ad ad) {
					}
				});
			}
		});
		// Level 16, the last button, uses key "lock16" and a "val" match of "16".
		lvl16.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startAppAd.showAd(new AdDisplayListener() {

					@Override
					public void adHidden(Ad ad) {
						// Threshold 15: an "unlock" of 16 or more opens unloked with pos "16".
						if (!getpreferences("unlock").equalsIgnoreCase("15")&& Integer.parseInt(getpreferences("unlock")) > 15) {
							Log.e("Unlock", getpreferences("unlock"));
							Intent unlokedIntent = new Intent(LevelSelectActivity.this,unloked.class);
							unlokedIntent.putExtra("pos", "16");
							startActivity(unlokedIntent);
						} else {
							// "lock16" of "1" opens the last level with lock "1" and LevelVal 16.
							if (getpreferences("lock16").equalsIgnoreCase("1")) {
								ConstDataval.LevelVal = 16;
								Intent intent = new Intent(
										LevelSelectActivity.this,
										StartScratchActivity.class);
								intent.putExtra("lock", "1");
								startActivity(intent);
								finish();
							} else if (getpreferences("val").equalsIgnoreCase("16")) {
								// "16" is the highest "val" any handler matches. onResume acts on
								// "17", and no tap here ever matches that value.
								ConstDataval.LevelVal = 16;
								Intent intent = new Intent(
										LevelSelectActivity.this,
										StartScratchActivity.class);
								intent.putExtra("lock", "0");
								startActivity(intent);
								finish();

							}
						}
					}

					@Override
					public void adNotDisplayed(Ad ad) {
						// The no-ad path uses the same threshold 15, so an "unlock" of "16" or
						// more still opens unloked with pos "16".
						if (!getpreferences("unlock").equalsIgnoreCase("15")
								&& Integer.parseInt(getpreferences("unlock")) > 15) {
							Log.e("Unlock", getpreferences("unlock"));
							Intent unlokedIntent = new Intent(LevelSelectActivity.this, unloked.class);
							unlokedIntent.putExtra("pos", "16");
							startActivity(unlokedIntent);

						} else {
							if (getpreferences("lock16").equalsIgnoreCase("1")) {
								ConstDataval.LevelVal = 16;
								Intent intent = new Intent(
										LevelSelectActivity.this,
										StartScratchActivity.class);
								intent.putExtra("lock", "1");
								startActivity(intent);
								finish();
							} else if (getpreferences("val").equalsIgnoreCase("16")) {
								ConstDataval.LevelVal = 16;
								Intent intent = new Intent(
										LevelSelectActivity.this,
										StartScratchActivity.class);
								intent.putExtra("lock", "0");
								startActivity(intent);
								finish();
							}
						}
					}

					@Override
					public void adClicked(Ad ad) {
					}

					@Override
					public void adDisplayed(Ad ad) {
					}
				});
			}
		});
		
	}

	/**
	 * Shows each level as locked or unlocked from the saved preferences.
	 */
	public void showLevelLocks() {
		{
			// Level 1's button gets the unlock image without reading any key.
			lvl1.setBackgroundResource(R.drawable.unlock);
			if (getpreferences("lock1").equalsIgnoreCase("1")) {
				lvl2.setBackgroundResource(R.drawable.unlock);
			} else {
				lvl2.setBackgroundResource(R.drawable.lock);
			}
			if (getpreferences("lock2").equalsIgnoreCase("1")) {
				lvl2.setBackgroundResource(R.drawable.unlock);
			} else {
				lvl2.setBackgroundResource(R.drawable.lock);
			}
			// From here on, each button shows the unlock image only when its own key is exactly
			// "1". Any other value, including the "0" default, shows the lock image.
			if (getpreferences("lock3").equalsIgnoreCase("1")) {
				lvl3.setBackgroundResource(R.drawable.unlock);
			} else {
				lvl3.setBackgroundResource(R.drawable.lock);
			}
			if (getpreferences("lock4").equalsIgnoreCase("1")) {
				lvl4.setBackgroundResource(R.drawable.unlock);
			} else {
				lvl4.setBackgroundResource(R.drawable.lock);
			}
			if (getpreferences("lock5").equalsIgnoreCase("1")) {
				lvl5.setBackgroundResource(R.drawable.unlock);
			} else {
				lvl5.setBackgroundResource(R.drawable.lock);
			}
			if (getpreferences("lock6").equalsIgnoreCase("1")) {
				lvl6.setBackgroundResource(R.drawable.unlock);
			} else {
				lvl6.setBackgroundResource(R.drawable.lock);
			}
			if (getpreferences("lock7").equalsIgnoreCase("1")) {
				lvl7.setBackgroundResource(R.drawable.unlock);
			} else {
				lvl7.setBackgroundResource(R.drawable.lock);
			}
			if (getpreferences("lock8").equalsIgnoreCase("1")) {
				lvl8.setBackgroundResource(R.drawable.unlock);
			} else {
				lvl8.setBackgroundResource(R.drawable.lock);
			}
			if (getpreferences("lock9").equalsIgnoreCase("1")) {
				lvl9.setBackgroundResource(R.drawable.unlock);
			} else {
				lvl9.setBackgroundResource(R.drawable.lock);
			}
			if (getpreferences("lock10").equalsIgnoreCase("1")) {
				lvl10.setBackgroundResource(R.drawable.unlock);
			} else {
				lvl10.setBackgroundResource(R.drawable.lock);
			}
			if (getpreferences("lock11").equalsIgnoreCase("1")) {
				lvl11.setBackgroundResource(R.drawable.unlock);
			} else {
				lvl11.setBackgroundResource(R.drawable.lock);
			}
			if (getpreferences("lock12").equalsIgnoreCase("1")) {
				lvl12.setBackgroundResource(R.drawable.unlock);
			} else {
				lvl12.setBackgroundResource(R.drawable.lock);
			}
			if (getpreferences("lock13").equalsIgnoreCase("1")) {
				lvl13.setBackgroundResource(R.drawable.unlock);
			} else {
				lvl13.setBackgroundResource(R.drawable.lock);
			}
			if (getpreferences("lock14").equalsIgnoreCase("1")) {
				lvl14.setBackgroundResource(R.drawable.unlock);
			} else {
				lvl14.setBackgroundResource(R.drawable.lock);
			}
			if (getpreferences("lock15").equalsIgnoreCase("1")) {
				lvl15.setBackgroundResource(R.drawable.unlock);
			} else {
				lvl15.setBackgroundResource(R.drawable.lock);
			}
			// After onResume writes "0" to all sixteen keys and calls this method again, every
			// button except level 1's ends up with the lock image.
			if (getpreferences("lock16").equalsIgnoreCase("1")) {
				lvl16.setBackgroundResource(R.drawable.unlock);
			} else {
				lvl16.setBackgroundResource(R.drawable.lock);
			}
		}
	}

	/**
	 * The view lookups rely on setContentView having run first. The native ad callbacks also look
	 * up nativeAdLayout from this layout, so the load request is issued last.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_levelselection);
		animation = AnimationUtils.loadAnimation(this, R.anim.button_push);
		// The views are looked up after setContentView and before setLevelListeners() and
		// showLevelLocks(), since both of those use every view.
		lvl1 = findViewById(R.id.level1_lock);
		lvl2 = findViewById(R.id.level2_lock);
		lvl3 = findViewById(R.id.level3_lock);
		lvl4 = findViewById(R.id.level4_lock);
		lvl5 = findViewById(R.id.level5_lock);
		lvl6 = findViewById(R.id.level6_lock);
		lvl7 = findViewById(R.id.level7_lock);
		lvl8 = findViewById(R.id.level8_lock);
		lvl9 = findViewById(R.id.level9_lock);
		lvl10 = findViewById(R.id.level10_lock);
		lvl11 = findViewById(R.id.level11_lock);
		lvl12 = findViewById(R.id.level12_lock);
		lvl13 = findViewById(R.id.level13_lock);
		lvl14 = findViewById(R.id.level14_lock);
		lvl15 = findViewById(R.id.level15_lock);
		lvl16 = findViewById(R.id.level16_lock);
		// setLevelListeners() only attaches listeners, so it can run before the backgrounds are
		// set. Lock state is read again on each tap rather than stored here.
		setLevelListeners();
		// Draws the backgrounds from the keys as stored at creation. Afterwards they are redrawn
		// only by onResume, and only when it resets the keys.
		showLevelLocks();

		// Make a call to request the ads
		startAppNativeAd.loadAd(new NativeAdPreferences().setAdsNumber(5) // Load
																			// 5
																			// native
																			// ads
				.setAutoBitmapDownload(true) // Retrieve images as bitmaps
				.setPrimaryImageSize(2),
				nativeAdListener); // Listener for callbacks
	}

	// once every level has been played ("val" is 17), lock all levels again
	@Override
	public void onResume() {
		// An exact text match on "17": "16" or the "0" default leaves every key untouched.
		// onResume also runs right after onCreate, so a stored "17" is cleared before the list is
		// first used.
		if (getpreferences("val").equalsIgnoreCase("17")) {
			
			// Each call opens the editor and commits on its own, so the sixteen lock keys are
			// written one at a time rather than in a single batch.
			SavePreferences("lock1", "0");
			SavePreferences("lock2", "0");
			SavePreferences("lock3", "0");
			SavePreferences("lock4", "0");
			SavePreferences("lock5", "0");
			
			SavePreferences("lock6", "0");
			SavePreferences("lock7", "0");
			SavePreferences("lock8", "0");
			SavePreferences("lock9", "0");
			SavePreferences("lock10", "0");
			
			SavePreferences("lock11", "0");
			SavePreferences("lock12", "0");
			SavePreferences("lock13", "0");
			SavePreferences("lock14", "0");
			SavePreferences("lock15", "0");
			SavePreferences("lock16", "0");

			// Setting "val" to "0" makes level 1's "val" match succeed again and keeps this reset
			// from repeating on the next resume.
			SavePreferences("val", "0");
			// Redraws after the writes so the images match the reset keys; otherwise the images
			// drawn earlier would remain.
			showLevelLocks();
		}
		// Logs "val" on every resume after any reset, so it reads "0" right after one.
		Log.e("Vall", getpreferences("val"));
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		// super.onStop runs before the layout's child views are cleared.
		super.onStop();
		// Any exception raised while clearing the views is caught and discarded, so onStop always
		// returns normally.
		try {
			layout.removeAllViews();
		} catch (Exception e) {

		}
	}
}
