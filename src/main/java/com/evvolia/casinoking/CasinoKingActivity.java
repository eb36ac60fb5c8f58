/*
 * Hosts the Cocos2d-x casino game and connects its native code to Android services: Play Games
 * sign-in, leaderboards and achievements, in-app billing through PaymentManager, AdMob ads, a
 * reward server and outside links. Native code calls the static do* methods. Most of them wrap the
 * request in a Message for mHandler, so the work runs on the UI thread, and results go back
 * through the native set* methods. Every static entry point goes through mAct, so onCreate must
 * have run first. The win count and achievement progress live in mWin and mAchieve and are saved
 * to SharedPreferences as one comma-separated string, while mCloudAchieve records what this run
 * has already reported to Play Games so unlocks are not repeated.
 */
package com.evvolia.casinoking;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesClient;
import com.google.android.gms.games.GamesClientStatusCodes;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.evvolia.payment.PaymentManager;
import com.evvolia.payment.PurchaseListener;
import com.evvolia.util.GdprManager;
import com.evvolia.util.MoreManager;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Extends the Cocos2d-x activity, so getGLSurfaceView, used in onConnected, comes from the base
 * class.
 */
public class CasinoKingActivity extends Cocos2dxActivity {
	// 네이티브 라이브러리 로드
	static {
		try {
			// Loads the game's native library when the class is first used, before any native
			// method below can be called; a thrown Exception is printed and ignored.
			System.loadLibrary("MyGame");
		} catch (Exception e) { e.printStackTrace(); }
	}
	private static final String TAG = "CasinoKingActivity";
	/**
	 * Single static handle to the running activity; every static bridge method reaches fields,
	 * mHandler and the UI through it, so it stays null until onCreate gets past the task-root
	 * check.
	 */
	static public CasinoKingActivity mAct;
	/**
	 * Sent URL-encoded as the gameid field of every reward request in doReward.
	 */
	final public String GAMEID = "YOUR_GAME_ID";
	public MoreManager moreManager;
	public GdprManager gdprManager = null;
	static final int RC_REQUEST = 10001;
	
	/**
	 * onActivityResult matches this code to pick out the sign-in result; RC_UNUSED goes to the
	 * leaderboard and achievement screens, whose results are not read.
	 */
	private static final int RC_SIGN_IN = 9001;			// Request code for the Sign In activity.
    static final int RC_UNUSED = 10003;
	/**
	 * Set in onCreate; it names both the SharedPreferences file and the key of the single saved
	 * string, so writelocalData depends on onCreate having set it.
	 */
	String mPackageName = "";

	// Java->C++
	public static native void setGooPlayMessage(byte type, byte result);
	/**
	 * Strings are passed to native code as byte arrays from getBytes, which uses the platform
	 * default charset.
	 */
	public static native void setCountryLang(byte[] mCountry, byte[] mLang);	// 국가, 언어
	public static native void setMyMoney(long in_money);
	/**
	 * Receives the game money for a completed purchase, taken from MONEY_NUM.
	 */
	public static native void setCharge(int money_charged);
	/**
	 * Receives all store prices joined by '|' in ITEM_CODE order.
	 */
	public static native void setChargePrices(byte[] priceList);
	public static native void setPushFlag(byte push_flag);
	/**
	 * Receives the amount from doReward, or -1 when the server gives no positive amount or the
	 * request fails.
	 */
	public static native void setReward(int isReward);
	public static native void setRewardAd(int isReward);
	public static native void bitmapData(byte[] data, int size);
	/**
	 * Type byte sent with setGooPlayMessage; onConnected pairs it with 1 and onDisconnected with
	 * 0.
	 */
	public final byte J_GOO = 0x67;					// GOOGLE :  리더보드, 업적관련	

	/**
	 * Created only once the Mobile Ads SDK finishes initializing, so every ad call checks it for
	 * null first.
	 */
	Admob  mAdmob		= null;
    private final String AD_BANNER_ID = "YOUR_BANNER_AD_UNIT_ID";
	private final String AD_MIDDLE_ID = "YOUR_MIDDLE_AD_UNIT_ID";
	private final int    LIMIT_ADSIZE = 50+33;
	
	/**
	 * Message codes for mHandler; each static bridge posts one and handleMessage switches on it,
	 * so the codes must stay distinct.
	 */
	public final int MSG_TITLE  				= 0x65;		// 타이틀로
	public final int MSG_GAMECALL             	= 0x66;		// 게임콜
	public final int MSG_RECOMMAND             = 0x67;		// 추천게임
	public final int MSG_HOMEPAGE             	= 0x68;		// 홈페이지 열기
	public final int MSG_FACEBOOK_EVVOLIA 		= 0x69;		// facebook 페이지
	public final int MSG_ETC_LINK 		    	= 0x6c;	    // 공유하기
	public final int MSG_GOOLOGIN             	= 0x6e;		// google plus log in
	public final int MSG_GOOLOGOUT            	= 0x6f;		// google plus logout
	public final int MSG_LEADERBOARD           = 0x70;		// 리더보드
	public final int MSG_ACHIEVEMENT           = 0x71;		// 업적
	public final int MSG_CHARGE              	= 0x78;		// 충전
	public final int MSG_SHARE_FACEBOOK        = 0x79;		// 페이스북 공유
	public final int MSG_GRADE_CHANGE        	= 0x7b;		// 업적용 유저등급 세팅
	public final int MSG_MY_MONEY              = 0x7c;		// 캐릭터 소지금 전달
	public final int MSG_SLOTMACHINE       	= 0x7d;		// 슬롯머신 입력	
	public final int MSG_BACCARAT       		= 0x7e;		// 바카라 입력	
	public final int MSG_VIDEOPOKER       		= 0x7f;		// 비디오포커 입력	
	public final int MSG_ROULETTE       		= 0x80;		// 룰렛 입력	
	public final int MSG_BLACKJACK				= 0x81;		// 블랙잭 입력
	public final int MSG_REWARD_AD     		= 0x8c;		// 리워드 광고
	public final int MSG_EXIT             		= 0x96;		// 종료	
	
    /**
     * Store product IDs; ITEM_CODE, CHARGE_NUM and MONEY_NUM are parallel arrays indexed alike, so
     * the item at index i costs CHARGE_NUM[i] and grants MONEY_NUM[i]. For example, index 2 is
     * casino30000 for 18000000. Keep all three the same length and order.
     */
    public final String  ITEM_CODE[] = new String[] {
    		"casino5000", "casino10000", "casino30000", "casino50000", "casino100000", "casino30000_pr"
    };
    final public int CHARGE_NUM[] = new int[]{ // 충전 가격(원), 실결제금액
    	5500, 11000, 33000, 55000, 110000, 33000
    };
    final public int MONEY_NUM[] = new int[]{	// 충전금 (원)
    	2500000,  5000000, 18000000, 35000000, 75000000, 26000000
    };
    /**
     * Cleared when PaymentManager setup throws; doCharge then drops every purchase request.
     */
    public boolean mbChargeOk = true;
    /**
     * Set by onConnected and cleared by onDisconnected; isSignedIn needs it together with a last
     * signed-in account.
     */
    public boolean mbGooLogin = false;
	private GoogleSignInClient mGoogleSignInClient = null;
	private GoogleSignInAccount mSignedInAccount = null;
	private AchievementsClient mAchievementsClient = null;
	private LeaderboardsClient mLeaderboardsClient = null;
	
	/**
	 * Running win total across all five games; it is submitted to the win leaderboard and saved as
	 * the first field of the local string.
	 */
	public int mWin = 0;
	public short mAchieve[] = new short[10];			// 0: 승률 클래스C, 1:승률 클래스B, 2: 승률 클래스A, 3: 승률 클래스S, 4: 승률 클래스SS, 5: 슬롯 300판, 
												// 6: 바카라 템 5개, 7: 비디오포커 템 5개
												// 8:룰렛 300판, 9:블랙잭 블랙잭100회
	public short mCloudAchieve[] = new short[10];			// 0: 승률 클래스C, 1:승률 클래스B, 2: 승률 클래스A, 3: 승률 클래스S, 4: 승률 클래스SS, 5: 슬롯 300판, 
												// 6: 바카라 템 5개, 7: 비디오포커 템 5개
												// 8:룰렛 300판, 9:블랙잭 블랙잭100회
	public long mMyMoney = 0;
	/**
	 * Pending requests made while signed out. doLeaderboards or doAchievement sets one and starts
	 * sign-in, onConnected opens the matching screen and clears the flag, and onDisconnected drops
	 * it.
	 */
	public boolean mbReqLeaderboard = false;
    public boolean mbReqAchievement = false;
    	
	/**
	 * These entry points have empty bodies, so calls to them return with no effect.
	 */
	public static void doCaptureScreen(int x, int y, int width, int height, int div, int num)
	{
	}
	public void click_plusBtn()
	{
	}
	public static void doFacebookSendData()
	{
	}
	public static void doGooanalytics(String pageName)
	{
	}
	public static void doPushFlag(byte flag)
	{
	}
    public static void doPlusBtn_pos(float x, float y, float w, float h, float margin_x, float margin_y)
    {
    }
    public static void doPlusBtn_visible(boolean show, boolean rotate)
    {
    }
    public void refresh_plusBtn()
    {
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
    	// A second copy launched into an existing task stops here before any setup and leaves mAct
    	// as it was.
    	if( !CasinoKingActivity.this.isTaskRoot() )	return;
		
		// 구글Google 초기화
		mSignedInAccount        					= null;
		mAchievementsClient 						= null;
		mLeaderboardsClient 						= null;
		mWin        								= 0;	
		for(int i=0; i<mAchieve.length; i++)	{
			mAchieve[i]       						= 0;
			mCloudAchieve[i]       = 0;
			}
		
		mMyMoney         							= 0;
		mbReqLeaderboard        					= false;
		mbReqAchievement        					= false;

		// 국가, 언어 설정
		try {
			// The country comes from the mobile network's ISO code and the language from the
			// default locale, for example 'en_US'. Any failure, such as a missing telephony
			// service, skips the native call.
			String mCountry = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getNetworkCountryIso();
			String mLang = Locale.getDefault().toString();
			CasinoKingActivity.setCountryLang(mCountry.getBytes(), mLang.getBytes());
		}
		catch (Exception ex) {}
		// The native money value starts at zero here.
		CasinoKingActivity.setMyMoney(0);
		
		// Assigned only after the early return, so the static bridges never see a non-root copy.
		mAct = this;
		
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);// 화면 꺼짐 방지
        
		mbGooLogin = false;	
		// Games sign-in options; the client is kept for signIn, for silentSignIn in onResume and
		// for signOut.
		GoogleSignInOptions signInOptions =	new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).build();
		mGoogleSignInClient = GoogleSignIn.getClient(this, signInOptions);

		mAdmob = null;
		// Ads load only inside this completion callback, after it logs each adapter's status;
		// until it runs, mAdmob stays null and the ad bridges do nothing.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
		    @Override
		    public void onInitializationComplete(InitializationStatus initializationStatus) {
				Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
				for (String adapterClass : statusMap.keySet()) {
				  AdapterStatus status = statusMap.get(adapterClass);
				  Log.d("MyApp", String.format(
				      "Adapter name: %s, Description: %s, Latency: %d",
				      adapterClass, status.getDescription(), status.getLatency()));
				}
		      // Start loading ads here...
				mAdmob = new Admob(mAct);
				mAdmob.createBannerAd(AdSize.SMART_BANNER, Gravity.TOP | Gravity.CENTER, AD_BANNER_ID, LIMIT_ADSIZE, 800);
				mAdmob.createMiddleAd(AdSize.MEDIUM_RECTANGLE, Gravity.TOP | Gravity.CENTER, AD_MIDDLE_ID, null);
		    }
		  });
		
		mbChargeOk = true;
		try
		{
			// Registers the three listeners below. billingListener runs once the billing
			// connection is ready, skuListener gets prices and purListener gets purchase outcomes.
			PaymentManager.getInstance(mAct).initialize(billingListener, skuListener, purListener);		
			
		} catch(Exception e)
		{
			mbChargeOk = false;
		}
		
		try{
			mPackageName	= getApplication().getPackageName();
			SharedPreferences sPref = getSharedPreferences(mPackageName, Activity.MODE_PRIVATE);
			// The saved string holds 11 comma-separated numbers: mWin, then mAchieve[0] to
			// mAchieve[9]. For example, '12,1,1,0,0,0,57,3,5,300,42' gives 12 wins, grades C and B
			// reached and 57 slot games.
			String sKey = sPref.getString(mPackageName, "");
			if (sKey.length()>0) {
				String[] resList = sKey.split(",");
				// Any other field count is ignored and the counters stay zero. A field that fails
				// to parse stops loading there, and the fields read before it are kept.
				if (resList.length==11) {
					mWin = Integer.parseInt(resList[0]);
					mAchieve[0] = Short.parseShort(resList[1]);
					mAchieve[1] = Short.parseShort(resList[2]);
					mAchieve[2] = Short.parseShort(resList[3]);
					mAchieve[3] = Short.parseShort(resList[4]);
					mAchieve[4] = Short.parseShort(resList[5]);
					mAchieve[5] = Short.parseShort(resList[6]);
					mAchieve[6] = Short.parseShort(resList[7]);
					mAchieve[7] = Short.parseShort(resList[8]);
					mAchieve[8] = Short.parseShort(resList[9]);
					mAchieve[9] = Short.parseShort(resList[10]);
				}				
			}
		} catch(Exception e) {
		}	
		
		//Firebase Analytic Start
		FirebaseAnalytics.getInstance(mAct);

		//더보기
		moreManager = new MoreManager();
		moreManager.init(mAct, "AOS_PACKAGE", "webp", 1);

        //GDPR Start
        gdprManager = new GdprManager();
        gdprManager.init(this);

	}
	/**
	 * Shows a modal dialog with a single OK button; purListener calls it when a purchase fails.
	 */
	public void purError(String errString) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setMessage(errString);
		alertDialog.setNeutralButton("OK", null);
		alertDialog.create().show();
	}
	public void writelocalData() {
		// Writes the same 11-field layout that onCreate parses, so adding a counter means changing
		// both places and the length check of 11.
		String mVal = Integer.toString(mWin)+","+Short.toString(mAchieve[0])+","+Short.toString(mAchieve[1])+","+Short.toString(mAchieve[2])
		+","+Short.toString(mAchieve[3])+","+Short.toString(mAchieve[4])+","+Short.toString(mAchieve[5])
		+","+Short.toString(mAchieve[6])+","+Short.toString(mAchieve[7])+","+Short.toString(mAchieve[8])+","+Short.toString(mAchieve[9]);
		SharedPreferences sPref = getSharedPreferences(mPackageName, Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = sPref.edit();
		editor.putString(mPackageName, mVal);
		// commit writes synchronously on the calling thread, which is the handler's UI thread for
		// the grade and game-result messages.
		editor.commit();
		}
	
	/**
	 * First queries unfinished purchases, then replaces the product list with ITEM_CODE and
	 * fetches the details, whose answer goes to skuListener. It does this whatever the result code
	 * is.
	 */
	BillingClientStateListener billingListener = new BillingClientStateListener() {
		// 1. 초기화 결과
		public void onBillingSetupFinished(BillingResult billingResult) {
			// 미처리 상품 조회
			PaymentManager.getInstance(mAct).queryPurchases();
			
			// 상품정보 조회
			ArrayList<String> mSkuList = new ArrayList<>();
			for( int i=0; i<ITEM_CODE.length; ++i )
				mSkuList.add(ITEM_CODE[i]);
			
			PaymentManager.getInstance(mAct).resetmSkuIdList(mSkuList);
			PaymentManager.getInstance(mAct).getSkuDetailsAsync();			
		}
		public void onBillingServiceDisconnected() {
		}
	};
	
	SkuDetailsResponseListener skuListener = new SkuDetailsResponseListener() {
		public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
			// Prices are updated only for an OK response with a non-null list; otherwise native
			// code keeps whatever prices it had.
			if( billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK ) {
				// 응답 받은 items 없음
				if( skuDetailsList == null ) {
					return;
				}
				
				// 상품별 가격정보 갱신
				try
				{
					String chargePriceList = "";
					String[] chargePriceArr = new String[ITEM_CODE.length];
					// Matches each product ID to its returned details by SKU, keeping ITEM_CODE
					// order whatever order the list arrives in.
					for( int i=0; i<ITEM_CODE.length; ++i )
					{
						for( int j=0; j<skuDetailsList.size(); ++j )
						{
							SkuDetails skuDetails = skuDetailsList.get(j);
							if( skuDetails.getSku().equals(ITEM_CODE[i]) )
							{
								chargePriceArr[i] = skuDetails.getPrice();
								break;
							}
						}
					}
					
					boolean isValid = true;
					for(int i=0; i<ITEM_CODE.length; i++)
					{
						// A product missing from the response leaves a null slot, which throws
						// here, and the catch below drops the whole update. An empty price string
						// sets isValid to false with the same result.
						if(chargePriceArr[i].length() == 0)
						{
							isValid = false;
							break;
						}
					}
					
					if(isValid)
					{
						for(int i=0; i<chargePriceArr.length; i++)
						{
							// Joins the prices with '|', so six prices become 'p0|p1|p2|p3|p4|p5'
							// with no trailing separator.
							if(i==0)chargePriceList = chargePriceArr[i];
							else    chargePriceList += "|"+chargePriceArr[i];
						}
						CasinoKingActivity.setChargePrices(chargePriceList.getBytes());
					}
				}
				catch(Exception e)
				{
				}
			}
		}
	};
	
	PurchaseListener purListener = new PurchaseListener() {
		public void onSuccess(Purchase purchase)
		{
			// Maps the bought SKU back to its index to credit MONEY_NUM. For example,
			// casino30000_pr at index 5 credits 26000000; an unknown SKU credits nothing.
			for(int i=0; i<ITEM_CODE.length;i++)
			{
				if(purchase.getSku().equals(ITEM_CODE[i]))
				{					
					CasinoKingActivity.setCharge(MONEY_NUM[i]);
					break;
				}
			}
		}

		public void onFail() {
			purError("Failed to purchase the item");
		}
	};
    
	/**
	 * Acts only when the account object differs from the stored one, so a repeated silent sign-in
	 * that returns the same object neither rebuilds the clients nor resends the native notice.
	 */
	private void onConnected(GoogleSignInAccount googleSignInAccount) {
	    if (mSignedInAccount != googleSignInAccount) {
	      mSignedInAccount = googleSignInAccount;
	      //update the clients
	      GamesClient gamesClient = Games.getGamesClient(this, googleSignInAccount);
	      // Play Games popups are drawn over the game's GL view.
	      gamesClient.setViewForPopups(getGLSurfaceView());

	      mbGooLogin = true;
	      	    	  
    	mAchievementsClient = Games.getAchievementsClient(this, googleSignInAccount);
	    mLeaderboardsClient = Games.getLeaderboardsClient(this, googleSignInAccount);
		// Tells native code that sign-in succeeded (1); onDisconnected sends 0.
		CasinoKingActivity.setGooPlayMessage(J_GOO, (byte) 0x01);
		
		try {
       		// Waits 300 ms on the calling thread before opening any pending screen.
       		Thread.sleep(300);		// 연결 직후 잠시 대기
       	} catch(Exception e) {}
		
		if(mbReqLeaderboard)	{
			mbReqLeaderboard        = false;
    		showLeaderboard();
			}
		if(mbReqAchievement)	{
			mbReqAchievement        = false;
			showAchievement();
			}
	    }
	  }

	  /**
	   * Clears every field that depends on sign-in, so isSignedIn turns false and the game-result
	   * cases stop reporting to Play Games.
	   */
	  private void onDisconnected() {
	    mbGooLogin = false;
	    mSignedInAccount = null;
	    mAchievementsClient = null;
	    mLeaderboardsClient = null;
	    mbReqLeaderboard        					= false;
	    mbReqAchievement        					= false;
		CasinoKingActivity.setGooPlayMessage(J_GOO, (byte) 0x00);
	  }
	  
	  @Override
		protected void onActivityResult(int requestCode, int responseCode, Intent intent) {
			super.onActivityResult(requestCode, responseCode, intent);	
		    // Only the sign-in request is handled; results for RC_UNUSED screens pass through
		    // untouched.
		    if (requestCode == RC_SIGN_IN) {
		      Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(intent);
		      try {
		        GoogleSignInAccount signInAccount = task.getResult(ApiException.class);
		        onConnected(signInAccount);
		      } catch (ApiException apiException) {
		        String message = apiException.getMessage();
		        // A failure with no message shows 'Error...' instead.
		        if (message == null || message.isEmpty()) {
		          message = "Error...";
		        }
		        onDisconnected();
		        doToastMessage(message);
		      }
		    }
		}
	  
	  @Override
	  protected void onResume() {
		  super.onResume();
		  // Start the ad.
		  if (mAdmob != null) {
			  mAdmob.resume();
		  }
		  // Tries silent sign-in on each resume, so an account granted earlier reconnects without
		  // a prompt, and a failure resets to signed out.
		  signInSilently();
	  }

	  @Override
	  protected void onPause() {
		  if (mAdmob != null) {
			  mAdmob.pause();
		  }
		  super.onPause();
		}

	  @Override
	  protected void onDestroy() {
	    super.onDestroy();
	  }
	  
	  private boolean isSignedIn() {
		    // Both checks must pass: a cached account alone is not enough until onConnected has
		    // set mbGooLogin.
		    return GoogleSignIn.getLastSignedInAccount(this) != null && mbGooLogin;
		  }
	  
		  public void signIn() {
		    if (mGoogleSignInClient != null) {
		      // The result arrives in onActivityResult under RC_SIGN_IN.
		      startActivityForResult(mGoogleSignInClient.getSignInIntent(), RC_SIGN_IN);	//구글로그인 확인창 띄움
		    }
		  }

	  public void signOut() {
		    if (mGoogleSignInClient != null) {
		      mGoogleSignInClient.signOut().addOnCompleteListener(this, new OnCompleteListener<Void>() {
		            @Override
		            public void onComplete(Task<Void> task) {
		              if (task.isSuccessful()) {
		                Log.d(TAG, "signOut(): success");	//구글로그아웃 성공
		              } else {
		                handleException(task.getException(), "signOut() failed!");
		              }
		              // Runs whether or not sign-out succeeded, so the local state is reset in
		              // both cases.
		              onDisconnected();
		            }
		          });
		    }
		  }
	  
	  public void signInSilently() {//자동로그인 부분
		    if (mGoogleSignInClient != null) {
		      mGoogleSignInClient.silentSignIn().addOnCompleteListener(this, new OnCompleteListener<GoogleSignInAccount>() {
		            @Override
		            public void onComplete(Task<GoogleSignInAccount> task) {
		              if (task.isSuccessful()) {
		                onConnected(task.getResult());
		              } else {
		                onDisconnected();
		              }
		            }
		          });
		    }
		  }
	  
	  public void showLeaderboard() {	
	    // Needs mLeaderboardsClient, which only onConnected sets; it is called only after an
	    // isSignedIn check or from onConnected. A failure to get the intent goes to
	    // handleException.
	    mLeaderboardsClient.getAllLeaderboardsIntent().addOnSuccessListener(new OnSuccessListener<Intent>() {
	          @Override
	          public void onSuccess(Intent intent) {
	        	  try {
	        		  startActivityForResult(intent, RC_UNUSED);
		          } catch (Exception e) {}
	          }
	        }).addOnFailureListener(new OnFailureListener() {
	          @Override
	          public void onFailure(Exception e) {
	            handleException(e, "leaderboards error");
	          }
	        });
	  }

	  public void showAchievement() {
	    // Same flow as showLeaderboard, using the achievements client that onConnected sets.
	    mAchievementsClient.getAchievementsIntent().addOnSuccessListener(new OnSuccessListener<Intent>() {
	          @Override
	          public void onSuccess(Intent intent) {
	        	  try {
	        		  startActivityForResult(intent, RC_UNUSED);
		          } catch (Exception e) {}
	          }
	        }).addOnFailureListener(new OnFailureListener() {
	          @Override
	          public void onFailure(Exception e) {
	            handleException(e, "achievements error");
	          }
	        });
	  }
	  
	  /**
	   * Only an ApiException carries a status. Any other exception, or a status of 0, shows
	   * nothing; otherwise the status name is appended, giving 'leaderboards error(' plus the name
	   * plus ')'.
	   */
	  private void handleException(Exception e, String details) {	// 오류 처리
		    int status = 0;
		    if (e instanceof ApiException) {
		      ApiException apiException = (ApiException) e;
		      status = apiException.getStatusCode();
		    }

		    String message = details;
		    if (status != 0) {
		      message = message + "(" + GamesClientStatusCodes.getStatusCodeString(status) + ")";
		    }
		    if (status != 0) doToastMessage(message);
		  }
	  public static void doLogin() {
		  try {
			  // Posted rather than called directly, so sign-in starts on the thread that owns
			  // mHandler; a null mAct throws and is silently ignored.
			  Message msg = Message.obtain(mAct.mHandler, mAct.MSG_GOOLOGIN);
			  mAct.mHandler.sendMessage(msg);
		  } catch (Exception e) {}
	  }
	  public static void doLogout() {
		  try {
			  Message msg = Message.obtain(mAct.mHandler, mAct.MSG_GOOLOGOUT);
			  mAct.mHandler.sendMessage(msg);
		  } catch (Exception e) {}
	  }
	  public static void doLeaderboards() {
		  try {
			  Message msg;
			  // When signed in, the board opens straight away. Otherwise the request is remembered
			  // and sign-in starts, and onConnected then opens the board.
			  if(mAct.isSignedIn())	
				  msg = Message.obtain(mAct.mHandler, mAct.MSG_LEADERBOARD);
			  else	{
				  mAct.mbReqLeaderboard        					= true;
				  msg = Message.obtain(mAct.mHandler, mAct.MSG_GOOLOGIN);	  
			  }
			  mAct.mHandler.sendMessage(msg);
		  } catch (Exception e) {}
	  }
	  public static void doAchievement() {
		  try {
			  Message msg;
			  if(mAct.isSignedIn())	
				  msg = Message.obtain(mAct.mHandler, mAct.MSG_ACHIEVEMENT);
			  else	{
				  mAct.mbReqAchievement        					= true;
				  msg = Message.obtain(mAct.mHandler, mAct.MSG_GOOLOGIN);
			  }
			  mAct.mHandler.sendMessage(msg);
		  } catch (Exception e) {}
	  }
	  public static void doTitle() {
		  try {
			  Message msg = Message.obtain(mAct.mHandler, mAct.MSG_TITLE);
			  mAct.mHandler.sendMessage(msg);
		  } catch (Exception e) {}
	  }
	  /**
	   * idx indexes ITEM_CODE in the handler; a value outside 0 to 5 throws there and is swallowed
	   * by the handler's catch, so nothing is bought.
	   */
	  public static void doCharge(int idx){		// idx = 0~5
		  try {
			  if(mAct.mbChargeOk)
			  {
				  Bundle bundle = new Bundle();
				  bundle.putInt("idx", idx);
				  
				  Message msg = Message.obtain(mAct.mHandler, mAct.MSG_CHARGE);
				  msg.setData(bundle);
				  mAct.mHandler.sendMessage(msg);
			  }
		  }
		  catch (Exception chargeEx){ }
	  }
	  /**
	   * Runs the request on its own thread because the UI thread may not do network I/O; the
	   * result goes straight to native code from that thread.
	   */
	  public static void doReward(final String uuid)		// 리워드처리
	  { 
		  new Thread(new Runnable() {
			  @Override
			  public void run() {
				  HttpURLConnection conn = null;
				  try {
					  try {
						  String idx = URLEncoder.encode(uuid, "UTF-8");
						  String gameid = URLEncoder.encode(mAct.GAMEID, "UTF-8");
						  // Form body with both fields URL-encoded; for example, a uuid of 'a b'
						  // is sent as idx=a+b.
						  String data = "idx=" + idx + "&gameid=" + gameid;

						  URL url = new URL("https://reward.example:33364/GameData/GameReward.aspx");

						  conn = (HttpURLConnection) url.openConnection();
						  conn.setConnectTimeout(5000);
						  conn.setReadTimeout(5000);
						  conn.setRequestMethod("POST");
						  conn.setDoOutput(true);
						  conn.setDoInput(true);
						  conn.setUseCaches(false);
						  conn.setDefaultUseCaches(false);
						  DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
						  wr.write(data.getBytes("UTF-8"));
						  wr.flush();

						  BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
						  // Only the first response line is read, and it must be a plain integer.
						  String line = reader.readLine();

						  wr.close();
						  reader.close();


						  // For example, '250' credits 250, while '0' or a negative number sends
						  // -1; a null line or a non-number throws and also sends -1.
						  int coin = Integer.parseInt(line);
						  if (coin > 0) {
							  CasinoKingActivity.setReward(coin);
						  } else {
							  CasinoKingActivity.setReward(-1);
						  }
					  } catch (Exception e) {
						  CasinoKingActivity.setReward(-1);
					  }
				  } finally {
					  // Disconnects whether the request succeeded or failed.
					  if (conn != null) {
						  conn.disconnect();
					  }
				  }
			  }
		  }).start();
	  }
	  /**
	   * Carries the string under 'data', which the handler passes to callShop.shopProductGoogle.
	   */
	  public static void doGameCall(String url) {
		  try {
			  Message msg = Message.obtain(mAct.mHandler, mAct.MSG_GAMECALL);
			  Bundle bundle = new Bundle();
			  bundle.putString("data", url);
			  msg.setData(bundle);
			  mAct.mHandler.sendMessage(msg);
		  } catch (Exception e) {}
	  }
	  public static void doRecommand() {
		  try {
			  Message msg = Message.obtain(mAct.mHandler, mAct.MSG_RECOMMAND);
			  mAct.mHandler.sendMessage(msg);
		  } catch (Exception e) {}
	  }
	  public static void doHomepageCall() {
		  try {
			  Message msg = Message.obtain(mAct.mHandler, mAct.MSG_HOMEPAGE);
			  mAct.mHandler.sendMessage(msg);
		  }
		  catch (Exception e) {}
	  }
	  public static void doFacebookEvvolia() {
		  try {
			  Message msg = Message.obtain(mAct.mHandler, mAct.MSG_FACEBOOK_EVVOLIA);
			  mAct.mHandler.sendMessage(msg);
		  }
		  catch (Exception e) {}
	  }
	  public static void doYoutubeEvvolia()
	  {
			// Tries the installed video app first. If that app is missing or refuses the view
			// intent, the link opens in whatever handles a plain view intent.
			mAct.runOnUiThread(new Runnable()	{
				public void run(){
					Intent launchIntent;
					launchIntent = mAct.getPackageManager().getLaunchIntentForPackage("com.google.android.youtube");
					if(launchIntent != null){
						try{
							Intent intent = new Intent(Intent.ACTION_VIEW);
							intent.setPackage("com.google.android.youtube");
							intent.setData(Uri.parse("https://www.youtube.com/user/examplegames"));
							mAct.startActivity(intent);
						}
						catch (ActivityNotFoundException anfe){
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/user/examplegames"));  
							mAct.startActivity(intent);
						}
					}else {
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/user/examplegames"));  
						mAct.startActivity(intent);	
					}		
				}});  
	  }
	  public static void doEtcLink() {
		  try {
			  Message msg = Message.obtain(mAct.mHandler, mAct.MSG_ETC_LINK);
			  mAct.mHandler.sendMessage(msg);
		  } catch (Exception e) {}
	  }
	  /**
	   * The grade byte travels under 'grade', and the handler turns it into grade flags.
	   */
	  public static void doGradeChange(byte grade)	{
		  try {
			  Message msg = Message.obtain(mAct.mHandler, mAct.MSG_GRADE_CHANGE);
			  Bundle bundle = new Bundle();
			  bundle.putByte("grade", grade);
			  msg.setData(bundle);
			  mAct.mHandler.sendMessage(msg);
		  } catch (Exception e) {}			  			  		  		 
	  }
	  /**
	   * The handler stores the value and submits it only while signed in.
	   */
	  public static void doMyMoney(long money)	{
		  try {
			  Message msg = Message.obtain(mAct.mHandler, mAct.MSG_MY_MONEY);
			  Bundle bundle = new Bundle();
			  bundle.putLong("money", money);
			  msg.setData(bundle);
			  mAct.mHandler.sendMessage(msg);
		  } catch (Exception e) {}			  			  		  		 
	  }
	  /**
	   * A result1 of 1 counts as a win; any other value counts as no win.
	   */
	  public static void doSlotmachineResult(byte gameresult)	{
		  try {
			  Message msg = Message.obtain(mAct.mHandler, mAct.MSG_SLOTMACHINE);
			  Bundle bundle = new Bundle();
			  bundle.putByte("result1", gameresult);
			  msg.setData(bundle);
			  mAct.mHandler.sendMessage(msg);
		  } catch (Exception e) {}			  			  		  		 
	  }
	  /**
	   * A result2 of 1 counts one bonus toward the five-bonus achievement.
	   */
	  public static void doBaccaratResult(byte gameresult, byte bonusresult)	{
		  try {
			  Message msg = Message.obtain(mAct.mHandler, mAct.MSG_BACCARAT);
			  Bundle bundle = new Bundle();
			  bundle.putByte("result1", gameresult);
			  bundle.putByte("result2", bonusresult);
			  msg.setData(bundle);
			  mAct.mHandler.sendMessage(msg);
		  } catch (Exception e) {}			  			  		  		 
	  }
	  public static void doVideoPokerResult(byte gameresult, byte bonusresult)	{
		  try {
			  Message msg = Message.obtain(mAct.mHandler, mAct.MSG_VIDEOPOKER);
			  Bundle bundle = new Bundle();
			  bundle.putByte("result1", gameresult);
			  bundle.putByte("result2", bonusresult);
			  msg.setData(bundle);
			  mAct.mHandler.sendMessage(msg);
		  } catch (Exception e) {}			  			  		  		 
	  }
	  public static void doRouletteResult(byte gameresult)	{
		  try {
			  Message msg = Message.obtain(mAct.mHandler, mAct.MSG_ROULETTE);
			  Bundle bundle = new Bundle();
			  bundle.putByte("result1", gameresult);
			  msg.setData(bundle);
			  mAct.mHandler.sendMessage(msg);
		  } catch (Exception e) {}			  			  		  		 
	  }
	  public static void doBlackjack(byte win, byte bonus)	{
		  try {
			  Message msg = Message.obtain(mAct.mHandler, mAct.MSG_BLACKJACK);
			  Bundle bundle = new Bundle();
			  bundle.putByte("result1", win);
			  bundle.putByte("result2", bonus);
			  msg.setData(bundle);
			  mAct.mHandler.sendMessage(msg);
		  } catch (Exception e) {}			  			  		  		 
	  }
	  public static void doBannerAdOff() {
		  try {
			  if(mAct.mAdmob!=null)
				  mAct.mAdmob.admobsView(false, false, false);
			  }
		  catch (Exception e) {}
	  }
	  public static void doMiddleAdOn() {
		  try {
			  if(mAct.mAdmob!=null)
				  mAct.mAdmob.admobsView(false, true, false);
			  }
		  catch (Exception e) {}
	  }
	  public static void doMiddleAdOff() {
		  try {
			  if(mAct.mAdmob!=null)
				  mAct.mAdmob.admobsView(true, false, false);
			  }
		  catch (Exception e) {}
	  }
	  /**
	   * Does nothing until ads have been initialized.
	   */
	  public static void doFullAdOn() {	// 풀광고 표시
		  try {
			  if(mAct.mAdmob!=null)
				  mAct.mAdmob.fullOnlyView();
			  }
		  catch (Exception e) {}
	  }
	  /**
	   * The MSG_REWARD_AD case has an empty body, so posting it changes nothing.
	   */
	  public static void doRewardAdOn() {	// 풀광고 리워드 표시
		  try {
			  Message msg = Message.obtain(mAct.mHandler, mAct.MSG_REWARD_AD);
			  mAct.mHandler.sendMessage(msg);
			  }
		  catch (Exception e) {}
	  }
	  public static void doExit() {	// 종료
		  try {
			  Message msg = Message.obtain(mAct.mHandler, mAct.MSG_EXIT);
			  mAct.mHandler.sendMessage(msg);
			  }
		  catch (Exception e) {}
		  }
	  /**
	   * Switches to the UI thread so toasts can be shown from callbacks or native calls made on
	   * other threads.
	   */
	  public static void doToastMessage(final String message)
	  {
		  mAct.runOnUiThread(new Runnable() {
			    public void run() {
			        Toast.makeText(mAct, message, Toast.LENGTH_LONG).show();
			    }
			});
	  }
	  /**
	   * Created during construction on the main thread, so it binds to the main looper and every
	   * case below runs on the UI thread. Any exception in a case is caught and ignored.
	   */
	  public Handler mHandler = new Handler() {
		  public void handleMessage(Message msg) {
			  try {
			  switch(msg.what)
			  {
			  case MSG_GOOLOGIN:           	// 로그인
				  mAct.signIn();  
				  break;
			  case MSG_GOOLOGOUT:          	// 로그아웃
				  mAct.signOut();
				  break;
			  case MSG_LEADERBOARD:          	// 리더보드
				  mAct.showLeaderboard();
				  break;
			  case MSG_ACHIEVEMENT:          	// 업적
				  mAct.showAchievement();
				  break;
			  case MSG_REWARD_AD:           	// 리워드 광고(처리 없음)
				  break;
			  case MSG_TITLE:           		// 타이틀로
				  break;
			  case MSG_GAMECALL:          	// 게임콜
				  Bundle bundle = msg.getData();
				  String data = bundle.getString("data");
				  Intent i = callShop.shopProductGoogle(data);
				  startActivity(i);
				  break;
			  case MSG_HOMEPAGE : 			// 홈페이지 보기
				  i = callShop.shopHomepageGoogle(mAct);
				  startActivity(i);
				  break;
			  case MSG_FACEBOOK_EVVOLIA : 	// 페이스북 페이지 보기
				  String url = "https://www.facebook.com/examplegamespage";
				  i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				  startActivity(i);
			      break;
			  case MSG_RECOMMAND:
				  i = callShop.shopSearchGoogle("examplegames");
				  startActivity(i);		  
			      break;
				  
			  case MSG_ETC_LINK : 			// 공유하기
				  try {
						Intent sIntent = new Intent(android.content.Intent.ACTION_SEND);
						sIntent.setType("text/plain");
						sIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, mAct.getString(R.string.app_name));
						// The share text is a store link built from the package name, preceded by
						// two blank lines.
						String sAppLink = "\n\n" + "https://play.google.com/store/apps/details?id=" + mAct.getPackageName() + "\n";
						sIntent.putExtra(android.content.Intent.EXTRA_TEXT, sAppLink );
						startActivity(Intent.createChooser(sIntent,"Share via"));
					    }catch(Exception e){					
					    }
				  break;
			  case MSG_GRADE_CHANGE:          	// 유저등급 전달
				  Bundle gradeB = msg.getData();
				  // Grade g sets flags 0 to g-1; for example, grade 3 sets mAchieve[0..2] to 1 for
				  // classes C, B and A. A zero or negative grade changes nothing and skips the
				  // save.
				  int   gradeTmp = gradeB.getByte("grade");
				  if(gradeTmp > 0)	{
					  for(byte i1 = 0;i1 < gradeTmp;i1++)	{
						  mAct.mAchieve[i1] = 1;		//업적진행정도 DB업데이트용
						  }
					  if(mAct.isSignedIn()) {
						  // mCloudAchieve is not saved, so after a restart each grade already
						  // reached is unlocked once more, then skipped for the rest of the run.
						  if(mAct.mAchieve[0] == 1 && mAct.mCloudAchieve[0] == 0)	{
							  mAct.mCloudAchieve[0] = 1;
							  //플레이게임 업적반영
							  mAct.mAchievementsClient.unlock(getString(R.string.achievement_class_c));					
						  }
						  if(mAct.mAchieve[1] == 1 && mAct.mCloudAchieve[1] == 0)	{
							  mAct.mCloudAchieve[1] = 1;
							  //플레이게임 업적반영
							  mAct.mAchievementsClient.unlock(getString(R.string.achievement_class_b));					
						  }
						  if(mAct.mAchieve[2] == 1 && mAct.mCloudAchieve[2] == 0)	{
							  mAct.mCloudAchieve[2] = 1;
							  //플레이게임 업적반영
							  mAct.mAchievementsClient.unlock(getString(R.string.achievement_class_a));					
						  }
						  if(mAct.mAchieve[3] == 1 && mAct.mCloudAchieve[3] == 0)	{
							  mAct.mCloudAchieve[3] = 1;
							  //플레이게임 업적반영
							  mAct.mAchievementsClient.unlock(getString(R.string.achievement_class_s));					
						  }
						  if(mAct.mAchieve[4] == 1 && mAct.mCloudAchieve[4] == 0)	{
							  mAct.mCloudAchieve[4] = 1;
							  //플레이게임 업적반영
							  mAct.mAchievementsClient.unlock(getString(R.string.achievement_class_ss));					
						  }
					  }	
					  mAct.writelocalData();
				  }
				  break;
			  case MSG_MY_MONEY:          	// 소지금 전달
				  	if(mAct.isSignedIn()) {
				  		Bundle moneyB = msg.getData();
				  		// Money is stored and sent to the leaderboard only while signed in;
				  		// updates made while signed out are dropped.
				  		mMyMoney = moneyB.getLong("money");
						//플레이게임 리더보드 반영
				  		mAct.mLeaderboardsClient.submitScore(getString(R.string.leaderboard_money),  mMyMoney);
				  	}
				  break;
			  case MSG_SLOTMACHINE:          	// 슬롯머신 게임결과
				  	bundle = msg.getData();
					int	winTmp = bundle.getByte("result1");
					boolean bChanged = false;
					if(winTmp == 1) {
						mWin++;
						bChanged = true;
						}
					// The slot counter stops at 300, the achievement's target; once it is at 300,
					// only a win triggers a save.
					if(mAchieve[5] < 300) {
						mAchieve[5] = (short)(mAchieve[5]+1);
						bChanged = true;
						}
				  	if(mAct.isSignedIn()) {
				  		if(winTmp == 1) {
				  			mAct.mLeaderboardsClient.submitScore(getString(R.string.leaderboard_win),  mWin);
						  }
					// Pushes the whole local count as steps while the reported copy is below 300.
					// Right after a restart the reported copy is 0, so the full count goes out
					// with the first game.
					if(mAct.mCloudAchieve[5] < 300) {
						//플레이게임 업적반영
						mAct.mAchievementsClient.setSteps(getString(R.string.achievement_slotmachine), mAct.mAchieve[5]);
						mAct.mCloudAchieve[5] = mAct.mAchieve[5];
						}
						}
					if(bChanged) mAct.writelocalData();
				  break;
			  case MSG_BACCARAT:          	// 바카라 게임결과
					bundle = msg.getData();
					winTmp = bundle.getByte("result1");
					int	bonusTmp = bundle.getByte("result2");
					bChanged = false;
					if(winTmp == 1) {
						mWin++;
						bChanged = true;
						}
					// The bonus count stops at 5; the unlock below fires once the count is 5 and
					// this run has not reported it yet.
					if(bonusTmp == 1 && mAchieve[6] < 5) {
						mAchieve[6] = (short)(mAchieve[6]+1);
						bChanged = true;
						}
				  	if(mAct.isSignedIn()) {
				  		if(winTmp == 1) {
				  			mAct.mLeaderboardsClient.submitScore(getString(R.string.leaderboard_win),  mWin);
						  }
				  		if(mAchieve[6] == 5 && mCloudAchieve[6] == 0) {
							//플레이게임 업적반영
							mCloudAchieve[6] = 1;
							mAct.mAchievementsClient.unlock(getString(R.string.achievement_baccarat));					
				  		}
				  	}
				  if(bChanged) mAct.writelocalData();
				  break;
			  case MSG_VIDEOPOKER:          	// 비디오포커 게임결과
					bundle = msg.getData();
					winTmp = bundle.getByte("result1");
					bonusTmp = bundle.getByte("result2");
					if(winTmp == 1) mWin++;
					if(bonusTmp == 1 && mAchieve[7] < 5) mAchieve[7] = (short)(mAchieve[7]+1);
				  	if(mAct.isSignedIn()) {
				  		if(winTmp == 1) {
				  			mAct.mLeaderboardsClient.submitScore(getString(R.string.leaderboard_win),  mWin);
						  }
				  		if(mAchieve[7] == 5 && mCloudAchieve[7] == 0) {
							//플레이게임 업적반영
							mCloudAchieve[7] = 1;
							mAct.mAchievementsClient.unlock(getString(R.string.achievement_videopoker));					
				  		}
				  	}
				  	// Saves whenever either flag is 1, even when the bonus count is already at 5
				  	// and nothing changed.
				  	if(winTmp == 1 || bonusTmp == 1) mAct.writelocalData();
				  break;
			  case MSG_ROULETTE:          	// 룰렛 게임결과
					bundle = msg.getData();
					winTmp = bundle.getByte("result1");
					bChanged = false;
					if(winTmp == 1) {
						mWin++;
						bChanged = true;
						}
					if(mAchieve[8] < 300) {
						// Uses the same 300-game cap as the slot counter.
						mAchieve[8]++;
						bChanged = true;
					}
				  	if(mAct.isSignedIn()) {
				  		if(winTmp == 1) {
				  			mAct.mLeaderboardsClient.submitScore(getString(R.string.leaderboard_win),  mWin);
						  }
					if(mAct.mCloudAchieve[8] < 300) {
						//플레이게임 업적반영
						mAct.mAchievementsClient.setSteps(getString(R.string.achievement_roulette), mAct.mAchieve[8]);
						mAct.mCloudAchieve[8] = mAct.mAchieve[8];
						}
						}
				  	if(bChanged) mAct.writelocalData();
				  break;
			  case MSG_BLACKJACK:          	// 블랙잭 게임결과
					bundle = msg.getData();
					winTmp = bundle.getByte("result1");
					bonusTmp = bundle.getByte("result2");
					bChanged = false;
					if(winTmp == 1) {
						mWin++;
						bChanged = true;
						}
					// The blackjack bonus counter stops at 100.
					if(bonusTmp == 1 && mAchieve[9] < 100) {
						mAchieve[9] = (short)(mAchieve[9]+1);
						bChanged = true;
						}
				  	if(mAct.isSignedIn()) {
				  		if(winTmp == 1) {
				  			mAct.mLeaderboardsClient.submitScore(getString(R.string.leaderboard_win),  mWin);
						  }
					// Steps are pushed only for a bonus game, so a win alone leaves the reported
					// count unchanged.
					if(bonusTmp == 1 && mAct.mCloudAchieve[9] < 100) {
						//플레이게임 업적반영
						mAct.mAchievementsClient.setSteps(getString(R.string.achievement_blackjack), mAct.mAchieve[9]);
						mAct.mCloudAchieve[9] = mAct.mAchieve[9];
						}
						}
				  if(bChanged) mAct.writelocalData();
				  break;
			  case MSG_EXIT:		// 종료
					// Tears down billing and ads. PaymentManager is destroyed only if it finished
					// initializing, and mAdmob is set to null so later ad bridges do nothing.
					if(PaymentManager.bInitialized)
						PaymentManager.getInstance(mAct).destroy();
			  		if(mAdmob != null) 
			  		{
			  			mAdmob.destroy();
			  		}
					mAdmob = null;
			  		break;
			  case MSG_CHARGE:				// 충전
				  bundle = msg.getData();
				  int   idx = bundle.getInt("idx");
			    	PaymentManager.getInstance(mAct).purchase(ITEM_CODE[idx]);  
			      break;	
			  case MSG_SHARE_FACEBOOK:          		// 페이스북 공유함
			      break;
				  }
			  } catch (Exception e) {}
			  // Passed on to the base Handler after every case, including cases that threw.
			  super.handleMessage(msg);
		  }
	  };
}
