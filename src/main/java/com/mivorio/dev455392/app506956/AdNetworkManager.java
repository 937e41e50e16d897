/*
 * Picks a banner ad network and steps through fallbacks when one fails, keeping all state in
 * static fields shared by every instance. pickRandomNetwork splits 100 points evenly among the
 * active networks (AdMob unless configLoaded is set, Facebook, and LeadBolt when enabledDebug is
 * set). It turns the shares into cumulative cutoffs and maps a random number from 0 to 99 onto
 * them. getNextFallbackNetwork walks a fixed index order from fallbackIndex and inflates the
 * chosen presenter's layout into the given view. Networks are created lazily, and the lifecycle
 * methods forward to each one created so far.
 */
package com.mivorio.dev455392.app506956;

import android.app.Activity;
import android.view.View;

import java.util.Random;

public final class AdNetworkManager implements AdFallbackListener {
    private static final boolean enabledDebug = false;
    private static final boolean percentagesEnabled = true;
    /**
     * Fixed at class load, when configLoaded is still false and enabledDebug is false, so
     * computeNetworkCount returns 2 and the bound is max(2, 9) = 9; the fallback scan never looks
     * past index 9.
     */
    private static final int maxFallbackIndex = Math.max(computeNetworkCount(), 9);
    /**
     * Position in the fallback order, shared across instances; 0 means no fallback has been tried
     * yet, and it returns to 0 through resetFallbackIndex or a successful random pick.
     */
    private static int fallbackIndex = 0;
    /**
     * When true, AdMob is left out of the network count, the shares, the cutoffs and the fallback
     * order; resetCutOffs sets it back to false.
     */
    private static boolean configLoaded;

    // Share of each network, in percent
    private static int adMobPercent = -1;
    /**
     * The shares start at -1 so the first pick sees a total other than 100 and replaces the AdMob,
     * Facebook and LeadBolt shares with an even split.
     */
    private static int facebookPercent = -1;
    private static int millennialMediaPercent = -1;
    private static int mobPartnerPercent = -1;
    private static int adZerkPercent = -1;
    private static int javascriptAdPercent = -1;
    private static int staticAdPercent = -1;
    private static int leadBoltPercent = -1;
    private static int adIQuityPercent = -1;
    private static int amazonPercent = -1;
    private static int samsungAdHubPercent = -1;
    private static int appLovinPercent = -1;
    private static int startAppPercent = -1;
    private static int airpushPercent = -1;
    private static int airpush360Percent = -1;

    // Cumulative upper bounds for the random pick
    private static int adMobCutOff = -1;
    private static int facebookCutOff = -1;
    private static int millennialMediaCutOff = -1;
    private static int mobPartnerCutOff = -1;
    private static int adZerkCutOff = -1;
    private static int javascriptAdCutOff = -1;
    private static int leadBoltCutOff = -1;
    private static int adIQuityCutOff = -1;
    private static int amazonCutOff = -1;
    private static int samsungAdHubCutOff = -1;
    private static int appLovinCutOff = -1;
    private static int startAppCutOff = -1;
    private static int airpushCutOff = -1;
    private static int airpush360CutOff = -1;
    private static int staticAdCutOff = -1;

    /**
     * While false, pickRandomNetwork rebuilds the cutoffs from the current shares; resetCutOffs
     * clears it again.
     */
    private static boolean cutOffsSet = false;

    /**
     * Each instance is built lazily by its getter and kept in a static field, so all managers
     * share one per network; null means not yet created.
     */
    private static AdMobBanner adMobNetwork;
    private static FacebookBanner facebookNetwork;
    private static MillennialMediaBanner millennialMediaNetwork;
    private static MobPartnerBanner mobPartnerNetwork;
    private static AdZerkBanner adZerkNetwork;
    private static JavascriptAdBanner javascriptAdNetwork;
    private static LeadBoltBanner leadBoltNetwork;
    private static AdIQuityBanner adIQuityNetwork;
    private static AmazonBanner amazonNetwork;
    private static AppLovinBanner appLovinNetwork;
    private static SamsungAdHubBanner samsungAdHubNetwork;
    private static NullAdNetworkA nullNetworkA;
    private static AirpushBanner airpushNetwork;
    private static Airpush360Banner airpush360Network;
    private static NullAdNetworkB nullNetworkB;


    /**
     * Passes the start event to every network object created so far, skipping null fields so that
     * no network is instantiated here.
     */
    static void onActivityStart(Activity activity) {
        if(adMobNetwork != null) {
            adMobNetwork.onActivityStart(activity);
        }
        if(facebookNetwork != null) {
            facebookNetwork.onActivityStart(activity);
        }
        if(millennialMediaNetwork != null) {
            millennialMediaNetwork.onActivityStart(activity);
        }
        if(mobPartnerNetwork != null) {
            mobPartnerNetwork.onActivityStart(activity);
        }
        if(adZerkNetwork != null) {
            adZerkNetwork.onActivityStart(activity);
        }
        if(javascriptAdNetwork != null) {
            javascriptAdNetwork.onActivityStart(activity);
        }
        if(leadBoltNetwork != null) {
            leadBoltNetwork.onActivityStart(activity);
        }
        if(adIQuityNetwork != null) {
            adIQuityNetwork.onActivityStart(activity);
        }
        if(amazonNetwork != null) {
            amazonNetwork.onActivityStart(activity);
        }
        if(appLovinNetwork != null) {
            appLovinNetwork.onActivityStart(activity);
        }
        if(samsungAdHubNetwork != null) {
            samsungAdHubNetwork.onActivityStart(activity);
        }
        if(nullNetworkA != null) {
            nullNetworkA.onActivityStart(activity);
        }
        if(airpushNetwork != null) {
            airpushNetwork.onActivityStart(activity);
        }
        if(airpush360Network != null) {
            airpush360Network.onActivityStart(activity);
        }
        if(nullNetworkB != null) {
            nullNetworkB.onActivityStart(activity);
        }
    }

    /**
     * Same forwarding as onActivityStart, for resume.
     */
    static void onActivityResume(Activity activity) {
        if(adMobNetwork != null) {
            adMobNetwork.onActivityResume(activity);
        }
        if(facebookNetwork != null) {
            facebookNetwork.onActivityResume(activity);
        }
        if(millennialMediaNetwork != null) {
            millennialMediaNetwork.onActivityResume(activity);
        }
        if(mobPartnerNetwork != null) {
            mobPartnerNetwork.onActivityResume(activity);
        }
        if(adZerkNetwork != null) {
            adZerkNetwork.onActivityResume(activity);
        }
        if(javascriptAdNetwork != null) {
            javascriptAdNetwork.onActivityResume(activity);
        }
        if(leadBoltNetwork != null) {
            leadBoltNetwork.onActivityResume(activity);
        }
        if(adIQuityNetwork != null) {
            adIQuityNetwork.onActivityResume(activity);
        }
        if(amazonNetwork != null) {
            amazonNetwork.onActivityResume(activity);
        }
        if(appLovinNetwork != null) {
            appLovinNetwork.onActivityResume(activity);
        }
        if(samsungAdHubNetwork != null) {
            samsungAdHubNetwork.onActivityResume(activity);
        }
        if(nullNetworkA != null) {
            nullNetworkA.onActivityResume(activity);
        }
        if(airpushNetwork != null) {
            airpushNetwork.onActivityResume(activity);
        }
        if(airpush360Network != null) {
            airpush360Network.onActivityResume(activity);
        }
        if(nullNetworkB != null) {
            nullNetworkB.onActivityResume(activity);
        }
    }

    /**
     * Same forwarding, for pause.
     */
    static void onActivityPause(Activity activity) {
        if(adMobNetwork != null) {
            adMobNetwork.onActivityPause(activity);
        }
        if(facebookNetwork != null) {
            facebookNetwork.onActivityPause(activity);
        }
        if(millennialMediaNetwork != null) {
            millennialMediaNetwork.onActivityPause(activity);
        }
        if(mobPartnerNetwork != null) {
            mobPartnerNetwork.onActivityPause(activity);
        }
        if(adZerkNetwork != null) {
            adZerkNetwork.onActivityPause(activity);
        }
        if(javascriptAdNetwork != null) {
            javascriptAdNetwork.onActivityPause(activity);
        }
        if(leadBoltNetwork != null) {
            leadBoltNetwork.onActivityPause(activity);
        }
        if(adIQuityNetwork != null) {
            adIQuityNetwork.onActivityPause(activity);
        }
        if(amazonNetwork != null) {
            amazonNetwork.onActivityPause(activity);
        }
        if(appLovinNetwork != null) {
            appLovinNetwork.onActivityPause(activity);
        }
        if(samsungAdHubNetwork != null) {
            samsungAdHubNetwork.onActivityPause(activity);
        }
        if(nullNetworkA != null) {
            nullNetworkA.onActivityPause(activity);
        }
        if(airpushNetwork != null) {
            airpushNetwork.onActivityPause(activity);
        }
        if(airpush360Network != null) {
            airpush360Network.onActivityPause(activity);
        }
        if(nullNetworkB != null) {
            nullNetworkB.onActivityPause(activity);
        }
    }

    /**
     * No network needs the activity's destroy, back press or stop.
     */
    static void onActivityDestroy() {
    }

    static void onBackPressed() {
    }

    static void onActivityStop() {
    }

    /**
     * Clears the cutoffs and cutOffsSet only when configLoaded was true, then always sets
     * configLoaded to false, so AdMob rejoins the count, shares, cutoffs and fallback order from
     * the next call onward.
     */
    static void resetCutOffs()
    {
        if(configLoaded)
        {
            cutOffsSet = false;
            adMobCutOff = -1;
            facebookCutOff = -1;
            millennialMediaCutOff = -1;
            mobPartnerCutOff = -1;
            adZerkCutOff = -1;
            javascriptAdCutOff = -1;
            leadBoltCutOff = -1;
            adIQuityCutOff = -1;
            amazonCutOff = -1;
            samsungAdHubCutOff = -1;
            appLovinCutOff = -1;
            startAppCutOff = -1;
            airpushCutOff = -1;
            airpush360CutOff = -1;
            staticAdCutOff = -1;
        }
        configLoaded = false;
    }

    /**
     * Counts the networks a pick can land on: AdMob unless configLoaded, Facebook always, LeadBolt
     * when enabledDebug; with the current flags this is 2, or 1 once configLoaded is set.
     */
    private static int computeNetworkCount() {
        int networkCount = 0;
        if(!configLoaded) {
            networkCount++;
        }
        networkCount++;
        if(enabledDebug) {
            networkCount++;
        }
        return networkCount;
    }

    /**
     * Creates the AdMob presenter on first use and returns the same instance afterwards; the
     * Facebook and LeadBolt getters follow the same pattern.
     */
    private static BannerPresenter getAdMobNetwork() {
        if(adMobNetwork == null) {
            adMobNetwork = new AdMobBanner();
        }
        return adMobNetwork;
    }

    private static BannerPresenter getFacebookNetwork() {
        if(facebookNetwork == null) {
            facebookNetwork = new FacebookBanner("YOUR_FACEBOOK_BANNER_PLACEMENT_ID");
        }
        return facebookNetwork;
    }

    private static BannerPresenter getLeadBoltNetwork() {
        if(leadBoltNetwork == null) {
            leadBoltNetwork = new LeadBoltBanner();
        }
        return leadBoltNetwork;
    }

    /**
     * Puts the next fallback scan back at the start, so AdMob, or Facebook when configLoaded is
     * set, is tried first again.
     */
    @Override
    public final void resetFallbackIndex() {
        fallbackIndex = 0;
    }

    /**
     * Advances to the next network in the fallback order after fallbackIndex and shows it in the
     * given view.
     */
    @Override
    public final void getNextFallbackNetwork(Activity activity, View view) {
        // With a null view nothing happens and fallbackIndex is not advanced.
        if(view != null) {
            // Stepping past the current index keeps the network just tried from being chosen
            // again.
            fallbackIndex = fallbackIndex + 1;

            // Only indexes 1 (AdMob), 3 (Facebook) and 5 (LeadBolt) map to a network
            BannerPresenter presenter = null;
            // Trace from fallbackIndex 0 with configLoaded false: the index becomes 1 and AdMob is
            // picked; the next call starts at 2, reaches 3 and picks Facebook; the call after
            // scans 4 to 9, finds nothing, leaves presenter null and fallbackIndex at 4.
            for(int i = fallbackIndex; i <= maxFallbackIndex; i++) {
                if(!configLoaded && i == 1) {
                    fallbackIndex = i;
                    presenter = getAdMobNetwork();
                    break;
                }
                if(i == 3) {
                    fallbackIndex = i;
                    presenter = getFacebookNetwork();
                    break;
                }
                if(enabledDebug && i == 5) {
                    fallbackIndex = i;
                    presenter = getLeadBoltNetwork();
                    break;
                }
            }
            // Makes this manager the presenter's owner and clears its shown flag before its layout
            // is inflated.
            if(presenter != null) {
                presenter.owner = this;
                presenter.shown = false;
            }
            if(presenter != null) {
                // The presenter receives the activity and the new view only when inflation returns
                // a view.
                View inflatedView = AdViewInflater.inflate(view, presenter.getLayoutId());
                if(inflatedView != null) {
                    presenter.onViewInflated(activity, inflatedView);
                }
            }
        }
    }

    /**
     * Returns a presenter chosen by weighted random draw, or null when no cutoff exceeds the draw;
     * the chosen presenter is bound to this manager as in the fallback path.
     */
    public final BannerPresenter pickRandomNetwork() {
        BannerPresenter presenter = null;
        if(percentagesEnabled) {
            // A fresh Random is made per call; rand ranges over 0 to 99, matching the 100 points
            // the shares add up to.
            int rand = new Random().nextInt(100);
            int networkCount = computeNetworkCount();
            // Sum of the shares of the networks that can be picked; any sum other than 100,
            // including the initial -1 values, triggers a new even split.
            int total = (configLoaded ? 0 : adMobPercent) + facebookPercent;
            if(enabledDebug) {
                total += leadBoltPercent;
            }
            if(total != 100 && networkCount > 0) {

                // Leftover points go to the first network: with 2 networks the remainder is 0 and
                // the split 50, so AdMob and Facebook get 50 each; with 3 it would be 34, 33 and
                // 33; with configLoaded set, Facebook alone gets 100.
                int remainder = 100 % networkCount;
                int network100PercentageSplit;
                if(networkCount == 1) {
                    network100PercentageSplit = 100;
                } else {
                    network100PercentageSplit = 100 / networkCount;
                }
                if(!configLoaded) {
                    adMobPercent = network100PercentageSplit + remainder;
                    remainder = 0;
                }
                facebookPercent = network100PercentageSplit + remainder;
                if(enabledDebug) {
                    leadBoltPercent = network100PercentageSplit;
                }
            }
            // Cutoffs are running totals of the shares: with 50 and 50, AdMob's cutoff is 50 and
            // Facebook's 100; with configLoaded set the total starts at 0, so Facebook's cutoff
            // equals its share.
            if(!cutOffsSet) {
                int cutOffIndex = 0;
                if(!configLoaded) {
                    adMobCutOff = adMobPercent;
                    cutOffIndex = adMobPercent;
                }
                facebookCutOff = cutOffIndex + facebookPercent;
                int cutOff = cutOffIndex + facebookPercent;
                if(enabledDebug) {
                    leadBoltCutOff = cutOff + leadBoltPercent;
                    cutOff += leadBoltPercent;
                }
            }
            // The first cutoff above rand wins: with cutoffs 50 and 100, a draw of 37 picks AdMob
            // and 72 picks Facebook.
            if(!configLoaded && rand < adMobCutOff) {
                presenter = getAdMobNetwork();
            } else if(rand < facebookCutOff) {
                presenter = getFacebookNetwork();
            } else if(enabledDebug && rand < leadBoltCutOff) {
                presenter = getLeadBoltNetwork();
            }
            if(presenter != null) {
                presenter.owner = this;
                presenter.shown = false;
                // A fresh pick restarts the fallback order from the beginning.
                fallbackIndex = 0;
            }
        }
        return presenter;
    }
}
