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
  long bhargava;
  String bulldog;
  String childcare;
  long coli;
  String describing;
  long dhavalachandra;
  String formed;
  String infocus;
  String inherent;
  String innovation;
  long jamestown;
  String joey;
  AppConfig k;
  SharedPreferences.Editor kazaa;
  long lawmakers;
  String leigh;
  private InterstitialAd leukemia;
  String lena;
  String lifetime;
  long liquids;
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
  long withdrawal;
  
  protected void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    this.bhargava = 0L;
    this.k = new AppConfig();
    this.switchfoot = getSharedPreferences("remembers", 0);
    this.infocus = this.switchfoot.getString("consent", "");
    this.childcare = this.switchfoot.getString("dancer", "");
    this.describing = this.switchfoot.getString("hills", "");
    this.respond = this.switchfoot.getString("aerosol", "");
    this.lifetime = this.switchfoot.getString("newest", "");
    this.loaded = this.switchfoot.getString("nigerian", "");
    this.joey = this.switchfoot.getString("nonlinear", "");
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
    // The result is later used as Intent flags in discovery.
    this.seals = Integer.parseInt(this.switchfoot.getString("visiting", this.innovation));
    // "married" is reset to infocus here, in onDestroy and on every kept resume. onResume compares
    // it against respond, lifetime and infocus to decide whether to stay open.
    getSharedPreferences("remembers", 0).edit().putString("married", this.infocus).apply();
    // "psychology" must hold a JSON object. Gson returns null for an empty string, and the field
    // reads below would then throw.
    AppConfig config = (AppConfig)new Gson().fromJson(this.switchfoot.getString("psychology", ""), AppConfig.class);
    this.lawmakers = this.switchfoot.getLong("typekey", 0L);
    this.dhavalachandra = this.switchfoot.getLong("airplane", 0L);
    this.withdrawal = this.switchfoot.getLong("reprint", 0L);
    this.liquids = this.switchfoot.getLong("norway", 0L);
    this.upward = this.switchfoot.getLong("absorbed", 0L);
    this.coli = this.switchfoot.getLong("disagree", 0L);
    this.jamestown = this.switchfoot.getLong("neglect", 0L);
    setContentView(R.layout.shifts);
    this.spain = ((Button)findViewById(R.id.spring));
    this.spain.setText(this.switchfoot.getString("soap", ""));
    this.paradox = ((Button)findViewById(R.id.cabling));
    this.paradox.setText(this.switchfoot.getString("corrupt", ""));
    this.spain.setOnClickListener(new discovery(this));
    this.paradox.setOnClickListener(new betty(this));
    Button closeButton = (Button)findViewById(R.id.rehan);
    RatingBar ratingBar = (RatingBar)findViewById(R.id.avery);
    ratingBar.setVisibility(8);
    closeButton.setOnClickListener(new brandon(this));
    // AdSlot receives stoves31, so null is replaced with an empty string first.
    if (config.stoves31 == null) {
      config.stoves31 = "";
    }
    AdManager.init(this);
    AdSlot offer = new AdSlot(config.stoves31);
    int i;
    // The && chain short-circuits, so AdManager.shouldShowAd runs only when every cheaper check has passed.
    // The result in i decides the offer shown at the end of onCreate.
    if ((AdManager.getShowCount(this, this.childcare) < offer.showCap) && (AdManager.getClickCount(this, this.childcare) < offer.clickCap) && (this.switchfoot.getLong("disagree", 0L) < 1L) && (this.switchfoot.getBoolean("chirantan", false)) && (AdManager.shouldShowAd(this, this.childcare, offer.start, offer.each, offer.total))) {
      i = 1;
    } else {
      i = 0;
    }
    // The thresholds here (coli >= 1, jamestown >= 5) mirror the checks in discovery.onClick. The
    // label and the button behaviour therefore agree on which case applies.
    if ((AdManager.getShowCount(this, this.joey) != 0L) || (i != 0) || (this.coli >= 1L) || (this.jamestown >= 5L))
    {
      ((TextView)findViewById(R.id.cents)).setText(this.switchfoot.getString("webmd", ""));
    }
    else
    {
      ((TextView)findViewById(R.id.cents)).setText(this.switchfoot.getString("hurricanes", ""));
      ratingBar.setVisibility(0);
      // config is replaced only in this branch. On the other path it keeps the first parse, whose
      // stoves32 has not been null-checked yet.
      config = (AppConfig)new Gson().fromJson(this.switchfoot.getString("psychology", ""), AppConfig.class);
      if (config.stoves32 == null) {
        config.stoves32 = "";
      }
      new AdSlot(config.stoves32);
      // The first alternative needs both the lawmakers + dhavalachandra total and the
      // config.firmly match. The second alternative alone is enough, for example withdrawal +
      // liquids = 16 and lawmakers + dhavalachandra = 2.
      if ((((!this.switchfoot.getBoolean("chirantan", false)) || (AdManager.getShowCount(this, this.joey) == 0L)) && (this.lawmakers + this.dhavalachandra > config.metres) && (config.firmly.equals(this.lena))) || ((this.withdrawal + this.liquids > 15L) && (this.lawmakers + this.dhavalachandra > 1L)))
      {
        // Hide the second button and center the remaining one
        ((Button)findViewById(R.id.cabling)).setVisibility(8);
        Button mainButton = (Button)findViewById(R.id.spring);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)mainButton.getLayoutParams();
        // Rule 11 is ALIGN_PARENT_RIGHT, cleared with 0. Rule 13 is CENTER_IN_PARENT, set with -1
        // (TRUE). The button must be unpinned from the right before it can be centred.
        layoutParams.addRule(11, 0);
        layoutParams.addRule(13, -1);
        mainButton.setLayoutParams(layoutParams);
        this.kazaa = this.switchfoot.edit();
        // The stored "neglect" counter and the cached jamestown are both incremented so the two
        // stay in step. apply() updates the in-memory values at once, so later reads see the new
        // count.
        this.kazaa.putLong("neglect", 1L + this.switchfoot.getLong("neglect", 0L));
        this.kazaa.apply();
        this.switchfoot = getSharedPreferences("remembers", 0);
        this.jamestown = (1L + this.jamestown);
      }
    }
    ((TextView)findViewById(R.id.time)).setText(this.switchfoot.getString("invaluable", ""));
    ((TextView)findViewById(R.id.ihit)).setText(this.switchfoot.getString("cerebral", ""));
    if (i != 0)
    {
      AdManager.setNetworkType(offer.network);
      AdManager.loadAd(offer.adUnitId, this, offer.waitMillis, this.childcare);
    }
    // This guard is needed because config may still be the first parse, where only stoves31 was
    // checked.
    if (config.stoves32 == null) {
      config.stoves32 = "";
    }
    AdSlot secondOffer = new AdSlot(config.stoves32);
    if ((AdManager.getShowCount(this, this.describing) < secondOffer.showCap) && (AdManager.getClickCount(this, this.describing) < secondOffer.clickCap) && (this.switchfoot.getLong("disagree", 0L) < 1L) && (this.switchfoot.getBoolean("chirantan", false)))
    {
      AdManager.setNetworkType(secondOffer.network);
      AdManager.loadAdPublic(secondOffer.adUnitId, this, this.describing);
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
    // bhargava counts resumes since onCreate. The first resume directly follows onCreate and is
    // ignored.
    this.bhargava += 1L;
    long resumeCount = this.bhargava;
    // Only act on resumes after the first one
    if (this.bhargava > 1L)
    {
      int i;
      if (this.bhargava > 1L)
      {
        // The activity stays open in three cases: "married" equals respond; it equals lifetime
        // while AdManager.shownAdKey equals childcare; or it equals infocus. Any other value finishes
        // the activity.
        if (!getSharedPreferences("remembers", 0).getString("married", "").equals(this.respond))
        {
          if (getSharedPreferences("remembers", 0).getString("married", "").equals(this.lifetime))
          {
            if (!AdManager.shownAdKey.equals(this.childcare))
            {
              AdManager.shownAdKey.equals(this.describing);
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
        AppConfig config = (AppConfig)new Gson().fromJson(this.switchfoot.getString("psychology", ""), AppConfig.class);
        if (config.stoves32 == null) {
          config.stoves32 = "";
        }
        AdSlot offer = new AdSlot(config.stoves32);
        if ((AdManager.getShowCount(this, this.describing) < offer.showCap) && (AdManager.getClickCount(this, this.describing) < offer.clickCap) && (this.switchfoot.getLong("disagree", 0L) < 1L) && (this.switchfoot.getBoolean("chirantan", false)))
        {
          // When AdManager.isAdReady is true, the offer is shown only if AdManager.publicAdKey differs from
          // describing.
          if (AdManager.isAdReady(this))
          {
            if (!AdManager.publicAdKey.equals(this.describing))
            {
              AdManager.destroyAd(this);
              AdManager.setNetworkType(offer.network);
              AdManager.loadAdPublic(offer.adUnitId, this, this.describing);
            }
          }
          else
          {
            AdManager.setNetworkType(offer.network);
            AdManager.loadAdPublic(offer.adUnitId, this, this.describing);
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
  public void kapil(Context context, String target)
  {
    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.bulldog + target));
    PackageManager packageManager = context.getPackageManager();
    int i = 0;
    // The first activity belonging to package utensils wins. If none resolves, the plain VIEW
    // fallback below is used.
    Iterator<ResolveInfo> iterator = packageManager.queryIntentActivities(intent, 0).iterator();
    while (iterator.hasNext())
    {
      ResolveInfo resolveInfo = (ResolveInfo)iterator.next();
      if (resolveInfo.activityInfo.applicationInfo.packageName.equals(this.utensils))
      {
        ActivityInfo activityInfo = resolveInfo.activityInfo;
        ComponentName componentName = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
        // These flags are FLAG_ACTIVITY_NEW_TASK, FLAG_ACTIVITY_RESET_TASK_IF_NEEDED and
        // FLAG_ACTIVITY_CLEAR_TOP. NEW_TASK is required when the context is not an Activity.
        intent.addFlags(268435456);
        intent.addFlags(2097152);
        intent.addFlags(67108864);
        intent.setComponent(componentName);
        context.startActivity(intent);
        i = 1;
        break;
      }
    }
    if (i == 0) {
      // This can throw ActivityNotFoundException if nothing handles the URI. discovery.onClick
      // catches it and finishes.
      context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.newsgator + target)));
    }
  }
  
  class betty
    implements View.OnClickListener
  {
    final sinking shesh;
    
    betty(sinking shesh)
    {
      this.shesh = shesh;
    }
    
    public void onClick(View view)
    {
      AppConfig config = (AppConfig)new Gson().fromJson(sinking.this.switchfoot.getString("psychology", ""), AppConfig.class);
      if (config.stoves32 == null) {
        config.stoves32 = "";
      }
      AdSlot offer = new AdSlot(config.stoves32);
      if ((AdManager.getShowCount(shesh, sinking.this.describing) < offer.showCap) && (AdManager.getClickCount(shesh, sinking.this.describing) < offer.clickCap) && (sinking.this.switchfoot.getLong("disagree", 0L) < 1L) && (sinking.this.switchfoot.getBoolean("chirantan", false)) && (AdManager.shouldShowAd(shesh, sinking.this.describing, offer.start, offer.each, offer.total)))
      {
        // When AdManager.isAdReady is false, the button only closes the activity.
        if (AdManager.isAdReady(shesh)) {
          AdManager.showAd(shesh, offer.waitMillis, sinking.this.describing);
        } else {
          shesh.finish();
        }
      }
      else {
        shesh.finish();
      }
    }
  }
  
  class brandon
    implements View.OnClickListener
  {
    final sinking shesh;
    
    brandon(sinking shesh)
    {
      this.shesh = shesh;
    }
    
    public void onClick(View view)
    {
      shesh.finish();
    }
  }
  
  class discovery
    implements View.OnClickListener
  {
    /**
     * federation is parsed once, when the listener is built in onCreate. Later changes to
     * "psychology" are not seen by clicks.
     */
    AppConfig federation = (AppConfig)new Gson().fromJson(sinking.this.switchfoot.getString("psychology", ""), AppConfig.class);
    final sinking consumers;
    
    discovery(sinking consumers)
    {
      this.consumers = consumers;
    }
    
    public void onClick(View view)
    {
      // Only the first successful launch takes this path. The "disagree" increment and the coli
      // increment make later clicks fall through to the other branches.
      if ((AdManager.getShowCount(consumers, sinking.this.joey) == 0L) && (consumers.coli < 1L) && (consumers.jamestown < 5L)) {
        try
        {
          sinking.this.kapil(consumers, consumers.getPackageName());
          consumers.kazaa = consumers.switchfoot.edit();
          consumers.kazaa.putLong("disagree", 1L + consumers.switchfoot.getLong("disagree", 0L));
          consumers.kazaa.apply();
          sinking.this.switchfoot = sinking.this.getSharedPreferences("remembers", 0);
          consumers.coli = (1L + consumers.coli);
        }
        catch (ActivityNotFoundException e)
        {
          consumers.finish();
        }
      } else if (((consumers.lawmakers + consumers.dhavalachandra) % 2L == 0L) && (this.federation.relational.toLowerCase().equals(sinking.this.formed)) || (this.federation.relational.toLowerCase().equals(sinking.this.punit))) {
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
