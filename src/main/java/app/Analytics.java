/*
 * Thin wrappers that send events to the analytics object held by App. The enum-based helpers send
 * Event.name() as the event name, so the spelling of each constant is what gets reported.
 * Parameters go into a new Bundle built on each call. The raw-string helpers let callers log names
 * outside the enum.
 */
package app;

import android.os.Bundle;

import com.jalsario.relax.color.App;

public class Analytics {

	/**
	 * Constant names are sent as event names, so renaming a constant changes the name recorded for
	 * later events.
	 */
	public enum Event {
			PromoBannerShown,
			PromoBannerClosed,
			PromoBannerClick,
			RatingGiven,
			PurchasesSuccess,
			PurchasesInit,
			PurchasesFailEmptySignature,
			PurchasesFailWrongSignature,
			PurchasesFailWrongToken,
			PurchasesFailOther,
			PurchasesFailBlocked,
			AppLaunched,
			LevelStarted,
			LevelFinished,
			MyArtworksOpened,
			ShopOpened,
			PackUnlocked,
			SettingsOpened,
			NewOpened,
			PopularOpened,
			ExclusiveOpened,
			PacksOpened,
			LevelUnlockedByDiamonds,
			BecomeLowRes,
			AdsShowed,
			AdsClosed,
			AdsNotAvailable,
			RewardedAdsShowed,
			RewardedAdsWatched,
			RewardedAdsNotAvailable,
			TotalAdsShowed,
			UseHint,
			PremiumUserColoringImageFinished,
			NoHints,
			LanviTecSmartClick,
			LanviTecSmartWordsClick,
			UseBucket,
			PremiumLifetimePurchaseDay,
			WeekSubscriptionPurchaseDays,
			MonthsSubscriptionPurchaseDays,
			AnnualSubscriptionPurchaseDays,
			OnShareClick,
			ImagesDownloadStarted,
			UserRestored,
			UserUpdated,
			NotificationClicked,
			MusicShopOpened,
			BuyPremiumClickFromDialog,
			TasksOpened,
			DownloadJsonBunny,
			DownloadJsonAmazon,
			LoginDialogShownPurchase,
			LoginDialogShownGamesCount,
			FacebookLoginSettings,
			FacebookLoginDialogPurchase,
			FacebookLoginDialogGamesCount,
			GoogleLoginSettings,
			GoogleLoginDialogPurchase,
			GoogleLoginDialogGamesCount,
			ReserveInterstitialAdsNotAvailable,
			ReserveInterstitialAdsWatched,
			PremiumScreenOpened,
			PremiumScreenPurchaseStarted,
			PremiumScreenPurchaseSuccess,
			GemsShopOpened,
			GemsShopPurchaseStarted,
			GemsShopPurchaseSuccess,
			ImagesFinished,
			PremiumProposeOpen,
			PremiumProposeStartMonthly,
			PremiumProposeStartYearly,
			PremiumProposeSuccessMonthly,
			PremiumProposeSuccessYearly,
			ShopTabOpened,
			StoriesOpened,
			StoryStarted,
			StoryFinished,
			SlideStarted,
			SlideFinished,
			RateUs5StarsGiven,
			AdmobTransactionTooLargeException,
			ColoringEventUnlocked,
			ColoringEventFinished,
			ColoringEventOpened,
			StoryDialogFinished,
			PushRewardAdded,
			PromoRewardedAdsShowed,
			PromoTotalAdsShowed,
			PromoRewardedAdsWatched,
			PromoInterstitialFailedToShow,
			PromoInterstitialShown,
			PromoInterstitialClosed,
			AdImpressionOpenPicture,
			AdImpressionNewPicture,
			AdImpressionHint,
			GameBannerClicked,
			HintForVideoOfferClick,
			AdImpressionInterstitialInsteadOfVideo,
			ContactUsClick
	}

	public static void logEvent(final String eventName) {
		// Unlike the enum helpers, this passes no bundle at all rather than an empty one.
		App.getAnalytics().logEvent(eventName, null);
	}

	public static void logSimpleEvent(final Event eventName) {
		// -1 is the sentinel for no quantity, so only the event name is sent.
		logEventInternal(eventName, null, -1);
	}

	public static void logEventWithQuantity(final Event eventName, int quantity) {
		logEventInternal(eventName, null, quantity);
	}

	public static void logEventWithItem(final Event eventName, String itemName) {
		logEventInternal(eventName, itemName, -1);
	}

	private static void logEventInternal(final Event eventName, String itemName, int quantity) {
		Bundle bundle = new Bundle();
		// A null item leaves item_name out, so logSimpleEvent sends an empty bundle rather than
		// null.
		if (itemName != null) {
			bundle.putString("item_name", itemName);
		}
		// Because -1 means absent, logEventWithQuantity(e, -1) sends no quantity, while 0 or any
		// other value, negatives included, is sent as given.
		if (quantity != -1) {
			bundle.putInt("quantity", quantity);
		}
		App.getAnalytics().logEvent(eventName.name(), bundle);
	}

	public static void logEventDaysPassed(final Event eventName, int daysPassed) {
		Bundle bundle = new Bundle();
		// The count is stored as a string, not an int, so 3 is sent as "3".
		bundle.putString("days_passed", "" + daysPassed);
		App.getAnalytics().logEvent(eventName.name(), bundle);
	}

	public static void logValue(String eventName, float value) {
		Bundle bundle = new Bundle();
		// The float is widened to double, so 0.99f arrives as about 0.9900000095 rather than
		// exactly 0.99.
		bundle.putDouble("value", value);
		// The currency is fixed to USD whatever the value's source.
		bundle.putString("currency", "USD");
		App.getAnalytics().logEvent(eventName, bundle);
	}
}
