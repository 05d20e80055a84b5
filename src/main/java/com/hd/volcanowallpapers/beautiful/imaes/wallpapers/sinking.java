package com.hd.volcanowallpapers.beautiful.imaes.wallpapers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.Iterator;

public class sinking
  extends Activity
{
  String acer;
  String backpacks;
  String barbecue;
  long resumeCount;
  String bulldog;
  String adKey4;
  long rateCount;
  String adKey5;
  long saveCount;
  String formed;
  String infocus;
  String inherent;
  String innovation;
  long singleButtonCount;
  String allAdsKey;
  AppConfig k;
  SharedPreferences.Editor kazaa;
  long setCount;
  String leigh;
  private InterstitialAd leukemia;
  String lena;
  String lifetime;
  long totalSaveCount;
  String loaded;
  String maid;
  String motivate;
  String newsgator;
  Button paradox;
  String patience;
  String punit;
  String respond;
  int seals;
  Button spain;
  SharedPreferences switchfoot;
  String unwanted;
  long upward;
  String utensils;
  String wasting;
  long totalSetCount;
  
  protected void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    this.resumeCount = 0L;
    this.k = new AppConfig();
    this.switchfoot = getSharedPreferences("remembers", 0);
    this.infocus = this.switchfoot.getString("consent", "");
    this.adKey4 = this.switchfoot.getString("dancer", "");
    this.adKey5 = this.switchfoot.getString("hills", "");
    this.respond = this.switchfoot.getString("aerosol", "");
    this.lifetime = this.switchfoot.getString("newest", "");
    this.loaded = this.switchfoot.getString("nigerian", "");
    this.allAdsKey = this.switchfoot.getString("nonlinear", "");
    this.formed = this.switchfoot.getString("lawsuits", "");
    this.punit = this.switchfoot.getString("aseemashim", "");
    this.utensils = this.switchfoot.getString("wrapping", "");
    this.maid = "";
    this.motivate = this.switchfoot.getString("labels", "");
    this.patience = this.switchfoot.getString("gaurang", "");
    this.backpacks = this.switchfoot.getString("reduced", "");
    this.leigh = this.switchfoot.getString("blunt", "");
    this.wasting = this.switchfoot.getString("kissed", "");
    this.barbecue = this.switchfoot.getString("glossaries", "");
    this.acer = this.switchfoot.getString("chuck", "");
    this.bulldog = this.switchfoot.getString("help", "");
    this.newsgator = this.switchfoot.getString("logical", "");
    this.unwanted = this.switchfoot.getString("inspiring", "");
    this.inherent = this.switchfoot.getString("podcasting", "");
    this.innovation = this.switchfoot.getString("scalar", "");
    this.lena = this.switchfoot.getString("veni", "");
    // "visiting" falls back to the "scalar" string, so one of them must hold a decimal integer. An
    // empty or non-numeric value makes parseInt throw NumberFormatException and onCreate fails.
    // The result is later used as Intent flags in RateButtonListener.
    this.seals = Integer.parseInt(this.switchfoot.getString("visiting", this.innovation));
    // "married" is reset to infocus here, in onDestroy and on every kept resume. onResume compares
    // it against respond, lifetime and infocus to decide whether to stay open.
    getSharedPreferences("remembers", 0).edit().putString("married", this.infocus).apply();
    // "psychology" must hold a JSON object. Gson returns null for an empty string, and the field
    // reads below would then throw.
    AppConfig config = new Gson().fromJson(this.switchfoot.getString("psychology", ""), AppConfig.class);
    this.setCount = this.switchfoot.getLong("typekey", 0L);
    this.saveCount = this.switchfoot.getLong("airplane", 0L);
    this.totalSetCount = this.switchfoot.getLong("reprint", 0L);
    this.totalSaveCount = this.switchfoot.getLong("norway", 0L);
    this.upward = this.switchfoot.getLong("absorbed", 0L);
    this.rateCount = this.switchfoot.getLong("disagree", 0L);
    this.singleButtonCount = this.switchfoot.getLong("neglect", 0L);
    setContentView(R.layout.shifts);
    this.spain = findViewById(R.id.spring);
    this.spain.setText(this.switchfoot.getString("soap", ""));
    this.paradox = findViewById(R.id.cabling);
    this.paradox.setText(this.switchfoot.getString("corrupt", ""));
    this.spain.setOnClickListener(new RateButtonListener(this));
    this.paradox.setOnClickListener(new AdButtonListener(this));
    Button closeButton = findViewById(R.id.rehan);
    RatingBar ratingBar = findViewById(R.id.avery);
    ratingBar.setVisibility(View.GONE);
    closeButton.setOnClickListener(new CloseButtonListener(this));
    // AdSlot receives stoves31, so null is replaced with an empty string first.
    if (config.stoves31 == null) {
      config.stoves31 = "";
    }
    AdManager.init(this);
    AdSlot offer = new AdSlot(config.stoves31);
    int i;
    // The && chain short-circuits, so AdManager.shouldShowAd runs only when every cheaper check has passed.
    // The result in i decides the offer shown at the end of onCreate.
    if ((AdManager.getShowCount(this, this.adKey4) < offer.showCap) && (AdManager.getClickCount(this, this.adKey4) < offer.clickCap) && (this.switchfoot.getLong("disagree", 0L) < 1L) && (this.switchfoot.getBoolean("chirantan", false)) && (AdManager.shouldShowAd(this, this.adKey4, offer.start, offer.each, offer.total))) {
      i = 1;
    } else {
      i = 0;
    }
    // The thresholds here (rateCount >= 1, singleButtonCount >= 5) mirror RateButtonListener's. The
    // label and the button behaviour therefore agree on which case applies.
    if ((AdManager.getShowCount(this, this.allAdsKey) != 0L) || (i != 0) || (this.rateCount >= 1L) || (this.singleButtonCount >= 5L))
    {
      ((TextView)findViewById(R.id.cents)).setText(this.switchfoot.getString("webmd", ""));
    }
    else
    {
      ((TextView)findViewById(R.id.cents)).setText(this.switchfoot.getString("hurricanes", ""));
      ratingBar.setVisibility(View.VISIBLE);
      // config is replaced only in this branch. On the other path it keeps the first parse, whose
      // stoves32 has not been null-checked yet.
      config = new Gson().fromJson(this.switchfoot.getString("psychology", ""), AppConfig.class);
      if (config.stoves32 == null) {
        config.stoves32 = "";
      }
      new AdSlot(config.stoves32);
      // The first alternative needs both the setCount + saveCount total and the config.firmly
      // match. The second alternative alone is enough, for example totalSetCount +
      // totalSaveCount = 16 and setCount + saveCount = 2.
      if ((((!this.switchfoot.getBoolean("chirantan", false)) || (AdManager.getShowCount(this, this.allAdsKey) == 0L)) && (this.setCount + this.saveCount > config.metres) && (config.firmly.equals(this.lena))) || ((this.totalSetCount + this.totalSaveCount > 15L) && (this.setCount + this.saveCount > 1L)))
      {
        // Hide the second button and center the remaining one
        findViewById(R.id.cabling).setVisibility(View.GONE);
        Button mainButton = findViewById(R.id.spring);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)mainButton.getLayoutParams();
        // The button must be unpinned from the right (0 clears the rule) before it can be centred.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        mainButton.setLayoutParams(layoutParams);
        this.kazaa = this.switchfoot.edit();
        // The stored "neglect" counter and the cached singleButtonCount both go up so the two
        // stay in step. apply() updates the in-memory values at once, so later reads see the new
        // count.
        this.kazaa.putLong("neglect", 1L + this.switchfoot.getLong("neglect", 0L));
        this.kazaa.apply();
        this.switchfoot = getSharedPreferences("remembers", 0);
        this.singleButtonCount = (1L + this.singleButtonCount);
      }
    }
    ((TextView)findViewById(R.id.time)).setText(this.switchfoot.getString("invaluable", ""));
    ((TextView)findViewById(R.id.ihit)).setText(this.switchfoot.getString("cerebral", ""));
    if (i != 0)
    {
      AdManager.setNetworkType(offer.network);
      AdManager.loadAd(offer.adUnitId, this, offer.waitMillis, this.adKey4);
    }
    // This guard is needed because config may still be the first parse, where only stoves31 was
    // checked.
    if (config.stoves32 == null) {
      config.stoves32 = "";
    }
    AdSlot secondOffer = new AdSlot(config.stoves32);
    if ((AdManager.getShowCount(this, this.adKey5) < secondOffer.showCap) && (AdManager.getClickCount(this, this.adKey5) < secondOffer.clickCap) && (this.switchfoot.getLong("disagree", 0L) < 1L) && (this.switchfoot.getBoolean("chirantan", false)))
    {
      AdManager.setNetworkType(secondOffer.network);
      AdManager.loadAdPublic(secondOffer.adUnitId, this, this.adKey5);
    }
  }
  
  protected void onDestroy()
  {
    getSharedPreferences("remembers", 0).edit().putString("married", this.infocus).apply();
    super.onDestroy();
  }
  
  protected void onResume()
  {
    super.onResume();
    // resumeCount counts resumes since onCreate. The first resume directly follows onCreate and is
    // ignored.
    this.resumeCount += 1L;
    // Only act on resumes after the first one
    if (this.resumeCount > 1L)
    {
      int i;
      if (this.resumeCount > 1L)
      {
        // The activity stays open in three cases: "married" equals respond; it equals lifetime
        // while AdManager.shownAdKey equals adKey4; or it equals infocus. Any other value finishes
        // the activity.
        if (!getSharedPreferences("remembers", 0).getString("married", "").equals(this.respond))
        {
          if (getSharedPreferences("remembers", 0).getString("married", "").equals(this.lifetime))
          {
            if (!AdManager.shownAdKey.equals(this.adKey4))
            {
              AdManager.shownAdKey.equals(this.adKey5);
              i = 0;
            }
            else
            {
              i = 1;
            }
          }
          else
          {
            if (getSharedPreferences("remembers", 0).getString("married", "").equals(this.infocus)) {
              i = 1;
            } else {
              i = 0;
            }
          }
        }
        else {
          i = 1;
        }
      }
      else {
        i = 0;
      }
      if (i != 0)
      {
        AppConfig config = new Gson().fromJson(this.switchfoot.getString("psychology", ""), AppConfig.class);
        if (config.stoves32 == null) {
          config.stoves32 = "";
        }
        AdSlot offer = new AdSlot(config.stoves32);
        if ((AdManager.getShowCount(this, this.adKey5) < offer.showCap) && (AdManager.getClickCount(this, this.adKey5) < offer.clickCap) && (this.switchfoot.getLong("disagree", 0L) < 1L) && (this.switchfoot.getBoolean("chirantan", false)))
        {
          // When AdManager.isAdReady is true, the offer is shown only if AdManager.publicAdKey differs from
          // adKey5.
          if (AdManager.isAdReady(this))
          {
            if (!AdManager.publicAdKey.equals(this.adKey5))
            {
              AdManager.destroyAd(this);
              AdManager.setNetworkType(offer.network);
              AdManager.loadAdPublic(offer.adUnitId, this, this.adKey5);
            }
          }
          else
          {
            AdManager.setNetworkType(offer.network);
            AdManager.loadAdPublic(offer.adUnitId, this, this.adKey5);
          }
        }
      }
      // "married" is restored to infocus in both branches, so the next resume starts from the same
      // baseline.
      if (i == 0)
      {
        getSharedPreferences("remembers", 0).edit().putString("married", this.infocus).apply();
        finish();
      }
      else
      {
        getSharedPreferences("remembers", 0).edit().putString("married", this.infocus).apply();
      }
    }
  }
  
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    AdManager.onActivityResult(requestCode, resultCode, data);
  }
  
  // Opens bulldog + target in the app whose package is utensils, otherwise opens newsgator + target
  public void openInStore(Context context, String target)
  {
    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.bulldog + target));
    PackageManager packageManager = context.getPackageManager();
    int i = 0;
    // The first activity belonging to package utensils wins. If none resolves, the plain VIEW
    // fallback below is used.
    Iterator<ResolveInfo> iterator = packageManager.queryIntentActivities(intent, 0).iterator();
    while (iterator.hasNext())
    {
      ResolveInfo resolveInfo = iterator.next();
      if (resolveInfo.activityInfo.applicationInfo.packageName.equals(this.utensils))
      {
        ActivityInfo activityInfo = resolveInfo.activityInfo;
        ComponentName componentName = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
        // NEW_TASK is required when the context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setComponent(componentName);
        context.startActivity(intent);
        i = 1;
        break;
      }
    }
    if (i == 0) {
      // ActivityNotFoundException is thrown if nothing handles the URI. RateButtonListener.onClick
      // catches it and finishes.
      context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.newsgator + target)));
    }
  }
  
  class AdButtonListener
    implements View.OnClickListener
  {
    final sinking shesh;
    
    AdButtonListener(sinking shesh)
    {
      this.shesh = shesh;
    }
    
    public void onClick(View view)
    {
      AppConfig config = new Gson().fromJson(sinking.this.switchfoot.getString("psychology", ""), AppConfig.class);
      if (config.stoves32 == null) {
        config.stoves32 = "";
      }
      AdSlot offer = new AdSlot(config.stoves32);
      if ((AdManager.getShowCount(shesh, sinking.this.adKey5) < offer.showCap) && (AdManager.getClickCount(shesh, sinking.this.adKey5) < offer.clickCap) && (sinking.this.switchfoot.getLong("disagree", 0L) < 1L) && (sinking.this.switchfoot.getBoolean("chirantan", false)) && (AdManager.shouldShowAd(shesh, sinking.this.adKey5, offer.start, offer.each, offer.total)))
      {
        // When AdManager.isAdReady is false, the button only closes the activity.
        if (AdManager.isAdReady(shesh)) {
          AdManager.showAd(shesh, offer.waitMillis, sinking.this.adKey5);
        } else {
          shesh.finish();
        }
      }
      else {
        shesh.finish();
      }
    }
  }
  
  class CloseButtonListener
    implements View.OnClickListener
  {
    final sinking shesh;
    
    CloseButtonListener(sinking shesh)
    {
      this.shesh = shesh;
    }
    
    public void onClick(View view)
    {
      shesh.finish();
    }
  }
  
  class RateButtonListener
    implements View.OnClickListener
  {
    /**
     * config is parsed once, when the listener is built in onCreate. Later changes to
     * "psychology" are not seen by clicks.
     */
    AppConfig config = new Gson().fromJson(sinking.this.switchfoot.getString("psychology", ""), AppConfig.class);
    final sinking consumers;
    
    RateButtonListener(sinking consumers)
    {
      this.consumers = consumers;
    }
    
    public void onClick(View view)
    {
      // Only the first successful launch goes this way. The "disagree" increment and the rateCount
      // increment make later clicks fall through to the other branches.
      if ((AdManager.getShowCount(consumers, sinking.this.allAdsKey) == 0L) && (consumers.rateCount < 1L) && (consumers.singleButtonCount < 5L)) {
        try
        {
          sinking.this.openInStore(consumers, consumers.getPackageName());
          consumers.kazaa = consumers.switchfoot.edit();
          consumers.kazaa.putLong("disagree", 1L + consumers.switchfoot.getLong("disagree", 0L));
          consumers.kazaa.apply();
          sinking.this.switchfoot = sinking.this.getSharedPreferences("remembers", 0);
          consumers.rateCount = (1L + consumers.rateCount);
        }
        catch (ActivityNotFoundException e)
        {
          consumers.finish();
        }
      } else if (((consumers.setCount + consumers.saveCount) % 2L == 0L) && (this.config.relational.toLowerCase().equals(sinking.this.formed)) || (this.config.relational.toLowerCase().equals(sinking.this.punit))) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(sinking.this.unwanted + consumers.switchfoot.getString("tribe", "")));
        intent.addFlags(sinking.this.seals);
        try
        {
          // "married" is set to loaded before leaving. onResume reads this value when the user
          // returns.
          sinking.this.getSharedPreferences("remembers", 0).edit().putString("married", sinking.this.loaded).apply();
          consumers.startActivity(intent);
        }
        catch (ActivityNotFoundException e)
        {
          consumers.finish();
        }
      } else {
        consumers.startActivity(new Intent(consumers, WallpaperActivity.class));
      }
    }
  }
}
