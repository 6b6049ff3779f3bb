/*
 * Forwards banner ad events to a mediation banner listener. Each AdListener callback and each app
 * event is passed on to the stored listener, with the stored adapter as the source. Both fields
 * are set once in the constructor and never change, so each instance binds one adapter to one
 * listener.
 */
package unnamed;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AppEventListener;
import com.google.android.gms.ads.internal.client.zza;
import com.google.android.gms.ads.mediation.MediationBannerListener;

public final class MediationBannerForwarder extends AdListener implements AppEventListener, zza {
   public final AbstractAdViewAdapter adapter;
   public final MediationBannerListener listener;

   @Override
   public final void onAdClicked() {
      this.listener.onAdClicked(this.adapter);
   }

   @Override
   public final void onAdClosed() {
      this.listener.onAdClosed(this.adapter);
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError error) {
      this.listener.onAdFailedToLoad(this.adapter, error);
   }

   @Override
   public final void onAdLoaded() {
      this.listener.onAdLoaded(this.adapter);
   }

   @Override
   public final void onAdOpened() {
      this.listener.onAdOpened(this.adapter);
   }

   @Override
   public final void onAppEvent(String name, String data) {
      // App events go through the listener's zzd method, which receives the event name and data
      // after the adapter.
      this.listener.zzd(this.adapter, name, data);
   }

   /**
    * Neither argument is checked here; a null listener would fail only when the first event
    * arrives.
    */
   public MediationBannerForwarder(AbstractAdViewAdapter adapter, MediationBannerListener listener) {
      this.adapter = adapter;
      this.listener = listener;
   }
}
