/*
 * Builds the home screen: once per calendar month-day it picks a random verse row and a random
 * background image, saves the pick and its derived labels in shared preferences, and shows them.
 * Later launches on the same month-day only read those preferences back. onCreate runs intialize,
 * then loadTextandImage, then wires click handlers. Text sharing goes through a chooser that
 * returns the picked activity to onActivityResult, where one branch captures the verse area as a
 * PNG before sending it. The link label opens the verse's chapter through nextPage and
 * BookDataScreen, and the tiles open QuizHomePage, NameDicitionaryPage, CalenderData or
 * BookChapters.
 */
package com.common;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.common.Databases.SQLiteAdapterHTMLDB;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.nippt.bible.free.BookChapters;
import com.nippt.bible.free.BookDatamy;
import com.nippt.bible.free.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class HomeActivity extends Activity {
	private FirebaseAnalytics firebaseAnalytics;
	RelativeLayout quiz_rl, calender_rl, imgtxt_rl, namelist_rl;
	ImageView calender_iv, namelist_iv, quiz_iv, txtshare_iv, imgshare_iv,
			shareable_iv, appicon_iv;
	TextView shareable_tv, verso_tv, link_tv, imgtxt_tv, tv_time;
	/**
	 * Rows read from the verse cursor; loadTextandImage picks random indexes into it. It is
	 * created in intialize, so intialize must run before any load.
	 */
	ArrayList<VerseModelClass> versearrlist;
	VerseModelClass versemodel;
	String ahmeric = "";
	SQLiteAdapterHTMLDB sqLiteAdapterContent;
	Cursor cursor;
	/**
	 * Preference wrapper that carries the day's pick across launches. Its fields supply the key
	 * names used with the Save and get calls.
	 */
	SharedPrefConstant SHF;
	/**
	 * Ties the chooser started in doSocialShare to the matching branch in onActivityResult.
	 */
	static final int REQUEST_CODE_MY_PICK = 1;
	/**
	 * Written by store and read afterwards by the delayed runnable in onActivityResult, which
	 * sends this file.
	 */
	File storedFile;
	/**
	 * Hold the original link and verse texts while they are swapped for the capture, so the
	 * runnable can put them back.
	 */
	String verseText, linkText;
	/**
	 * The region captured as the image for the com.facebook share branch.
	 */
	LinearLayout uppertxt_ll;

	void gotoBookChapters() {
		Intent in = new Intent(HomeActivity.this, BookChapters.class);
		startActivity(in);
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (Constants.shouldShowAd && Constants.adCount == 0) {
			boolean iii = Constants.isFirstTimeOnHome;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_home);
		// Every screen open is logged as a "page" event with a SCREEN_NAME parameter. The quiz and
		// calendar clicks below reuse the same event name with their own screen names.
		firebaseAnalytics = FirebaseAnalytics.getInstance(this);
		Bundle bundle = new Bundle();
		bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Home");
		firebaseAnalytics.logEvent("page", bundle);
		Window window = this.getWindow();

		// let the window draw the status bar background
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

		// finally change the color
		window.setStatusBarColor(this.getResources().getColor(R.color.green_app));
		// The icon stays hidden except for the short moment in onActivityResult when the verse
		// area is captured.
		findViewById(R.id.app_ic).setVisibility(View.GONE);
		// Order matters: loadTextandImage reads SHF, the database adapter, the list and the views,
		// and intialize sets all of them.
		intialize();
		loadTextandImage();

		link_tv.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				try {
					// SHF.link has the form "bookNumber chapter:verse". For "43 3:16", lk is "43
					// 3" and chapter is "3". A link with no colon makes indexOf return -1 and
					// substring throw. A non-numeric chapter number throws NumberFormatException.
					// Either is caught and the click does nothing.
					String lnk = SHF.getSharedPrefString(SHF.link);
					String trimmedLink = lnk.trim();
					String lk = trimmedLink.substring(0, trimmedLink.indexOf(":"));
                    String lk1 = lk.trim();
					String chapter = lk1.substring(lk1.lastIndexOf(" ") + 1, lk1.length());
					// The stored book name selects the branch in nextPage. The stored chapter
					// number is passed both as text and as an int.
					nextPage(SHF.getSharedPrefString(SHF.bookname), SHF.getSharedPrefString(SHF.chapternumber), Integer.valueOf(SHF.getSharedPrefString(SHF.chapternumber)));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});


		appicon_iv.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				gotoBookChapters();
			}
		});

		txtshare_iv.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Message is the verse, a blank line, the reference label, a blank line and the
				// store link.
				String shareMessage = shareable_tv.getText().toString() + "\n\n"
						+ link_tv.getText().toString()
						+ "\n\n https://play.google.com/store/apps/details?id=com.nippt.bible.free&hl=en";


				// Does not send directly: the user picks an app, and onActivityResult decides how
				// to share with it.
				doSocialShare(shareMessage);

			}
		});

		imgshare_iv.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try {


					// The drawing cache gives a bitmap of the image and verse text exactly as
					// shown on screen.
					imgtxt_rl.setDrawingCacheEnabled(true);
					Bitmap bitmap = imgtxt_rl.getDrawingCache();
					// The millisecond timestamp in the name makes each share write a new file in
					// the app's external cache directory.
					File file = new File(getExternalCacheDir(),
							"Share-" +System.currentTimeMillis()+".png");
					FileOutputStream fOut = new FileOutputStream(file);
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
					fOut.flush();
					fOut.close();
					String shareMessage = "http://play.google.com/store/apps/details?id="
							+ getPackageName();

					Uri photoURI = null;

					// From Android N on, the file is exposed as a content URI through
					// FileProvider, whose authority is the package name plus ".provider". Older
					// versions pass a plain file URI.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
					    photoURI = FileProvider.getUriForFile(HomeActivity.this, getPackageName() + ".provider", file);

					}else{
					    photoURI = Uri.fromFile(file);

					}

					Intent shareIntent = new Intent();
					shareIntent.setAction(Intent.ACTION_SEND);
					shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

					shareIntent.setType("image/png");
					shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
					shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
					// Lets the receiving app read the content URI without its own storage
					// permission.
					shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					startActivity(shareIntent);
				} catch (Exception e) {
					// Any failure while capturing, writing or building the URI is printed, and no
					// share starts.
					e.printStackTrace();
				}

			}
		});

		quiz_rl.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Bundle bundle = new Bundle();
				bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Quiz Home page");
				firebaseAnalytics.logEvent("page", bundle);
				Intent in = new Intent(HomeActivity.this, QuizHomePage.class);
				startActivity(in);

			}
		});

		namelist_rl.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(HomeActivity.this, NameDicitionaryPage.class);
				startActivity(in);

			}
		});

		calender_rl.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Bundle bundle = new Bundle();
				bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Bible Reading");
				firebaseAnalytics.logEvent("page", bundle);
				Intent in = new Intent(HomeActivity.this, CalenderData.class);
				startActivity(in);

			}
		});

	}


	/**
	 * Fills the verse card from preferences, refreshing them first when the saved month-day is not
	 * today's. There are three paths. If the saved value matches today, cached values are shown.
	 * If it differs, the cursor is re-read and a new pick is saved. If no value was ever saved,
	 * the cursor is read with extra trimming of the content. Cursor columns are book number (as
	 * text), chapter, verse, content and three flags.
	 */
	private void loadTextandImage() {
		if (SHF.chkKeyExist(SHF.ddmm)) {

			// Same month-day as the last pick: only the cached preferences are shown, and the
			// database is not touched.
			if (SHF.getSharedPrefString(SHF.ddmm).equals(todayDDMM())) {
				imgtxt_tv.setText(SHF
						.getSharedPrefString(SHF.verseofthedaytext));
				tv_time.setText(SHF
						.getSharedPrefString(SHF.ahmericlink));
				link_tv.setText(SHF.getSharedPrefString(SHF.ahmericlink));
				System.out.println("----ahmericlink.. "
						+ SHF.getSharedPrefString(SHF.ahmericlink));
				System.out.println("----"
						+ SHF.getSharedPrefString(SHF.ddmm) + "()" + todayDDMM());
				shareable_tv.setText(SHF
						.getSharedPrefString(SHF.verseofthedaytext));
				shareable_iv.setImageResource(SHF
						.getSharedPrefInt(SHF.imageoftheday));
			} else {



				// A new month-day: the verse list is read again so a fresh pick can replace the
				// cached one.
				cursor = sqLiteAdapterContent.getVerseofdayTextList();

				if (cursor != null) {
					while (cursor.moveToNext()) {
						versemodel = new VerseModelClass();

						versemodel.setBOOK_NUMBER(cursor.getString(0));
						versemodel.setCHAPTER_NUMBER(cursor.getInt(1));
						versemodel.setVERSE_NUMBER(cursor.getInt(2));
						try {
							// Strips every occurrence of the verse number's digits from the
							// content. For verse 3, "3 In the beginning" becomes " In the
							// beginning". A "3" elsewhere in the text is removed as well.
							versemodel.setCONTENT(cursor.getString(3)
									.replace(
											String.valueOf(cursor.getInt(2)), ""));
						} catch (Exception e) {
							versemodel.setCONTENT("");
							e.printStackTrace();
						}
						versemodel.setVerse_of_the_day_flag(cursor.getInt(4));
						versemodel.setIs_added_for_verse_of_day(cursor
								.getInt(5));
						versemodel.setIs_added_for_verse_of_day_image(cursor
								.getInt(6));

						versearrlist.add(versemodel);
					}

					System.out.println("==>versesize " + cursor.getCount() + " "
							+ versearrlist.size());
					// The cursor is closed before picking, so all later reads come from
					// versearrlist.
					cursor.close();
					// Needs at least one row. With none, the bound passed to Random.nextInt is 0,
					// and it throws IllegalArgumentException.
					int verseIndex = randomNumber(0,
							versearrlist.size() - 1);
					// Drawn separately, so the saved image text can come from a different verse
					// than the verse of the day.
					int imageTextIndex = randomNumber(0,
							versearrlist.size() - 1);
					// Saving today's month-day makes later launches on the same day take the
					// cached branch.
					SHF.SaveSharedPrefString(SHF.ddmm, todayDDMM());
					// randomNumber(0, 18) yields 0 through 18, and getRandomImage maps that to a
					// drawable resource id. The id is stored as an int and read back for
					// setImageResource.
					SHF.SaveSharedPrefInt(
							SHF.imageoftheday,
							getRandomImage(randomNumber(0,
									18)));

					SHF.SaveSharedPrefString(
							SHF.imagetext,
							versearrlist.get(imageTextIndex).getCONTENT());
					SHF.SaveSharedPrefString(
							SHF.verseofthedaytext,
							versearrlist.get(verseIndex).getCONTENT());
					SHF.SaveSharedPrefString(
							SHF.ahmaric,
							sqLiteAdapterContent
									.getahmarictitle(Integer.valueOf(versearrlist.get(
											verseIndex).getBOOK_NUMBER())));
					SHF.SaveSharedPrefString(
							SHF.bookname,
							sqLiteAdapterContent
									.gettitle(Integer
											.valueOf(versearrlist.get(
													verseIndex)
													.getBOOK_NUMBER())));
					SHF.SaveSharedPrefString(
							SHF.chapternumber,
							String.valueOf(versearrlist.get(verseIndex)
									.getCHAPTER_NUMBER()));
					SHF.SaveSharedPrefString(
							SHF.versenumber,
							String.valueOf(versearrlist.get(verseIndex)
									.getVERSE_NUMBER()));
					// Numeric reference read back by the link click, for example book 43, chapter
					// 3, verse 16 gives "43 3:16".
					SHF.SaveSharedPrefString(
							SHF.link,
							versearrlist.get(verseIndex).getBOOK_NUMBER()
									+ " "
									+ versearrlist.get(verseIndex)
									.getCHAPTER_NUMBER()
									+ ":"
									+ versearrlist.get(verseIndex)
									.getVERSE_NUMBER());
					SHF.SaveSharedPrefString(
							SHF.ahmerictitle,
							sqLiteAdapterContent
									.getahmarictitle(Integer.valueOf(versearrlist.get(
											verseIndex).getBOOK_NUMBER())));
					// Built by reading ahmerictitle back from preferences, so that key must be
					// saved just before this line. With title T, chapter 3 and verse 16 the label
					// is "T 3:16".
					SHF.SaveSharedPrefString(
							SHF.ahmericlink,
							SHF.getSharedPrefString(SHF.ahmerictitle)
									+ " "
									+ versearrlist.get(verseIndex)
									.getCHAPTER_NUMBER()
									+ ":"
									+ versearrlist.get(verseIndex).getVERSE_NUMBER());

					// The views are filled from the preferences just saved, so they match what the
					// cached branch shows on later launches.
					link_tv.setText(SHF
							.getSharedPrefString(SHF.ahmericlink));
					imgtxt_tv.setText(SHF
							.getSharedPrefString(SHF.verseofthedaytext));
					tv_time.setText(SHF
							.getSharedPrefString(SHF.ahmericlink));
					shareable_tv.setText(SHF
							.getSharedPrefString(SHF.verseofthedaytext));
					shareable_iv.setImageResource(SHF
							.getSharedPrefInt(SHF.imageoftheday));


				} else {
					// No cursor on a new day: the previous day's cached values are shown, and ddmm
					// is not updated.
					imgtxt_tv.setText(SHF
							.getSharedPrefString(SHF.verseofthedaytext));
					tv_time.setText(SHF
							.getSharedPrefString(SHF.ahmericlink));
					link_tv.setText(SHF.getSharedPrefString(SHF.ahmericlink));
					System.out.println("----ahmericlink.. "
							+ SHF.getSharedPrefString(SHF.ahmericlink));
					System.out.println("----"
							+ SHF.getSharedPrefString(SHF.ddmm) + "()" + todayDDMM());
					shareable_tv.setText(SHF
							.getSharedPrefString(SHF.verseofthedaytext));
					shareable_iv.setImageResource(SHF
							.getSharedPrefInt(SHF.imageoftheday));
				}

			}
		} else {


			// First run, with no ddmm key yet. The steps match the new-day path, but the content
			// is also trimmed. If the cursor is null, nothing is saved or shown.
			cursor = sqLiteAdapterContent.getVerseofdayTextList();

			if (cursor != null) {
				while (cursor.moveToNext()) {
					versemodel = new VerseModelClass();

					versemodel.setBOOK_NUMBER(cursor.getString(0));
					versemodel.setCHAPTER_NUMBER(cursor.getInt(1));
					versemodel.setVERSE_NUMBER(cursor.getInt(2));
					String acontent = cursor.getString(3);
					String content = "";
					String final_content = "";
					// Null or empty content skips the digit removal and stores "".
					if (acontent != null && !acontent.isEmpty()) {
						try {
							content = (cursor.getString(3)
									.replace(String.valueOf(cursor.getInt(2)), ""));
						} catch (Exception e) {
							content = " ";
							e.printStackTrace();
						}
						// Drops the first and last character left after digit removal. For verse 5
						// with "5 text.", replace gives " text." and substring gives "text".
						final_content = content.substring(1, content.length()-1);
					} else {
						final_content = "";
					}

					versemodel.setCONTENT(final_content);
					versemodel.setVerse_of_the_day_flag(cursor.getInt(4));
					versemodel.setIs_added_for_verse_of_day(cursor.getInt(5));
					versemodel.setIs_added_for_verse_of_day_image(cursor.getInt(6));

					versearrlist.add(versemodel);
				}

				System.out.println("==> " + cursor.getCount() + " "
						+ versearrlist.size());
				cursor.close();
				int verseIndex = randomNumber(0, versearrlist.size() - 1);
				int imageTextIndex = randomNumber(0, versearrlist.size() - 1);
				// From here on the saves follow the same order as the new-day path. ahmerictitle
				// must again be stored before ahmericlink reads it.
				SHF.SaveSharedPrefString(SHF.ddmm, todayDDMM());
				SHF.SaveSharedPrefInt(SHF.imageoftheday,
						getRandomImage(randomNumber(0, 18)));

				SHF.SaveSharedPrefString(SHF.imagetext, versearrlist.get(imageTextIndex).getCONTENT());
				SHF.SaveSharedPrefString(SHF.verseofthedaytext, versearrlist.get(verseIndex).getCONTENT());
				SHF.SaveSharedPrefString(SHF.ahmaric, sqLiteAdapterContent.getahmarictitle(Integer.valueOf(versearrlist.get(verseIndex).getBOOK_NUMBER())));
				SHF.SaveSharedPrefString(SHF.bookname, sqLiteAdapterContent.gettitle(Integer.valueOf(versearrlist.get(verseIndex).getBOOK_NUMBER())));
				SHF.SaveSharedPrefString(SHF.chapternumber, String.valueOf(versearrlist.get(verseIndex).getCHAPTER_NUMBER()));
				SHF.SaveSharedPrefString(SHF.versenumber, String.valueOf(versearrlist.get(verseIndex).getVERSE_NUMBER()));
				SHF.SaveSharedPrefString(SHF.link, versearrlist.get(verseIndex).getBOOK_NUMBER() + " "
						+ versearrlist.get(verseIndex).getCHAPTER_NUMBER() + ":"
						+ versearrlist.get(verseIndex).getVERSE_NUMBER());
				SHF.SaveSharedPrefString(SHF.ahmerictitle,
						sqLiteAdapterContent.getahmarictitle(Integer.valueOf(versearrlist.get(verseIndex).getBOOK_NUMBER())));
				SHF.SaveSharedPrefString(SHF.ahmericlink, SHF.getSharedPrefString(SHF.ahmerictitle) + " " + versearrlist.get(verseIndex).getCHAPTER_NUMBER() + ":" + versearrlist.get(verseIndex).getVERSE_NUMBER());
				link_tv.setText(SHF.getSharedPrefString(SHF.ahmericlink));
				imgtxt_tv.setText(SHF.getSharedPrefString(SHF.verseofthedaytext));
				tv_time.setText(SHF.getSharedPrefString(SHF.ahmericlink));
				shareable_tv.setText(SHF.getSharedPrefString(SHF.verseofthedaytext));
				shareable_iv.setImageResource(SHF
						.getSharedPrefInt(SHF.imageoftheday));
			}
		}



	}


	/**
	 * Opens the content database and binds every view the activity uses. An IOException from
	 * opening is printed, and setup continues.
	 */
	private void intialize() {
		try {
			sqLiteAdapterContent = new SQLiteAdapterHTMLDB(this);
			sqLiteAdapterContent.opendatabase();
		} catch (IOException e) {
			e.printStackTrace();
		}

		SHF = new SharedPrefConstant(this);
		// Both counters are reset to 0 each time this activity is created.
		SHF.SaveSharedPrefInt(SHF.iadd, 0);
		SHF.SaveSharedPrefInt(SHF.iaddfb, 0);
		versearrlist = new ArrayList<VerseModelClass>();
		quiz_rl = findViewById(R.id.quiz_rl);
		calender_rl = findViewById(R.id.calender_rl);
		namelist_rl = findViewById(R.id.namelist_rl);
		imgtxt_rl = findViewById(R.id.imgtxt_rl);
		uppertxt_ll = findViewById(R.id.upertxt_ll);
		calender_iv = findViewById(R.id.calender_iv);
		namelist_iv = findViewById(R.id.namelist_iv);
		quiz_iv = findViewById(R.id.quiz_iv);
		txtshare_iv = findViewById(R.id.txtshare_iv);
		imgshare_iv = findViewById(R.id.imgshare_iv);
		shareable_iv = findViewById(R.id.shareable_iv);
		appicon_iv = findViewById(R.id.appicon_iv);
		shareable_tv = findViewById(R.id.shareable_tv);

		verso_tv = findViewById(R.id.verso_tv);
		link_tv = findViewById(R.id.link_tv);
		imgtxt_tv = findViewById(R.id.imgtxt_tv);
		tv_time = findViewById(R.id.tv_time);

	}


	/**
	 * Returns a value in the inclusive range fromNumber to toNumber. For (0, 4), nextInt(5) gives
	 * 0 to 4, and adding 0 leaves it unchanged. When toNumber is below fromNumber, the bound is
	 * zero or negative and nextInt throws.
	 */
	private int randomNumber(int fromNumber, int toNumber) {
		Random r = new Random();
		int rn = r.nextInt(toNumber - fromNumber + 1) + fromNumber;
		System.out.println("==>rn " + rn);
		return rn;

	}

	/**
	 * Gives month then day, two digits each, joined by a hyphen. That string is compared with the
	 * saved ddmm to decide whether the cached pick is still current.
	 */
	private String todayDDMM() {
		Date today = new Date();
		SimpleDateFormat df = new SimpleDateFormat("MM-dd");
		String ddmm = df.format(today);
		System.out.println("==>ddmm " + ddmm);
		return ddmm;
	}

	/**
	 * Maps a stored book title to the arguments for BookDataScreen. pageno is the title plus the
	 * chapter text, such as "Genesis 23". pos is the chapter as an int. page is the book's chapter
	 * count. enumber is the book's zero-based position from 0 to 65. Every branch passes the
	 * stored ahmaric title first. Matching is exact and case-sensitive, and a title with no branch
	 * opens nothing.
	 */
	public void nextPage(String bookName, String lUrl, int pos) {
		System.out.println("==nextpage: " + bookName + "//" + lUrl + "//" + pos);
		if (bookName.equals("Genesis")) {
			BookDataScreen(SHF.getSharedPrefString(SHF.ahmaric), "Genesis " + lUrl, // "Genesis 23"
					pos, "Genesis", 50, 0);

		} else if (bookName.equals("Exodus")) {
			BookDataScreen(SHF.getSharedPrefString(SHF.ahmaric), "Exodus " + lUrl, pos,
					"Exodus", 40, 1);

		} else if (bookName.equals("Leviticus")) {
			BookDataScreen(SHF.getSharedPrefString(SHF.ahmaric), "Leviticus " + lUrl, pos,
					"Leviticus", 27, 2);

		} else if (bookName.equals("Numbers")) {
			BookDataScreen(SHF.getSharedPrefString(SHF.ahmaric), "Numbers " + lUrl, pos,
					"Numbers", 36, 3);

		} else if (bookName.equals("Deuteronomy")) {
			BookDataScreen(SHF.getSharedPrefString(SHF.ahmaric), "Deuteronomy " + lUrl, pos,
					"Deuteronomy", 34, 4);

		} else if (bookName.equals("Joshua")) {
			BookDataScreen(SHF.getSharedPrefString(SHF.ahmaric), "Joshua " + lUrl, pos,
					"Joshua", 24, 5);

		} else if (bookName.equals("Judges")) {
			BookDataScreen(SHF.getSharedPrefString(SHF.ahmaric), "Judges " + lUrl, pos,
					"Judges", 21, 6);

		} else if (bookName.equals("Ruth")) {
			BookDataScreen(SHF.getSharedPrefString(SHF.ahmaric), "Ruth " + lUrl, pos,
					"Ruth", 4, 7);

		} else if (bookName.equals("1 Samuel")) {
			BookDataScreen(SHF.getSharedPrefString(SHF.ahmaric), "1 Samuel " + lUrl, pos,
					"1 Samuel", 31, 8);

		} else if (bookName.equals("2 Samuel")) {
			BookDataScreen(SHF.getSharedPrefString(SHF.ahmaric), "2 Samuel " + lUrl, pos,
					"2 Samuel", 25, 9);

		} else if (bookName.equals("1 Kings")) {
			BookDataScreen(SHF.getSharedPrefString(SHF.ahmaric), "1 Kings " + lUrl, pos,
					"1 Kings", 22, 10);

		} else if (bookName.equals("2 Kings")) {
			BookDataScreen(SHF.getSharedPrefString(SHF.ahmaric), "2 Kings " + lUrl, pos,
					"2 Kings", 25, 11);

		} else if (bookName.equals("1 Chronicles")) {
			BookDataScreen(SHF.getSharedPrefString(SHF.ahmaric), "1 Chronicles " + lUrl, pos,
					"1 Chronicles", 29, 12);

		} else if (bookName.equals("2 Chronicles")) {
			BookDataScreen(SHF.getSharedPrefString(SHF.ahmaric), "2 Chronicles " + lUrl, pos,
					"2 Chronicles", 36, 13);

		} else if (bookName.equals("Ezra")) {
			BookDataScreen(SHF.getSharedPrefString(SHF.ahmaric), "Ezra " + lUrl, pos,
					"Ezra", 10, 14);

		} else if (bookName.equals("Nehemiah")) {
			BookDataScreen(SHF.getSharedPrefString(SHF.ahmaric), "Nehemiah " + lUrl, pos,
					"Nehemiah", 13, 15);

		} else if (bookName.equals("Esther")) {
			BookDataScreen(SHF.getSharedPrefString(SHF.ahmaric), "Esther " + lUrl, pos,
					"Esther", 10, 16);

		} else if (bookName.equals("Job")) {
			BookDataScreen(SHF.getSharedPrefString(SHF.ahmaric), "Job " + lUrl, pos,
					"Job", 42, 17);

		} else if (bookName.equals("Psalms")) {
			BookDataScreen(SHF.getSharedPrefString(SHF.ahmaric), "Psalms " + lUrl, pos,
					"Psalms", 150, 18);

			System.out.println("===="+SHF.getSharedPrefString(SHF.ahmaric)+"Psalms "+lUrl+pos+"Psalms15018");

		} else if (bookName.equals("Proverbs")) {
			BookDataScreen(SHF.getSharedPrefString(SHF.ahmaric), "Proverbs " + lUrl, pos,
					"Proverbs", 31, 19);

		} else if (bookName.equals("Ecclesiastes")) {
			BookDataScreen(SHF.getSharedPrefString(SHF.ahmaric), "Ecclesiastes " + lUrl, pos,
					"Ecclesiastes", 12, 20);

		} else if (bookName.equals("Song of Solomon")) {
			BookDataScreen(SHF.getSharedPrefString(SHF.ahmaric), "Song of Solomon " + lUrl, pos,
					"Song of Solomon", 8, 21);

		} else if (bookName.equals("Isaiah")) {
			BookDataScreen(SHF.getSharedPrefString(SHF.ahmaric), "Isaiah " + lUrl, pos,
					"Isaiah", 66, 22);

		} else if (bookName.equals("Jeremiah")) {
			BookDataScreen(SHF.getSharedPrefString(SHF.ahmaric), "Jeremiah " + lUrl, pos,
					"Jeremiah", 52, 23);

		} else if (bookName.equals("Lamentations")) {
			BookDataScreen(SHF.getSharedPrefString(SHF.ahmaric), "Lamentations " + lUrl, pos,
					"Lamentations", 5, 24);

		} else if (bookName.equals("Ezekiel")) {
			BookDataScreen(SHF.getSharedPrefString(SHF.ahmaric), "Ezekiel " + lUrl, pos,
					"Ezekiel", 48, 25);

		} else if (bookName.equals("Daniel")) {
			BookDataScreen(SHF.getSharedPrefString(SHF.ahmaric), "Daniel " + lUrl, pos,
					"Daniel", 12, 26);

		} else if (bookName.equals("Hosea")) {
			BookDataScreen(SHF.getSharedPrefString(SHF.ahmaric), "Hosea " + lUrl, pos,
					"Hosea", 14, 27);

		} else if (bookName.equals("Joel")) {
			BookDataScreen(SHF.getSharedPrefString(SHF.ahmaric), "Joel " + lUrl, pos,
					"Joel", 3, 28);

		} else if (bookName.equals("Amos")) {
			BookDataScreen(SHF.getSharedPrefString(SHF.ahmaric), "Amos " + lUrl, pos,
					"Amos", 9, 29);

		} else if (bookName.equals("Obadiah")) {
			BookDataScreen(SHF.getSharedPrefString(SHF.ahmaric), "Obadiah " + lUrl, pos,
					"Obadiah", 1, 30);

		} else if (bookName.equals("Jonah")) {
			BookDataScreen(SHF.getSharedPrefString(SHF.ahmaric), "Jonah " + lUrl, pos,
					"Jonah", 4, 31);

		} else if (bookName.equals("Micah")) {
			BookDataScreen(SHF.getSharedPrefString(SHF.ahmaric), "Micah " + lUrl, pos,
					"Micah", 7, 32);

		} else if (bookName.equals("Nahum")) {
			BookDataScreen(SHF.getSharedPrefString(SHF.ahmaric), "Nahum " + lUrl, pos,
					"Nahum", 3, 33);

		} else if (bookName.equals("Habakkuk")) {
			BookDataScreen(SHF.getSharedPrefString(SHF.ahmaric), "Habakkuk " + lUrl, pos,
					"Habakkuk", 3, 34);

		} else if (bookName.equals("zephaniah")) {
			// This branch matches only the all-lowercase spelling "zephaniah", because equals is
			// case-sensitive.
			BookDataScreen(SHF.getSharedPrefString(SHF.ahmaric), "zephaniah " + lUrl, pos,
					"zephaniah", 3, 35);

		} else if (bookName.equals("Haggai")) {
			BookDataScreen(SHF.getSharedPrefString(SHF.ahmaric), "Haggai " + lUrl, pos,
					"Haggai", 2, 36);

		} else if (bookName.equals("Zechariah")) {
			BookDataScreen(SHF.getSharedPrefString(SHF.ahmaric), "Zechariah " + lUrl, pos,
					"Zechariah", 14, 37);

		} else if (bookName.equals("Malachi")) {
			BookDataScreen(SHF.getSharedPrefString(SHF.ahmaric), "Malachi " + lUrl, pos,
					"Malachi", 4, 38);

		} else if (bookName.equals("Matthew")) {
			BookDataScreen(SHF.getSharedPrefString(SHF.ahmaric), "Matthew " + lUrl, pos,
					"Matthew", 28, 39);
		} else if (bookName.equals("Mark")) {
			BookDataScreen(SHF.getSharedPrefString(SHF.ahmaric), "Mark " + lUrl, pos,
					"Mark", 16, 40);
		} else if (bookName.equals("Luke")) {
			BookDataScreen(SHF.getSharedPrefString(SHF.ahmaric), "Luke " + lUrl, pos,
					"Luke", 24, 41);
		} else if (bookName.equals("John")) {
			BookDataScreen(SHF.getSharedPrefString(SHF.ahmaric), "John " + lUrl, pos,
					"John", 21, 42);
		} else if (bookName.equals("Acts")) {
			BookDataScreen(SHF.getSharedPrefString(SHF.ahmaric), "Acts " + lUrl, pos,
					"Acts", 28, 43);
		} else if (bookName.equals("Romans")) {
			BookDataScreen(SHF.getSharedPrefString(SHF.ahmaric), "Romans " + lUrl, pos,
					"Romans", 16, 44);
		} else if (bookName.equals("1 Corinthians")) {
			BookDataScreen(SHF.getSharedPrefString(SHF.ahmaric), "1 Corinthians " + lUrl, pos,
					"1 Corinthians", 16, 45);
		} else if (bookName.equals("2 Corinthians")) {
			BookDataScreen(SHF.getSharedPrefString(SHF.ahmaric), "2 Corinthians " + lUrl, pos,
					"2 Corinthians", 13, 46);
		} else if (bookName.equals("Galatians")) {
			BookDataScreen(SHF.getSharedPrefString(SHF.ahmaric), "Galatians " + lUrl, pos,
					"Galatians", 6, 47);
		} else if (bookName.equals("Ephesians")) {
			BookDataScreen(SHF.getSharedPrefString(SHF.ahmaric), "Ephesians " + lUrl, pos,
					"Ephesians", 6, 48);
		} else if (bookName.equals("Philippians")) {
			BookDataScreen(SHF.getSharedPrefString(SHF.ahmaric), "Philippians " + lUrl, pos,
					"Philippians", 4, 49);
		} else if (bookName.equals("Colossians")) {
			BookDataScreen(SHF.getSharedPrefString(SHF.ahmaric), "Colossians " + lUrl, pos,
					"Colossians", 4, 50);
		} else if (bookName.equals("1 Thessalonians")) {
			BookDataScreen(SHF.getSharedPrefString(SHF.ahmaric), "1 Thessalonians " + lUrl, pos,
					"1 Thessalonians", 5, 51);
		} else if (bookName.equals("2 Thessalonians")) {
			BookDataScreen(SHF.getSharedPrefString(SHF.ahmaric), "2 Thessalonians " + lUrl, pos,
					"2 Thessalonians", 3, 52);
		} else if (bookName.equals("1 Timothy")) {
			BookDataScreen(SHF.getSharedPrefString(SHF.ahmaric), "1 Timothy " + lUrl, pos,
					"1 Timothy", 6, 53);
		} else if (bookName.equals("2 Timothy")) {
			BookDataScreen(SHF.getSharedPrefString(SHF.ahmaric), "2 Timothy " + lUrl, pos,
					"2 Timothy", 4, 54);
		} else if (bookName.equals("Titus")) {
			BookDataScreen(SHF.getSharedPrefString(SHF.ahmaric), "Titus " + lUrl, pos,
					"Titus", 3, 55);
		} else if (bookName.equals("Philemon")) {
			BookDataScreen(SHF.getSharedPrefString(SHF.ahmaric), "Philemon " + lUrl, pos,
					"Philemon", 1, 56);
		} else if (bookName.equals("Hebrews")) {
			BookDataScreen(SHF.getSharedPrefString(SHF.ahmaric), "Hebrews " + lUrl, pos,
					"Hebrews", 13, 57);
		} else if (bookName.equals("James")) {
			BookDataScreen(SHF.getSharedPrefString(SHF.ahmaric), "James " + lUrl, pos,
					"James", 5, 58);
		} else if (bookName.equals("1 Peter")) {
			BookDataScreen(SHF.getSharedPrefString(SHF.ahmaric), "1 Peter " + lUrl, pos,
					"1 Peter", 5, 59);
		} else if (bookName.equals("2 Peter")) {
			BookDataScreen(SHF.getSharedPrefString(SHF.ahmaric), "2 Peter " + lUrl, pos,
					"2 Peter", 3, 60);
		} else if (bookName.equals("1 John")) {
			BookDataScreen(SHF.getSharedPrefString(SHF.ahmaric), "1 John " + lUrl, pos,
					"1 John", 5, 61);
		} else if (bookName.equals("2 John")) {
			BookDataScreen(SHF.getSharedPrefString(SHF.ahmaric), "2 John " + lUrl, pos,
					"2 John", 1, 62);
		} else if (bookName.equals("3 John")) {
			BookDataScreen(SHF.getSharedPrefString(SHF.ahmaric), "3 John " + lUrl, pos,
					"3 John", 1, 63);
		} else if (bookName.equals("Jude")) {
			BookDataScreen(SHF.getSharedPrefString(SHF.ahmaric), "Jude " + lUrl, pos,
					"Jude", 1, 64);
		} else if (bookName.equals("Revelation")) {
			BookDataScreen(SHF.getSharedPrefString(SHF.ahmaric), "Revelation " + lUrl, pos,
					"Revelation", 22, 65);
		}

	}


	/**
	 * Starts BookDatamy with its six arguments as extras under the keys amharic, pageno,
	 * pageposition, chaptername, page and enumber. These key strings must match the ones the
	 * receiving screen reads.
	 */
	protected void BookDataScreen(String Ahmeric, String pageno,
								  int pageposition, String chaptername, int page,
								  int enumber) {
		Intent in = new Intent(this, BookDatamy.class);
		in.putExtra("amharic", Ahmeric);
		in.putExtra("pageno", pageno);
		in.putExtra("pageposition", pageposition);
		in.putExtra("chaptername", chaptername);
		in.putExtra("page", page);
		in.putExtra("enumber", enumber);
		startActivity(in);

	}


	/**
	 * Shows the user every app that handles plain-text sends and starts the chooser for a result.
	 * The share itself is started later in onActivityResult. If no app handles the intent, nothing
	 * happens.
	 */
	public void doSocialShare(String msg) {
		// Create the initial intent with just the text to share.
		List<Intent> shareIntents = new ArrayList<Intent>();
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_TEXT, msg);

		// Find the apps that can handle it.
		PackageManager pm = getPackageManager();
		List<ResolveInfo> resInfos = pm.queryIntentActivities(shareIntent, 0);
		if (!resInfos.isEmpty()) {
			for (ResolveInfo resInfo : resInfos) {
				// Each per-app intent carries only the type and the target package. The message
				// text travels in shareIntent, which goes in EXTRA_INTENT.
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.setPackage(resInfo.activityInfo.packageName
						.toLowerCase());
				shareIntents.add(intent);

			}
			Intent chooserIntent = new Intent();
			// ACTION_PICK_ACTIVITY returns the chosen activity to onActivityResult instead of
			// launching it. That lets one app be handled differently from the rest.
			chooserIntent.setAction(Intent.ACTION_PICK_ACTIVITY);
			chooserIntent.putExtra(Intent.EXTRA_INTENT, shareIntent);
			chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
					shareIntents.toArray());
			startActivityForResult(chooserIntent, REQUEST_CODE_MY_PICK);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CODE_MY_PICK) {
			if (data != null) {
				if (data.getComponent() != null) {
					if (!TextUtils.isEmpty(data.getComponent()
							.flattenToShortString())) {
						String component = data.getComponent()
								.flattenToShortString();
						StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
						// Installing a VM policy built with no options replaces any earlier one.
						// Because of this, the file URI built later in the runnable is not checked
						// by StrictMode.
						StrictMode.setVmPolicy(builder.build());
						if ((component.contains("com.facebook"))) {
							findViewById(R.id.app_ic).setVisibility(View.VISIBLE);
							// Swaps the texts for the capture: the verse moves into link_tv in
							// black, and the reference moves into shareable_tv after a run of
							// spaces. app_ic is shown at the same time.
							linkText = link_tv.getText().toString();
							verseText = shareable_tv.getText().toString();
							link_tv.setText(verseText);
							link_tv.setTextColor(getResources().getColor(R.color.black));
							shareable_tv.setText("             " + linkText);
							// The 10 ms delay lets the view redraw with the swapped texts and the
							// visible icon before it is captured. The runnable then puts the
							// original texts and colour back from linkText and verseText.
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {

									// Captures after the 10 ms delay, then restores the texts,
									// colour and hidden icon before sending the saved file.
									Bitmap bitmap = getScreenShot(uppertxt_ll);
									store(bitmap, "txtimg.png");
									findViewById(R.id.app_ic).setVisibility(View.GONE);
									link_tv.setText(linkText);
									link_tv.setTextColor(getResources().getColor(R.color.darkgrey));
									shareable_tv.setText(verseText);
									// Sends the file that store has just written, kept in storedFile.
									Uri uri = Uri.fromFile(storedFile);
									Intent facebook = new Intent(Intent.ACTION_SEND);
									facebook.setType("image/png");
									facebook.putExtra(Intent.EXTRA_STREAM, uri);

									// Sends only to the first matching activity whose class name
									// contains "facebook". If none matches, the PNG is still
									// written, but nothing is started.
									List<ResolveInfo> matches = getPackageManager().queryIntentActivities(facebook, 0);
									for (ResolveInfo info : matches) {
										if (info.activityInfo.name.contains("facebook")) {
											ActivityInfo activityInfo = info.activityInfo;
											ComponentName name = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
											facebook.addCategory(Intent.CATEGORY_LAUNCHER);
											facebook.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
											facebook.setComponent(name);

											startActivity(facebook);
											break;
										}
									}
								}
							}, 10);

						} else {
							// The returned intent names the chosen component, so starting it sends
							// the text share to that app.
							startActivity(data);
						}
					}
				}
			}
		}

	}

	/**
	 * Turns the cache on, copies its bitmap, then turns the cache off again. The returned bitmap
	 * is the one created from the cache.
	 */
	public Bitmap getScreenShot(View view) {
		view.setDrawingCacheEnabled(true);
		Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
		view.setDrawingCacheEnabled(false);
		return bitmap;
	}

	/**
	 * Writes the bitmap as a PNG under the Screenshots folder of external storage, creating the
	 * folder when it is missing. Errors while writing are printed and not rethrown.
	 */
	public void store(Bitmap bm, String fileName) {
		final String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Screenshots";
		File dir = new File(dirPath);
		if (!dir.exists())
			dir.mkdirs();
		// storedFile is set before the write, so it names the target path even when writing fails.
		storedFile = new File(dirPath, fileName);
		try {
			FileOutputStream fOut = new FileOutputStream(storedFile);
			// PNG is lossless, so the quality value 85 has no effect on the output.
			bm.compress(Bitmap.CompressFormat.PNG, 85, fOut);
			fOut.flush();
			fOut.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Turns a number into a drawable id. Cases 0 through 16 each pick their own image, and any
	 * other value, 17 or 18 from the caller's range, gets the default image.
	 */
	private int getRandomImage(int pos) {
		int imageResourse = 0;
		switch (pos) {
			case 0:
				imageResourse = R.drawable.one;

				break;
			case 1:
				imageResourse = R.drawable.two;

				break;
			case 2:
				imageResourse = R.drawable.three;

				break;
			case 3:
				imageResourse = R.drawable.four;

				break;
			case 4:
				imageResourse = R.drawable.five;

				break;
			case 5:
				imageResourse = R.drawable.six;

				break;
			case 6:
				imageResourse = R.drawable.seven;

				break;
			case 7:
				imageResourse = R.drawable.eight;

				break;
			case 8:
				imageResourse = R.drawable.nine;

				break;
			case 9:
				imageResourse = R.drawable.ten;

				break;
			case 10:
				imageResourse = R.drawable.eleven;

				break;
			case 11:
				imageResourse = R.drawable.twelve;

				break;
			case 12:
				imageResourse = R.drawable.thirteen;

				break;
			case 13:
				imageResourse = R.drawable.fourteen;

				break;
			case 14:
				imageResourse = R.drawable.fifteen;

				break;
			case 15:
				imageResourse = R.drawable.sixteen;

				break;
			case 16:
				imageResourse = R.drawable.seventeen;

				break;

			default:
				imageResourse = R.drawable.eighteen;

				break;
		}
		return imageResourse;
	}


}
