/*
 * Full-screen web page activity. It loads the URL held in the offerwall_url string resource into a
 * JavaScript-enabled WebView, lets Back walk the page history, and closes itself once it is no
 * longer visible.
 */
package com.lanbenia.calendar.hk.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class OfferWall extends Activity {
  private WebView webView = null;  
  

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A window feature must be requested before setContentView, or Android throws.
    getWindow().requestFeature(Window.FEATURE_PROGRESS);
        
    setContentView(R.layout.offerwall);  
    
    webView = (WebView)findViewById(R.id.offerWebView);
    webView.setWebViewClient(new UrlOverrideWebViewClient());
    
       
    webView.setWebChromeClient(new OfferWallChromeClient(this));

    webView.getSettings().setUseWideViewPort(true);
    webView.getSettings().setLoadWithOverviewMode(true);
    
    webView.getSettings().setJavaScriptEnabled(true);
    webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
    webView.setScrollbarFadingEnabled(false);
    webView.setPadding(0, 0, 0, 0);	      
    webView.setVerticalScrollBarEnabled(true);
    webView.setHorizontalScrollBarEnabled(false);
    webView.setEnabled(true);
    // Clears the WebView cache, disk files included, before the page is loaded.
    webView.clearCache(true);
    webView.setInitialScale(100);
    //load HTML
    WebSettings webSettings = webView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    String htmlDoc = getString(R.string.offerwall_url);
    webView.loadUrl(htmlDoc);
    
  }
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
      // Back goes to the previous page while there is one; only after that does the activity
      // handle the key normally.
      if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
    	  webView.goBack();
          return true;
      }
      return super.onKeyDown(keyCode, event);
  }
  
  
  @Override
  public void onStop(){
	  super.onStop();
	  // Finishing on stop means leaving the screen ends the activity instead of keeping it in the
	  // back stack.
	  finish();
  }
  

}
