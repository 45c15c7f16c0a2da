package app.util;
import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import kr.co.cysaria.myremind.R;

/**
 * Static helpers that style text views from the app's font setting and map stored ledger icon
 * codes to drawable resource ids.
 */
public class ReminderUtils {
	/**
	 * Applies the regular-weight font chosen by AppSettings fontType to textView; fontType 2 to 5
	 * pick a bundled font and any other value, including 0, 1 or anything above 5, falls back to
	 * Typeface.DEFAULT.
	 */
	public static void setFontTypeAll(Context context, TextView textView) {
		try {
			Typeface tf = null;
			// Each branch rereads AppSettings.getInstance().fontType, so a change made between
			// checks could skip a branch; read it once if this chain is reordered or extended.
			if (AppSettings.getInstance().fontType == 2) {
				tf = ResourcesCompat.getFont(context, R.font.font_medium);
			} else if (AppSettings.getInstance().fontType == 3) {
				tf = ResourcesCompat.getFont(context, R.font.font_medium_ja);
			} else if (AppSettings.getInstance().fontType == 4) {
				tf = ResourcesCompat.getFont(context, R.font.font_medium_ko2);
			} else if (AppSettings.getInstance().fontType == 5) {
				tf = ResourcesCompat.getFont(context, R.font.font_medium_ja2);
			} else {
				tf = Typeface.DEFAULT;
			}

			// The null check keeps a failed font load from clearing the view's typeface; any
			// exception thrown by the lookup is swallowed and leaves textView as it was.
			if (tf != null) {
				textView.setTypeface(tf);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Bold counterpart of setFontTypeAll; the weight comes from dedicated bold font files for
	 * types 3 to 5, not from a style flag, so those files must exist alongside the medium ones.
	 */
	public static void setFontTypeBold(Context context, TextView textView) {
		try {
			Typeface tf = null;
			if (AppSettings.getInstance().fontType == 2) {
				// font type 2 leaves the current typeface unchanged
			} else if (AppSettings.getInstance().fontType == 3) {
				// tf is only assigned for types 3 to 5, so the tf != null step below is what
				// applies the face for exactly those types.
				tf = ResourcesCompat.getFont(context, R.font.font_bold_ja);
			} else if (AppSettings.getInstance().fontType == 4) {
				tf = ResourcesCompat.getFont(context, R.font.font_bold_ko2);
			} else if (AppSettings.getInstance().fontType == 5) {
				tf = ResourcesCompat.getFont(context, R.font.font_bold_ja2);
			} else {
				// Unlike the other branches this sets the typeface directly with a BOLD style on
				// the default family and leaves tf null, so the step below does nothing for these
				// values.
				textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
			}

			// For fontType 2 tf is still null here, which is what keeps the current typeface;
			// unlike setFontTypeAll, type 2 has no bold file assigned.
			if (tf != null) {
				textView.setTypeface(tf);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Maps a stored icon code ("I2" to "I70") to a drawable id; iBlackOrWhite == 1 picks the "_b"
	 * drawable and every other value picks "_w". Unknown codes fall back to income or outcome
	 * icons chosen by inout_type.
	 */
	public static int setLedgerInoutIcon(Context context, String iconName, int iBlackOrWhite, String inout_type) {
		// iconName is dereferenced without a check, so it must be non-null; inout_type, by
		// contrast, is passed through nvl before it is compared.
		if (iconName.equals("I2")) {
			// The type written in the name ("drawable") is what getIdentifier resolves against;
			// the "id" argument is only a default used when the name carries no type. A name that
			// does not resolve returns 0, so callers must accept 0 as "no icon".
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/coins_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/coins_w", "id", context.getPackageName());
		} else if (iconName.equals("I3")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/coupon_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/coupon_w", "id", context.getPackageName());
		} else if (iconName.equals("I4")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/currency_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/currency_w", "id", context.getPackageName());
		} else if (iconName.equals("I5")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/funds_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/funds_w", "id", context.getPackageName());
		} else if (iconName.equals("I6")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/heart_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/heart_w", "id", context.getPackageName());
		} else if (iconName.equals("I7")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/money_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/money_w", "id", context.getPackageName());
		} else if (iconName.equals("I8")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/qr_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/qr_w", "id", context.getPackageName());
		} else if (iconName.equals("I9")) {
			// "I9" and "I49" both resolve to the refund drawables, so the two codes render
			// identically.
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/refund_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/refund_w", "id", context.getPackageName());
		} else if (iconName.equals("I10")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/wallet_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/wallet_w", "id", context.getPackageName());
		} else if (iconName.equals("I11")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/auction_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/auction_w", "id", context.getPackageName());
		} else if (iconName.equals("I12")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/bank_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/bank_w", "id", context.getPackageName());
		} else if (iconName.equals("I13")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/basketball_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/basketball_w", "id", context.getPackageName());
		} else if (iconName.equals("I14")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/bike_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/bike_w", "id", context.getPackageName());
		} else if (iconName.equals("I15")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/billiards_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/billiards_w", "id", context.getPackageName());
		} else if (iconName.equals("I16")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/book_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/book_w", "id", context.getPackageName());
		} else if (iconName.equals("I17")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/briefcase_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/briefcase_w", "id", context.getPackageName());
		} else if (iconName.equals("I18")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/bus_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/bus_w", "id", context.getPackageName());
		} else if (iconName.equals("I19")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/cake_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/cake_w", "id", context.getPackageName());
		} else if (iconName.equals("I20")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/cake_2_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/cake_2_w", "id", context.getPackageName());
		} else if (iconName.equals("I21")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/car_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/car_w", "id", context.getPackageName());
		} else if (iconName.equals("I22")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/caravan_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/caravan_w", "id", context.getPackageName());
		} else if (iconName.equals("I23")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/card_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/card_w", "id", context.getPackageName());
		} else if (iconName.equals("I24")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/child_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/child_w", "id", context.getPackageName());
		} else if (iconName.equals("I25")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/computer_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/computer_w", "id", context.getPackageName());
		} else if (iconName.equals("I26")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/cup_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/cup_w", "id", context.getPackageName());
		} else if (iconName.equals("I27")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/e_bike_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/e_bike_w", "id", context.getPackageName());
		} else if (iconName.equals("I28")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/fastfood_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/fastfood_w", "id", context.getPackageName());
		} else if (iconName.equals("I29")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/football_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/football_w", "id", context.getPackageName());
		} else if (iconName.equals("I30")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/fridge_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/fridge_w", "id", context.getPackageName());
		} else if (iconName.equals("I31")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/game_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/game_w", "id", context.getPackageName());
		} else if (iconName.equals("I32")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/gift_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/gift_w", "id", context.getPackageName());
		} else if (iconName.equals("I33")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/goblet_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/goblet_w", "id", context.getPackageName());
		} else if (iconName.equals("I34")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/group_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/group_w", "id", context.getPackageName());
		} else if (iconName.equals("I35")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/hand_heart_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/hand_heart_w", "id", context.getPackageName());
		} else if (iconName.equals("I36")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/home_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/home_w", "id", context.getPackageName());
		} else if (iconName.equals("I37")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/hospital_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/hospital_w", "id", context.getPackageName());
		} else if (iconName.equals("I38")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/hotel_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/hotel_w", "id", context.getPackageName());
		} else if (iconName.equals("I39")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/light_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/light_w", "id", context.getPackageName());
		} else if (iconName.equals("I40")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/men_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/men_w", "id", context.getPackageName());
		} else if (iconName.equals("I41")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/mic_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/mic_w", "id", context.getPackageName());
		} else if (iconName.equals("I42")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/movie_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/movie_w", "id", context.getPackageName());
		} else if (iconName.equals("I43")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/music_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/music_w", "id", context.getPackageName());
		} else if (iconName.equals("I44")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/pets_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/pets_w", "id", context.getPackageName());
		} else if (iconName.equals("I45")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/phone_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/phone_w", "id", context.getPackageName());
		} else if (iconName.equals("I46")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/ping_pong_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/ping_pong_w", "id", context.getPackageName());
		} else if (iconName.equals("I47")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/plant_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/plant_w", "id", context.getPackageName());
		} else if (iconName.equals("I48")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/recycle_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/recycle_w", "id", context.getPackageName());
		} else if (iconName.equals("I49")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/refund_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/refund_w", "id", context.getPackageName());
		} else if (iconName.equals("I50")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/restaurant_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/restaurant_w", "id", context.getPackageName());
		} else if (iconName.equals("I51")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/ring_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/ring_w", "id", context.getPackageName());
		} else if (iconName.equals("I52")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/saving_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/saving_w", "id", context.getPackageName());
		} else if (iconName.equals("I53")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/school_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/school_w", "id", context.getPackageName());
		} else if (iconName.equals("I54")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/scissors_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/scissors_w", "id", context.getPackageName());
		} else if (iconName.equals("I55")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/ship_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/ship_w", "id", context.getPackageName());
		} else if (iconName.equals("I56")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/shirt_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/shirt_w", "id", context.getPackageName());
		} else if (iconName.equals("I57")) {
			// The codes step from "I57" to "I59" here; "I58" matches no branch and therefore gets
			// the income or outcome fallback below, as does any code outside the listed set.
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/shopping_bag_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/shopping_bag_w", "id", context.getPackageName());
		} else if (iconName.equals("I59")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/shopping_cart_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/shopping_cart_w", "id", context.getPackageName());
		} else if (iconName.equals("I60")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/smartphone_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/smartphone_w", "id", context.getPackageName());
		} else if (iconName.equals("I61")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/store_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/store_w", "id", context.getPackageName());
		} else if (iconName.equals("I62")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/subway_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/subway_w", "id", context.getPackageName());
		} else if (iconName.equals("I63")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/taxi_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/taxi_w", "id", context.getPackageName());
		} else if (iconName.equals("I64")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/team_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/team_w", "id", context.getPackageName());
		} else if (iconName.equals("I65")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/truck_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/truck_w", "id", context.getPackageName());
		} else if (iconName.equals("I66")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/tv_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/tv_w", "id", context.getPackageName());
		} else if (iconName.equals("I67")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/user_heart_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/user_heart_w", "id", context.getPackageName());
		} else if (iconName.equals("I68")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/user_star_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/user_star_w", "id", context.getPackageName());
		} else if (iconName.equals("I69")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/women_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/women_w", "id", context.getPackageName());
		} else if (iconName.equals("I70")) {
			return (iBlackOrWhite == 1) ?
					context.getResources().getIdentifier("@drawable/yoga_b", "id", context.getPackageName())
					: context.getResources().getIdentifier("@drawable/yoga_w", "id", context.getPackageName());
		} else {
			// The match is exact and case-sensitive: only "IN" selects the income icon, so "in",
			// an empty string or any other value ends up on the outcome icon.
			if (nvl(inout_type).equals("IN")) {
				return (iBlackOrWhite == 1) ?
						context.getResources().getIdentifier("@drawable/income_b", "id", context.getPackageName())
						: context.getResources().getIdentifier("@drawable/income_w", "id", context.getPackageName());
			} else {
				// This branch is the catch-all for every unrecognised icon code that is not "IN",
				// so adding a new code means adding a branch above, or it will silently show the
				// outcome icon.
				return (iBlackOrWhite == 1) ?
						context.getResources().getIdentifier("@drawable/outcome_b", "id", context.getPackageName())
						: context.getResources().getIdentifier("@drawable/outcome_w", "id", context.getPackageName());
			}
		}
	}

}
